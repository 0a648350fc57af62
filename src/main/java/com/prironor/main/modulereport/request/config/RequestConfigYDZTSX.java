/*
 * Configures a waybill status-age report with no detail level, whose rows open order details
 * directly. getTitleParam builds the title query for the cached user and permission Z.02.45 with
 * list id "25101". The detail URL and list id are empty strings, the key list is empty but not
 * null, and the detail query is passed through unchanged.
 */
package com.prironor.main.modulereport.request.config;

import com.prironor.main.core.util.X;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.cache.SharedPreferencesUser;
import com.prironor.main.modulereport.entity.param.BaseQueryParam;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/*
 * 运单状态时效
 */
public class RequestConfigYDZTSX extends OpenOrderDetailsConfig {


    /**
     * Built empty in the constructor and never filled, so getParamKtyList returns a list with zero
     * keys instead of null.
     */
    private List<String> paramList;
    private PermissionAccess permissionAccess;


    public RequestConfigYDZTSX() {
        this.permissionAccess = new PermissionAccess(X.app());
        initParamList();
    }

    @Override
    public BaseQueryParam getTitleParam() {
        BaseQueryParam baseParam = new BaseQueryParam();
        baseParam.setDefineUserId(SharedPreferencesUser.getInstance().getUser(X.app()).getEmpId());
        baseParam.setModule(permissionAccess.getPermissionByCode("Z.02.45").getName());
        baseParam.setModuleCode(permissionAccess.getPermissionByCode("Z.02.45").getName());
        // The fixed list id string 25101 is passed as-is.
        baseParam.setModuleListId("25101");
        return baseParam;
    }

    @Override
    public BaseQueryParam getReportDetailQueryParam(BaseQueryParam baseQueryParam, Map<String, String> communalMap) {
        return baseQueryParam;
    }

    private void initParamList() {
        paramList = new ArrayList<>();
    }

    @Override
    public List<String> getParamKtyList() {
        return paramList;
    }

    /**
     * Returns an empty string rather than null, so a check for null alone sees a value here.
     */
    @Override
    public String getDetailModuleListId() {
        return "";
    }


    @Override
    public String getReportDataUrl() {
        return "orderAge/selectOrderAgeList";
    }

    @Override
    public String getReportDetailUrl() {
        return "";
    }

    @Override
    public boolean getUsetDefaul() {
        return false;
    }

    /**
     * Returns true so order details open from the main report rows.
     */
    @Override
    public boolean openOrderDetailsOnReport() {
        return true;
    }
}
