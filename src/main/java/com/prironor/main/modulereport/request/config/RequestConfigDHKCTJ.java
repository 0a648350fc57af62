/*
 * Configures a two-level report: a summary from report/discStockSumReport and a detail view from
 * report/discStockDtlReport under module list ID discStockDtlReport. The string currentDeptId is
 * both the only entry in the parameter name list and the key read from paramMap when the detail
 * query is built, so the two stay in step through one constant. getReportDetailQueryParam expects
 * a DiscStockSumReportQueryParam and fills its current department ID in place. Order details open
 * from the detail rows, not from the summary.
 */
package com.prironor.main.modulereport.request.config;

import com.prironor.main.core.util.X;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulereport.entity.param.BaseQueryParam;
import com.prironor.main.modulereport.entity.param.DiscStockSumReportQueryParam;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RequestConfigDHKCTJ extends OpenOrderDetailsConfig {

    /**
     * 当前分拨网点ID
     */
    private final String currentDeptId = "currentDeptId";

    /**
     * Built once in the constructor and holding only currentDeptId.
     */
    private List<String> paramList;

    private PermissionAccess permissionAccess = new PermissionAccess(X.app());

    public RequestConfigDHKCTJ(){

        initParamList();
    }

    @Override
    public BaseQueryParam getTitleParam() {

        BaseQueryParam baseQueryParam = new BaseQueryParam();
        baseQueryParam.setDefineUserId("1");
        baseQueryParam.setModule(permissionAccess.getPermissionByCode("Z.02.06").getName());
        baseQueryParam.setModuleCode(permissionAccess.getPermissionByCode("Z.02.06").getName());
        baseQueryParam.setModuleListId(permissionAccess.getPermissionByCode("Z.02.06").getName());

        return baseQueryParam;
    }

    @Override
    public BaseQueryParam getReportDetailQueryParam(BaseQueryParam baseQueryParam, Map<String, String> paramMap) {

        // The cast throws ClassCastException unless the caller passes a
        // DiscStockSumReportQueryParam; the same object is changed and returned.
        DiscStockSumReportQueryParam discStockSumReportQueryParam = (DiscStockSumReportQueryParam) baseQueryParam;

        // An absent key makes paramMap.get yield null, which is then stored as the department ID.
        discStockSumReportQueryParam.setCurrentDeptId(paramMap.get(currentDeptId));

        return discStockSumReportQueryParam;
    }

    private void initParamList(){

        //初始化参数名和对应参数
        paramList = new ArrayList<>();
        paramList.add(currentDeptId);


    }

    @Override
    public List<String> getParamKtyList() {
        return paramList;
    }

    @Override
    public String getDetailModuleListId() {
        return "discStockDtlReport";
    }

    @Override
    public String getReportDataUrl() {
        return "report/discStockSumReport";
    }

    @Override
    public String getReportDetailUrl() {
        return "report/discStockDtlReport";
    }

    @Override
    public boolean getUsetDefaul() {
        return false;
    }

    @Override
    public boolean openOrderDetailsOnReportDetails() {
        return true;
    }
}
