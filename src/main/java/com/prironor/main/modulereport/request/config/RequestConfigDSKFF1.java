/*
 * Configures a summary-only report read from codReport/codSummary. It implements IRequestConfig
 * directly, so it has none of the order-detail or paging switches of the abstract bases.
 * getTitleParam uses a fixed user ID of "1", the name of permission Z.02.31 for module and module
 * code, and module list ID codSummary. Detail URL, detail module list ID and parameter list are
 * all null, and the detail query step returns its input.
 */
package com.prironor.main.modulereport.request.config;

import com.prironor.main.core.util.X;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulereport.entity.param.BaseQueryParam;

import java.util.List;
import java.util.Map;

public class RequestConfigDSKFF1 implements IRequestConfig {

    private PermissionAccess permissionAccess = new PermissionAccess(X.app());

    @Override
    public BaseQueryParam getTitleParam() {

        BaseQueryParam baseQueryParam = new BaseQueryParam();
        baseQueryParam.setDefineUserId("1");
        baseQueryParam.setModule(permissionAccess.getPermissionByCode("Z.02.31").getName());
        baseQueryParam.setModuleCode(permissionAccess.getPermissionByCode("Z.02.31").getName());
        baseQueryParam.setModuleListId("codSummary");

        return baseQueryParam;
    }

    @Override
    public String getDetailModuleListId() {
        return null;
    }

    /**
     * Null rather than an empty list; callers must guard before iterating.
     */
    @Override
    public List<String> getParamKtyList() {
        return null;
    }

    @Override
    public String getReportDataUrl() {
        return "codReport/codSummary";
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
