/*
 * Supplies settings for a single-level statistics report on permission Z.02.19. getTitleParam
 * builds the list query, and getReportDataUrl names its endpoint. There is no detail level: the
 * detail id, key list and detail path are null, and the detail query is the one passed in,
 * returned untouched.
 */
package com.prironor.main.modulereport.request.config;

import com.prironor.main.core.util.X;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulereport.entity.param.BaseQueryParam;

import java.util.List;
import java.util.Map;

public class RequestConfigYWYYJTJ implements IRequestConfig{
    private PermissionAccess permissionAccess;

    public RequestConfigYWYYJTJ() {
        permissionAccess=new PermissionAccess(X.app());
    }

    @Override
    public BaseQueryParam getTitleParam() {
        BaseQueryParam baseQueryParam=new BaseQueryParam();
        // The user id is fixed at "1". The module list id is a fixed string that matches the last
        // segment of the data path.
        baseQueryParam.setDefineUserId("1");
        baseQueryParam.setModule(permissionAccess.getPermissionByCode("Z.02.19").getName());
        baseQueryParam.setModuleCode(permissionAccess.getPermissionByCode("Z.02.19").getName());
        baseQueryParam.setModuleListId("salesmanOrsdererStatistics");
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
        return "orderHdrRvk/salesmanOrsdererStatistics";
    }

    /**
     * Nothing is mapped from paramMap, so the caller's object, or null, is returned as is.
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
