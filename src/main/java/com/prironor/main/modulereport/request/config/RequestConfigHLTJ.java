/*
 * Configures a summary-only report fetched from report/dailyArrivalReport. getTitleParam takes the
 * user ID from the empId of the user held by SharedPreferencesUser, and fills module, module code
 * and module list ID, all three with the name of permission Z.02.49. It implements IRequestConfig
 * directly, so it has no order-detail switches. Detail URL, detail module list ID and parameter
 * list are null, and the detail query step returns its input.
 */
package com.prironor.main.modulereport.request.config;

import com.prironor.main.core.util.X;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.cache.SharedPreferencesUser;
import com.prironor.main.modulereport.entity.param.BaseQueryParam;

import java.util.List;
import java.util.Map;

public class RequestConfigHLTJ implements IRequestConfig {

    private PermissionAccess permissionAccess = new PermissionAccess(X.app());

    @Override
    public BaseQueryParam getTitleParam() {

        BaseQueryParam baseQueryParam = new BaseQueryParam();
        baseQueryParam.setDefineUserId(SharedPreferencesUser.getInstance().getUser(X.app()).getEmpId());
        baseQueryParam.setModule(permissionAccess.getPermissionByCode("Z.02.49").getName());
        baseQueryParam.setModuleCode(permissionAccess.getPermissionByCode("Z.02.49").getName());
        baseQueryParam.setModuleListId(permissionAccess.getPermissionByCode("Z.02.49").getName());

        return baseQueryParam;
    }

    @Override
    public String getDetailModuleListId() {
        return null;
    }

    /**
     * Null rather than an empty list, so callers must guard before iterating.
     */
    @Override
    public List<String> getParamKtyList() {
        return null;
    }

    @Override
    public String getReportDataUrl() {
        return "report/dailyArrivalReport";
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
}
