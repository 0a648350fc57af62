/*
 * Configures a summary-only report read from
 * prProvinceSettleRecord/selectPrProvinceSettleRecordList, implementing IRequestConfig directly.
 * The title query uses the logged-in user's employee id, list id "1" and the name of the
 * permission with code Z.02.42 for both module fields. The detail list id, key list and detail
 * path are null, and the detail query is the given parameter returned unchanged.
 */
package com.prironor.main.modulereport.request.config;

import com.prironor.main.core.util.X;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.cache.SharedPreferencesUser;
import com.prironor.main.modulereport.entity.param.BaseQueryParam;

import java.util.List;
import java.util.Map;

public class RequestConfigSQJYLS implements IRequestConfig {
    private PermissionAccess permissionAccess = new PermissionAccess(X.app());

    @Override
    public BaseQueryParam getTitleParam() {
        BaseQueryParam baseQueryParam = new BaseQueryParam();
        // The employee id comes from the SharedPreferencesUser singleton at call time.
        baseQueryParam.setDefineUserId(SharedPreferencesUser.getInstance().getUser(X.app()).getEmpId());
        baseQueryParam.setModule(permissionAccess.getPermissionByCode("Z.02.42").getName());
        baseQueryParam.setModuleCode(permissionAccess.getPermissionByCode("Z.02.42").getName());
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
        return "prProvinceSettleRecord/selectPrProvinceSettleRecordList";
    }

    @Override
    public BaseQueryParam getReportDetailQueryParam(BaseQueryParam baseQueryParam, Map<String, String> defaultParams) {
        // The parameter passes through untouched, and defaultParams is not read.
        return baseQueryParam;
    }

    @Override
    public String getReportDetailUrl() {
        // No detail endpoint is configured.
        return null;
    }

    @Override
    public boolean getUsetDefaul() {
        return false;
    }
}
