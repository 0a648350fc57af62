/*
 * Supplies settings for a single-level list report on permission Z.02.08, whose data comes from
 * getReportDataUrl. There is no detail level: the detail id, key list and detail path are null.
 * getReportDetailQueryParam returns null instead of the passed query, so this config yields no
 * detail query.
 */
package com.prironor.main.modulereport.request.config;

import com.prironor.main.core.util.X;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulereport.entity.param.BaseQueryParam;

import java.util.List;
import java.util.Map;

/**
 * 滞留运单列表
 */

public class RequestConfigZLPJ implements IRequestConfig{

    private PermissionAccess permissionAccess;
    public RequestConfigZLPJ() {

        permissionAccess=new PermissionAccess(X.app());
    }

    @Override
    public BaseQueryParam getTitleParam() {
        BaseQueryParam baseQueryParam=new BaseQueryParam();
        // The user id is fixed at "1". Module, module code and module list id all carry the
        // Z.02.08 permission name.
        baseQueryParam.setDefineUserId("1");
        baseQueryParam.setModule(permissionAccess.getPermissionByCode("Z.02.08").getName());
        baseQueryParam.setModuleCode(permissionAccess.getPermissionByCode("Z.02.08").getName());
        baseQueryParam.setModuleListId(permissionAccess.getPermissionByCode("Z.02.08").getName());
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
        return "report/retentionOrderListByDeptId";
    }

    /**
     * Ignores both arguments and returns null whatever is passed.
     */
    @Override
    public BaseQueryParam getReportDetailQueryParam(BaseQueryParam baseQueryParam, Map<String, String> paramMap) {
        return null;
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
