/*
 * Configures the warehouse stock report, read from report/wareHouseStockReport. Module, module
 * code and list id are all set to the name of the permission with code Z.02.21. It extends
 * OpenOrderDetailsConfig and returns true from openOrderDetailsOnReport, which is the
 * summary-level flag. The detail query passes through unchanged, and the detail path, detail list
 * id and key list are all null.
 */
package com.prironor.main.modulereport.request.config;

import com.prironor.main.core.util.X;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulereport.entity.param.BaseQueryParam;

import java.util.List;
import java.util.Map;

public class RequestConfigKQKC extends OpenOrderDetailsConfig {

    private PermissionAccess permissionAccess = new PermissionAccess(X.app());

    @Override
    public BaseQueryParam getTitleParam() {
        BaseQueryParam baseQueryParam = new BaseQueryParam();
        // The title uses the fixed user id "1" rather than the logged-in user.
        baseQueryParam.setDefineUserId("1");
        baseQueryParam.setModule(permissionAccess.getPermissionByCode("Z.02.21").getName());
        baseQueryParam.setModuleCode(permissionAccess.getPermissionByCode("Z.02.21").getName());
        baseQueryParam.setModuleListId(permissionAccess.getPermissionByCode("Z.02.21").getName());
        return baseQueryParam;
    }

    @Override
    public BaseQueryParam getReportDetailQueryParam(BaseQueryParam baseQueryParam, Map<String, String> defaultParams) {
        // The parameter is returned untouched, and defaultParams is not read.
        return baseQueryParam;
    }

    @Override
    public String getReportDetailUrl() {
        return null;
    }

    @Override
    public String getDetailModuleListId() {
        return null;
    }

    @Override
    public List<String> getParamKtyList() {
        return null;
    }

    @Override
    public String getReportDataUrl() {
        return "report/wareHouseStockReport";
    }


    @Override
    public boolean getUsetDefaul() {
        return false;
    }

    /**
     * Only the summary-level flag is overridden here; openOrderDetailsOnReportDetails is not.
     */
    @Override
    public boolean openOrderDetailsOnReport() {
        return true;
    }
}
