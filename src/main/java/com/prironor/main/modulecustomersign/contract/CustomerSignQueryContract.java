/*
 * MVP contract for the sign query screen. The presenter takes a type code to load the transfer
 * dictionary and a transfer id to load the carriers. The view has one setter for each of the two
 * resulting lists.
 */
package com.prironor.main.modulecustomersign.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.modulebase.entity.bean.DictionaryBean;
import com.prironor.main.modulebase.entity.bean.TransferCarrierBean;

import java.util.List;

/**
 * 签收查询
 */
public interface CustomerSignQueryContract {

    interface View extends IBaseView {
        /**
         * 设置是否接驳下拉
         */
        void setSignTransferSpn(List<DictionaryBean> forTransferList);

        /**
         * 设置服务商下拉
         */
        void setTransferCarrierListData(List<TransferCarrierBean> carrierList);
    }

    interface Presenter extends IBasePresenter<View> {
        void getForTransfer(String typeCode);

        void getTransferCarrierList(String transferId);
    }
}
