/*
 * Configures a waybill visit report with only a summary query. getTitleParam builds the title
 * query for permission Z.02.18 with the fixed user id "1", and getReportDataUrl names the row
 * endpoint. The detail URL, list id and key list are all null, and the detail query is returned as
 * given.
 */
package com.prironor.main.modulereport.request.config;

import com.prironor.main.core.util.X;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulereport.entity.param.BaseQueryParam;

import java.util.List;
import java.util.Map;

/*
 * 运单回访
 */
public class RequestConfigYDHF implements IRequestConfig {

    /**
     * Made in the constructor and used only by getTitleParam.
     */
    private PermissionAccess permissionAccess;

    public RequestConfigYDHF() {
        this.permissionAccess = new PermissionAccess(X.app());
    }

    @Override
    public BaseQueryParam getTitleParam() {
        BaseQueryParam baseParam = new BaseQueryParam();
        // A constant user id of 1 is sent, not the cached employee id.
        baseParam.setDefineUserId("1");
        baseParam.setModule(permissionAccess.getPermissionByCode("Z.02.18").getName());
        baseParam.setModuleCode(permissionAccess.getPermissionByCode("Z.02.18").getName());
        baseParam.setModuleListId("1");
        return baseParam;
    }

    /**
     * There are no detail keys, so the input comes back unchanged and the map is ignored.
     */
    @Override
    public BaseQueryParam getReportDetailQueryParam(BaseQueryParam baseQueryParam, Map<String, String> communalMap) {
        return baseQueryParam;
    }

    @Override
    public List<String> getParamKtyList() {
        return null;
    }

    @Override
    public String getDetailModuleListId() {
        return null;
    }

    @Override
    public String getReportDataUrl() {
        return "orderVisit/selectOrderVisitAll";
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
