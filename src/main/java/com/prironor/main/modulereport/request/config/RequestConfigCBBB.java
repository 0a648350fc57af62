/*
 * Supplies the request settings for a single-level report whose data comes from
 * report/selectCostReport. getTitleParam builds a new BaseQueryParam each call from the empId of
 * the user returned by SharedPreferencesUser and the name of permission Z.02.57, which fills both
 * module and module code, with module list ID fixed at "1". The detail level is empty: the detail
 * URL and detail module list ID are empty strings, and the detail query step returns its input
 * unchanged. Order details open from the report rows themselves.
 */
package com.prironor.main.modulereport.request.config;

import com.prironor.main.core.util.X;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.cache.SharedPreferencesUser;
import com.prironor.main.modulereport.entity.param.BaseQueryParam;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RequestConfigCBBB extends OpenOrderDetailsConfig {

    private List<String> paramList;

    /**
     * Permission lookup built from X.app() once per config instance and reused by getTitleParam.
     */
    private PermissionAccess permissionAccess = new PermissionAccess(X.app());

    public RequestConfigCBBB(){
        initParamList();
    }

    @Override
    public BaseQueryParam getTitleParam() {

        BaseQueryParam baseQueryParam = new BaseQueryParam();
        baseQueryParam.setDefineUserId(SharedPreferencesUser.getInstance().getUser(X.app()).getEmpId());
        baseQueryParam.setModule(permissionAccess.getPermissionByCode("Z.02.57").getName());
        baseQueryParam.setModuleCode(permissionAccess.getPermissionByCode("Z.02.57").getName());
        baseQueryParam.setModuleListId("1");
        return baseQueryParam;
    }

    /**
     * Leaves the parameter name list empty, so getParamKtyList returns an empty list rather than
     * null.
     */
    private void initParamList(){

        //初始化参数名和对应参数
        paramList = new ArrayList<>();

    }



    @Override
    public List<String> getParamKtyList() {
        return paramList;
    }

    @Override
    public String getDetailModuleListId() {
        return "";
    }

    @Override
    public String getReportDataUrl() {
        return "report/selectCostReport";
    }

    @Override
    public BaseQueryParam getReportDetailQueryParam(BaseQueryParam baseQueryParam, Map<String, String> paramMap) {
        return baseQueryParam;
    }

    @Override
    public String getReportDetailUrl() {
        return "";
    }

    @Override
    public boolean getUsetDefaul() {
        return false;
    }

    @Override
    public boolean openOrderDetailsOnReport() {
        return true;
    }
}
