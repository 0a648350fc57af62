/*
 * Configures a two-level report whose summary comes from report/selectReturnLoadedOrderSum under
 * module list ID returnLoadedSumBill, with details from report/selectReturnLoadedOrderDtl under
 * returnLoadedDtl. It uses the same endpoints and detail module list ID as RequestConfigFCZZHD;
 * the two differ in permission code, summary module list ID and which paramMap key fills the
 * department name. The string billDeptName is both the only listed parameter name and the key read
 * for the detail query. It implements IRequestConfig directly, so it has no order-detail switches.
 */
package com.prironor.main.modulereport.request.config;

import com.prironor.main.core.util.X;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulereport.entity.param.BaseQueryParam;
import com.prironor.main.modulereport.entity.param.VoyageInLoadQueryParam;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RequestConfigFCZZHB implements IRequestConfig {

    /**
     * 装货网点
     */
    private final String billDeptName = "billDeptName";
    /**
     * Filled once by the constructor with billDeptName as its only entry.
     */
    private List<String> paramList;

    private PermissionAccess permissionAccess = new PermissionAccess(X.app());

    public RequestConfigFCZZHB(){

        initParamList();
    }

    @Override
    public BaseQueryParam getTitleParam() {

        BaseQueryParam baseQueryParam = new BaseQueryParam();
        baseQueryParam.setDefineUserId("1");
        baseQueryParam.setModule(permissionAccess.getPermissionByCode("Z.02.25").getName());
        baseQueryParam.setModuleCode(permissionAccess.getPermissionByCode("Z.02.25").getName());
        baseQueryParam.setModuleListId("returnLoadedSumBill");
        return baseQueryParam;
    }

    @Override
    public BaseQueryParam getReportDetailQueryParam(BaseQueryParam baseQueryParam, Map<String, String> paramMap) {

        // Builds a new VoyageInLoadQueryParam instead of reusing the argument, so no field of the
        // incoming baseQueryParam reaches the detail request.
        VoyageInLoadQueryParam voyageInLoadQueryParam = new VoyageInLoadQueryParam();

        voyageInLoadQueryParam.setDeptIds("");
        // The department is passed by name, not by ID; an absent billDeptName key gives null.
        voyageInLoadQueryParam.setDeptName(paramMap.get(billDeptName));
        // Module and module code repeat the title's permission Z.02.25, each through its own new
        // PermissionAccess rather than the field.
        voyageInLoadQueryParam.setModule(new PermissionAccess(X.app()).getPermissionByCode("Z.02.25").getName());
        voyageInLoadQueryParam.setModuleCode(new PermissionAccess(X.app()).getPermissionByCode("Z.02.25").getName());

        return voyageInLoadQueryParam;
    }

    private void initParamList(){

        //初始化参数名和对应参数
        paramList = new ArrayList<>();

        paramList.add(billDeptName);
    }

    @Override
    public List<String> getParamKtyList() {
        return paramList;
    }

    @Override
    public String getDetailModuleListId() {
        return "returnLoadedDtl";
    }

    @Override
    public String getReportDataUrl() {
        return "report/selectReturnLoadedOrderSum";
    }

    @Override
    public String getReportDetailUrl() {
        return "report/selectReturnLoadedOrderDtl";
    }

    @Override
    public boolean getUsetDefaul() {
        return false;
    }

}
