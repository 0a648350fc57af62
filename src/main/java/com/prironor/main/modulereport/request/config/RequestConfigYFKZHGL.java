/*
 * Supplies the request settings for a single-level report. getTitleParam stamps the signed-in
 * user's employee id and the name of permission Z.03.01 on a new query, and getReportDataUrl gives
 * the list endpoint path. There is no detail level: the detail list id, key list and detail path
 * are null, and the detail query is the incoming one, returned unchanged.
 */
package com.prironor.main.modulereport.request.config;

import com.prironor.main.core.util.X;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.cache.SharedPreferencesUser;
import com.prironor.main.modulereport.entity.param.BaseQueryParam;

import java.util.List;
import java.util.Map;

/**
 * 付款账户管理
 */

public class RequestConfigYFKZHGL implements IRequestConfig {

    /**
     * Created once in the constructor and reused by getTitleParam.
     */
    private PermissionAccess permissionAccess;

    public RequestConfigYFKZHGL() {
        permissionAccess = new PermissionAccess(X.app());
    }

    @Override
    public BaseQueryParam getTitleParam() {
        BaseQueryParam baseQueryParam = new BaseQueryParam();
        baseQueryParam.setDefineUserId(SharedPreferencesUser.getInstance().
                getUser(X.app()).getEmpId());
        // Module and module code both receive the permission's name rather than its code, and the
        // module list id is fixed at "1".
        baseQueryParam.setModule(permissionAccess.getPermissionByCode("Z.03.01").getName());
        baseQueryParam.setModuleCode(permissionAccess.getPermissionByCode("Z.03.01").getName());
        baseQueryParam.setModuleListId("1");
        return baseQueryParam;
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
        return "prCenterAccount/selectPrCenterAccountList";
    }

    /**
     * No detail fields are mapped, so whatever the caller passes comes straight back, including
     * null.
     */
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
