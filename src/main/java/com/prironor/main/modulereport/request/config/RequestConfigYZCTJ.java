/*
 * Configures a two-level report on permission Z.02.23. The summary query uses module list id
 * loadedOrderSumReport, and the detail query uses loadedOrderDtlReport. getReportDetailQueryParam
 * does not fill the incoming query; it builds a new VoyageInLoadQueryParam holding the
 * discDeptName value from paramMap. paramList carries that single key so the caller knows what to
 * supply.
 */
package com.prironor.main.modulereport.request.config;

import com.prironor.main.core.util.X;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulereport.entity.param.BaseQueryParam;
import com.prironor.main.modulereport.entity.param.VoyageInLoadQueryParam;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 已装车统计
 */

public class RequestConfigYZCTJ  implements IRequestConfig{

    private List<String> paramList;
    /**
     * Key shared by paramList and the paramMap lookup in getReportDetailQueryParam.
     */
    private final String discDeptName="discDeptName";

    private PermissionAccess permissionAccess;
    public RequestConfigYZCTJ() {

        permissionAccess=new PermissionAccess(X.app());
        initParamList();
    }

    @Override
    public BaseQueryParam getTitleParam() {
        BaseQueryParam baseQueryParam=new BaseQueryParam();
        // The user id is fixed at "1"; module and module code carry the Z.02.23 permission name.
        baseQueryParam.setDefineUserId("1");
        baseQueryParam.setModule(permissionAccess.getPermissionByCode("Z.02.23").getName());
        baseQueryParam.setModuleCode(permissionAccess.getPermissionByCode("Z.02.23").getName());
        baseQueryParam.setModuleListId("loadedOrderSumReport");
        return baseQueryParam;
    }

    @Override
    public BaseQueryParam getReportDetailQueryParam(BaseQueryParam baseQueryParam, Map<String, String> paramMap) {
        // The passed baseQueryParam is not used, so only the department name, an empty deptIds
        // string and the permission name reach the detail request. A missing discDeptName entry
        // leaves the department name null.
        VoyageInLoadQueryParam param=new VoyageInLoadQueryParam();
        param.setDeptIds("");
        param.setDeptName(paramMap.get(discDeptName));
        // Fresh PermissionAccess lookups of Z.02.23 give the same module and module code as the
        // title query.
        param.setModule(new PermissionAccess(X.app()).getPermissionByCode("Z.02.23").getName());
        param.setModuleCode(new PermissionAccess(X.app()).getPermissionByCode("Z.02.23").getName());
        return param;
    }

    private void  initParamList() {
        paramList=new ArrayList<>();
        paramList.add(discDeptName);
    }

    @Override
    public List<String> getParamKtyList() {
        return paramList;
    }

    @Override
    public String getDetailModuleListId() {
        return "loadedOrderDtlReport";
    }

    @Override
    public String getReportDataUrl() {
        return "report/selectLoadedOrderSumList";
    }

    @Override
    public String getReportDetailUrl() {
        return "report/selectLoadedOrderDtlList";
    }



    @Override
    public boolean getUsetDefaul() {
        return false;
    }
}
