/*
 * Configures a summary-only report fetched from report/billStockReport, with order details opened
 * from the report rows. getTitleParam sets a fixed user ID of "1" and fills module, module code
 * and module list ID, all three with the name of permission Z.02.03, using one lookup per setter.
 * Detail URL, detail module list ID and parameter list are null, and the detail query step hands
 * back its input unchanged.
 */
package com.prironor.main.modulereport.request.config;

import com.prironor.main.core.util.X;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulereport.entity.param.BaseQueryParam;

import java.util.List;
import java.util.Map;

public class RequestConfigFHKC extends OpenOrderDetailsConfig {

    private PermissionAccess permissionAccess = new PermissionAccess(X.app());

    @Override
    public BaseQueryParam getTitleParam() {

        BaseQueryParam baseQueryParam = new BaseQueryParam();
        baseQueryParam.setDefineUserId("1");
        baseQueryParam.setModule(permissionAccess.getPermissionByCode("Z.02.03").getName());
        baseQueryParam.setModuleCode(permissionAccess.getPermissionByCode("Z.02.03").getName());
        baseQueryParam.setModuleListId(permissionAccess.getPermissionByCode("Z.02.03").getName());

        return baseQueryParam;
    }

    @Override
    public String getDetailModuleListId() {
        return null;
    }

    /**
     * Returns null rather than an empty list; callers must check before iterating.
     */
    @Override
    public List<String> getParamKtyList() {
        return null;
    }

    @Override
    public String getReportDataUrl() {
        return "report/billStockReport";
    }

    @Override
    public BaseQueryParam getReportDetailQueryParam(BaseQueryParam baseQueryParam, Map<String, String> paramMap) {
        return baseQueryParam;
    }

    @Override
    public String getReportDetailUrl() {
        return null;
    }

    @Override
    public boolean getUsetDefaul() {
        return false;
    }

    @Override
    public boolean openOrderDetailsOnReport() {
        return true;
    }
}
