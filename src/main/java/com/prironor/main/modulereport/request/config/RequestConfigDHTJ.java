/*
 * Configures a two-level report: a summary from report/discItemSumReport and a detail view from
 * report/discItemDtlReport under module list ID discItemDtlReport. The string discDeptId is both
 * the only entry in the parameter name list and the key read from paramMap for the detail query,
 * so one constant keeps them matched. getReportDetailQueryParam expects a
 * DiscItemSumReportQueryParam and sets its department ID in place. Title parameters use a fixed
 * user ID of "1" and the name of permission Z.02.02 for module, module code and module list ID.
 */
package com.prironor.main.modulereport.request.config;

import com.prironor.main.core.util.X;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulereport.entity.param.BaseQueryParam;
import com.prironor.main.modulereport.entity.param.DiscItemSumReportQueryParam;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RequestConfigDHTJ extends OpenOrderDetailsConfig {

    /**
     * 分拨网点ID
     */
    private final String discDeptId = "discDeptId";

    /**
     * Filled once by the constructor with discDeptId as its only entry.
     */
    private List<String> paramList;

    private PermissionAccess permissionAccess = new PermissionAccess(X.app());

    public RequestConfigDHTJ(){

        initParamList();
    }

    @Override
    public BaseQueryParam getTitleParam() {

        BaseQueryParam baseQueryParam = new BaseQueryParam();
        baseQueryParam.setDefineUserId("1");
        baseQueryParam.setModule(permissionAccess.getPermissionByCode("Z.02.02").getName());
        baseQueryParam.setModuleCode(permissionAccess.getPermissionByCode("Z.02.02").getName());
        baseQueryParam.setModuleListId(permissionAccess.getPermissionByCode("Z.02.02").getName());



        return baseQueryParam;
    }

    @Override
    public BaseQueryParam getReportDetailQueryParam(BaseQueryParam baseQueryParam, Map<String, String> paramMap) {

        // Throws ClassCastException unless the argument is a DiscItemSumReportQueryParam; the
        // passed object itself is changed and returned.
        DiscItemSumReportQueryParam discItemSumReportQueryParam = (DiscItemSumReportQueryParam) baseQueryParam;

        // A missing discDeptId entry yields null from get, which is stored as is.
        discItemSumReportQueryParam.setDiscDeptId(paramMap.get(discDeptId));

        return discItemSumReportQueryParam;
    }

    private void initParamList(){

        //初始化参数名和对应参数
        paramList = new ArrayList<>();
        paramList.add(discDeptId);

    }

    @Override
    public List<String> getParamKtyList() {
        return paramList;
    }

    @Override
    public String getDetailModuleListId() {
        return "discItemDtlReport";
    }

    @Override
    public String getReportDataUrl() {
        return "report/discItemSumReport";
    }

    @Override
    public String getReportDetailUrl() {
        return "report/discItemDtlReport";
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
