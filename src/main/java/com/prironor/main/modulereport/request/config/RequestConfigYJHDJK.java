/*
 * Configures a two-level report and extends OpenOrderDetailsConfig. The summary query carries
 * permission Z.02.48 and the signed-in user's employee id. The detail query copies a contract
 * number out of paramMap into the incoming YJHDJKQueryParam. openOrderDetailsOnReportDetails
 * answers true.
 */
package com.prironor.main.modulereport.request.config;

import com.prironor.main.core.util.X;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.cache.SharedPreferencesUser;
import com.prironor.main.modulereport.entity.param.BaseQueryParam;
import com.prironor.main.modulereport.entity.param.YJHDJKQueryParam;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 运单跳转
 */

public class RequestConfigYJHDJK extends OpenOrderDetailsConfig{

    private List<String> paramList;

    /**
     * One field serves both as the only element of paramList and as the lookup key in
     * getReportDetailQueryParam, so changing it changes both together.
     */
    private String contractNo="";

    private PermissionAccess permissionAccess;
    public RequestConfigYJHDJK() {

        permissionAccess=new PermissionAccess(X.app());
        initParamList();
    }

    @Override
    public BaseQueryParam getTitleParam() {
        BaseQueryParam baseQueryParam=new BaseQueryParam();
        // The title query uses module list id "1", while getDetailModuleListId returns "2" for the
        // detail level.
        baseQueryParam.setDefineUserId(SharedPreferencesUser.getInstance().getUser(X.app()).getEmpId());
        baseQueryParam.setModule(permissionAccess.getPermissionByCode("Z.02.48").getName());
        baseQueryParam.setModuleCode(permissionAccess.getPermissionByCode("Z.02.48").getName());
        baseQueryParam.setModuleListId("1");
        return baseQueryParam;
    }

    @Override
    public BaseQueryParam getReportDetailQueryParam(BaseQueryParam baseQueryParam, Map<String, String> paramMap) {
        // The incoming query must be a YJHDJKQueryParam, or the cast throws ClassCastException. It
        // is modified in place, and a missing key leaves the contract number null.
        YJHDJKQueryParam param=(YJHDJKQueryParam)baseQueryParam;
        param.setContractNo(paramMap.get(contractNo));
        return param;
    }

    @Override
    public List<String> getParamKtyList() {
        return paramList;
    }

    /**
     * Runs once from the constructor, after the permission lookup is created.
     */
    private void initParamList() {
        paramList=new ArrayList<>();
        paramList.add(contractNo);
    }

    @Override
    public String getDetailModuleListId() {
        return "2";
    }

    @Override
    public String getReportDataUrl() {
        return "arapYjhd/selectArapYjhdMonitorList";
    }

    @Override
    public String getReportDetailUrl() {
        return "arapYjhd/selectArapYjhdMonitorDtlList";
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
