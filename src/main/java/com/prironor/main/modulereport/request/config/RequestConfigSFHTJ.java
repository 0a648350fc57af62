/*
 * Configures a grouped report that implements IRequestConfig directly. Group data comes from
 * report/discOrderGroupQuery and the order list from report/discOrderListQuery. The constructor
 * registers the key discDeptId, and getReportDetailQueryParam copies that value from the caller's
 * map into a DiscOrderGroupQueryParam. The title query uses the fixed user id "1" and the name of
 * the permission with code Z.02.09. The title and the detail both use the list id
 * "discOrderListReport".
 */
package com.prironor.main.modulereport.request.config;

import com.prironor.main.core.util.X;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulereport.entity.param.BaseQueryParam;
import com.prironor.main.modulereport.entity.param.DiscOrderGroupQueryParam;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RequestConfigSFHTJ implements IRequestConfig {
    private List<String> paramList;
    /**
     * One constant names both the published key and the map key.
     */
    private  final String discDeptId = "discDeptId";
    private PermissionAccess permissionAccess = new PermissionAccess(X.app());

    public RequestConfigSFHTJ(){
        initParamList();
    }

    @Override
    public BaseQueryParam getTitleParam() {
        BaseQueryParam baseQueryParam = new BaseQueryParam();
        baseQueryParam.setDefineUserId("1");
        baseQueryParam.setModule(permissionAccess.getPermissionByCode("Z.02.09").getName());
        baseQueryParam.setModuleCode(permissionAccess.getPermissionByCode("Z.02.09").getName());
        // The title uses the same list id that getDetailModuleListId returns.
        baseQueryParam.setModuleListId("discOrderListReport");
        return baseQueryParam;
    }

    @Override
    public BaseQueryParam getReportDetailQueryParam(BaseQueryParam baseQueryParam, Map<String, String> defaultParams) {
        // The caller must pass a DiscOrderGroupQueryParam, or this cast throws ClassCastException.
        DiscOrderGroupQueryParam discOrderGroupQueryParam = (DiscOrderGroupQueryParam)baseQueryParam;
        // A missing discDeptId entry sets the department to null.
        discOrderGroupQueryParam.setDiscDeptId(defaultParams.get(discDeptId));
        return discOrderGroupQueryParam;
    }

    private void initParamList() {
        paramList = new ArrayList<>();
        paramList.add(discDeptId);
    }

    @Override
    public List<String> getParamKtyList() {
        return paramList;
    }

    @Override
    public String getDetailModuleListId() {
        // The detail list id matches the title's list id, so both levels share one list setting.
        return "discOrderListReport";
    }

    @Override
    public String getReportDataUrl() {
        return "report/discOrderGroupQuery";
    }

    @Override
    public String getReportDetailUrl() {
        return "report/discOrderListQuery";
    }

    @Override
    public boolean getUsetDefaul() {
        return false;
    }
}
