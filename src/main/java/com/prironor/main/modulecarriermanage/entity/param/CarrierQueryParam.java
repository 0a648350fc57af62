/*
 * Adds two list filters, owning department id and carrier name, on top of whatever BaseParam
 * holds. The search dialog fills both and trims the name.
 */
package com.prironor.main.modulecarriermanage.entity.param;

import com.prironor.main.core.http.request.BaseParam;

/**
 * Describe : 承运商管理 查询参数类
 */
public class CarrierQueryParam extends BaseParam {

    private String ownerDeptId;
    private String carrierName;

    public String getOwnerDeptId() {
        return ownerDeptId;
    }

    public void setOwnerDeptId(String ownerDeptId) {
        this.ownerDeptId = ownerDeptId;
    }

    public String getCarrierName() {
        return carrierName;
    }

    public void setCarrierName(String carrierName) {
        this.carrierName = carrierName;
    }

}
