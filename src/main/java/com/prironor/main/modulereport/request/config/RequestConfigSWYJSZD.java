/*
 * Supplies the request settings for a report with a summary query and no drill-down. getTitleParam
 * builds the title query for the cached user and permission Z.02.41, and getReportDataUrl names
 * the endpoint for the rows. The detail methods return null or hand back their input unchanged.
 */
package com.prironor.main.modulereport.request.config;

import com.prironor.main.core.util.X;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.cache.SharedPreferencesUser;
import com.prironor.main.modulereport.entity.param.BaseQueryParam;

import java.util.List;
import java.util.Map;

/*
 * 省外应结算账单
 */
public class RequestConfigSWYJSZD implements IRequestConfig {

    /**
     * Created once in the constructor and read only by getTitleParam, which looks the permission
     * up again on each call.
     */
    private PermissionAccess permissionAccess;

    public RequestConfigSWYJSZD() {
        this.permissionAccess = new PermissionAccess(X.app());
    }

    @Override
    public BaseQueryParam getTitleParam() {
        BaseQueryParam baseParam = new BaseQueryParam();
        // The user id is the cached user's employee id, not a fixed value.
        baseParam.setDefineUserId(SharedPreferencesUser.getInstance().getUser(X.app()).getEmpId());
        baseParam.setModule(permissionAccess.getPermissionByCode("Z.02.41").getName());
        baseParam.setModuleCode(permissionAccess.getPermissionByCode("Z.02.41").getName());
        baseParam.setModuleListId("1");
        return baseParam;
    }

    @Override
    public String getReportDataUrl() {
        return "prCenterAccount/selectProvinceSettleByTerm";
    }

    /**
     * There are no detail keys, so the query is passed through untouched and getParamKtyList
     * returns null to match.
     */
    @Override
    public BaseQueryParam getReportDetailQueryParam(BaseQueryParam baseQueryParam, Map<String, String> communalMap) {
        return baseQueryParam;
    }

    @Override
    public String getReportDetailUrl() {
        // Null here, together with a null list id, leaves this report with no detail endpoint.
        return null;
    }

    @Override
    public String getDetailModuleListId() {
        return null;
    }

    @Override
    public boolean getUsetDefaul() {
        return false;
    }

    @Override
    public List<String> getParamKtyList() {
        return null;
    }
}
