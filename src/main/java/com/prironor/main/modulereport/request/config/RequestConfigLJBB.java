/*
 * Configures the report whose data comes from report/selectInterceptOrderHdrReport. Its title
 * query is tied to the logged-in user's employee id, takes module and module code from the name of
 * the permission with code Z.02.47, and uses list id "1". It returns true from
 * openOrderDetailsOnReport, inherited from OpenOrderDetailsConfig. It passes the detail query
 * through as given and returns null for the other detail settings.
 */
package com.prironor.main.modulereport.request.config;

import com.prironor.main.core.util.X;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.cache.SharedPreferencesUser;
import com.prironor.main.modulereport.entity.param.BaseQueryParam;

import java.util.List;
import java.util.Map;

public class RequestConfigLJBB extends OpenOrderDetailsConfig {

    private PermissionAccess permissionAccess = new PermissionAccess(X.app());

    @Override
    public BaseQueryParam getTitleParam() {
        BaseQueryParam baseQueryParam = new BaseQueryParam();
        // The user is read from the SharedPreferencesUser singleton inside this method, so each
        // title reflects whoever is logged in when it is built.
        baseQueryParam.setDefineUserId(SharedPreferencesUser.getInstance().getUser(X.app()).getEmpId());
        baseQueryParam.setModule(permissionAccess.getPermissionByCode("Z.02.47").getName());
        baseQueryParam.setModuleCode(permissionAccess.getPermissionByCode("Z.02.47").getName());
        baseQueryParam.setModuleListId("1");
        return baseQueryParam;

    }

    @Override
    public BaseQueryParam getReportDetailQueryParam(BaseQueryParam baseQueryParam, Map<String, String> defaultParams) {
        // The parameter is returned unchanged, and defaultParams is not read.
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
        return "report/selectInterceptOrderHdrReport";
    }

    @Override
    public boolean getUsetDefaul() {
        return false;
    }

    /**
     * Only the summary-level flag is overridden; the detail-level flag is not set here.
     */
    @Override
    public boolean openOrderDetailsOnReport() {
        return true;
    }
}
