/*
 * Configures a two-level report on permission Z.02.24. The summary query uses module list id
 * unLoadedOrderSumRpt, and the detail query uses unLoadedOrderDtlRpt. Unlike the configs that cast
 * and fill the incoming query, getReportDetailQueryParam builds a fresh VoyageInLoadQueryParam
 * from the billDeptName value alone. paramList holds that one key.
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
 * 已卸车统计
 */

public class RequestConfigYXCTJ implements IRequestConfig{

    private List<String> paramList;
    /**
     * Key shared by paramList and the paramMap lookup in the detail step.
     */
    private final String billDeptName="billDeptName";

    private PermissionAccess permissionAccess;
    public RequestConfigYXCTJ() {

        permissionAccess=new PermissionAccess(X.app());
        initParamList();
    }

    @Override
    public BaseQueryParam getTitleParam() {
        BaseQueryParam baseQueryParam=new BaseQueryParam();
        // The user id is fixed at "1"; module and module code carry the Z.02.24 permission name.
        baseQueryParam.setDefineUserId("1");
        baseQueryParam.setModule(permissionAccess.getPermissionByCode("Z.02.24").getName());
        baseQueryParam.setModuleCode(permissionAccess.getPermissionByCode("Z.02.24").getName());
        baseQueryParam.setModuleListId("unLoadedOrderSumRpt");
        return baseQueryParam;
    }

    @Override
    public BaseQueryParam getReportDetailQueryParam(BaseQueryParam baseQueryParam, Map<String, String> paramMap) {
        // baseQueryParam is ignored, so no field the caller set carries over into the detail
        // request. Only the department name, an empty deptIds string and the permission name are
        // set on the new object.
        VoyageInLoadQueryParam param=new VoyageInLoadQueryParam();
        param.setDeptIds("");
        param.setDeptName(paramMap.get(billDeptName));
        // New PermissionAccess instances look up Z.02.24 again, so module and module code match
        // those in the title query.
        param.setModule(new PermissionAccess(X.app()).getPermissionByCode("Z.02.24").getName());
        param.setModuleCode(new PermissionAccess(X.app()).getPermissionByCode("Z.02.24").getName());
        return param;
    }

    private void  initParamList() {
        paramList=new ArrayList<>();
        paramList.add(billDeptName);
    }

    @Override
    public List<String> getParamKtyList() {
        return paramList;
    }

    @Override
    public String getDetailModuleListId() {
        return "unLoadedOrderDtlRpt";
    }

    @Override
    public String getReportDataUrl() {
        return "report/selectUnLoadedOrderSumList";
    }

    @Override
    public String getReportDetailUrl() {
        return "report/selectUnLoadedOrderDtlList";
    }



    @Override
    public boolean getUsetDefaul() {
        return false;
    }
}
