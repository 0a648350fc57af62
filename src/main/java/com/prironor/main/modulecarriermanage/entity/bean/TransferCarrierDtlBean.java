/*
 * A plain data holder with no logic. Both references are stored and returned exactly as given, so
 * callers share the same list. Nothing links the entries of the list to the carrier object.
 */
package com.prironor.main.modulecarriermanage.entity.bean;

import com.prironor.main.modulebase.entity.bean.TransferCarrierBean;
import com.prironor.main.modulecarriermanage.entity.param.TransCarrierDeptBean;

import java.util.List;

/**
 * 承运商详情：承运商本身和它的网点。
 */
public class TransferCarrierDtlBean {

    private TransferCarrierBean transferCarrier;
    /**
     * Has no initializer, so it is null until it is set.
     */
    private List<TransCarrierDeptBean> transCarrierDeptList;

    public TransferCarrierBean getTransferCarrier() {
        return transferCarrier;
    }

    public void setTransferCarrier(TransferCarrierBean transferCarrier) {
        this.transferCarrier = transferCarrier;
    }

    public List<TransCarrierDeptBean> getTransCarrierDeptList() {
        return transCarrierDeptList;
    }

    public void setTransCarrierDeptList(List<TransCarrierDeptBean> transCarrierDeptList) {
        this.transCarrierDeptList = transCarrierDeptList;
    }
}
