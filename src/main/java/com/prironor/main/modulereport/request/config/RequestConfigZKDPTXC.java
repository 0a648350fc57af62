/*
 * Configures a two-level scan report on permission Z.02.59 and extends OpenOrderDetailsConfig. The
 * summary query carries the signed-in user's employee id and list id "1".
 * getReportDetailQueryParam copies scanUser from paramMap into the incoming
 * SelfInvoicingUnloadingQueryParam for the detail path, which uses list id "2". paramList
 * advertises that same key, and openOrderDetailsOnReportDetails answers true.
 */
package com.prironor.main.modulereport.request.config;

import com.prironor.main.core.util.X;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.cache.SharedPreferencesUser;
import com.prironor.main.modulereport.entity.param.BaseQueryParam;
import com.prironor.main.modulereport.entity.param.SelfInvoicingUnloadingQueryParam;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 自卸扫描员编号
 */

public class RequestConfigZKDPTXC extends OpenOrderDetailsConfig {


    private List<String> paramList;
    /**
     * Shared key: it is the only entry of paramList and the lookup key in the detail step.
     */
    private final String scanUser = "scanUser";

    private PermissionAccess permissionAccess;

    public RequestConfigZKDPTXC() {

        permissionAccess = new PermissionAccess(X.app());
        initParamList();
    }

    @Override
    public BaseQueryParam getTitleParam() {
        BaseQueryParam baseQueryParam = new BaseQueryParam();
        // The define-user id comes from the signed-in user's employee id, not a fixed value.
        baseQueryParam.setDefineUserId(SharedPreferencesUser.getInstance().
                getUser(X.app()).getEmpId());
        // Module and module code both receive the permission's name.
        baseQueryParam.setModule(permissionAccess.getPermissionByCode("Z.02.59").getName());
        baseQueryParam.setModuleCode(permissionAccess.getPermissionByCode("Z.02.59").getName());
        baseQueryParam.setModuleListId("1");
        return baseQueryParam;
    }

    @Override
    public BaseQueryParam getReportDetailQueryParam(BaseQueryParam baseQueryParam, Map<String, String> paramMap) {
        // The incoming query must be a SelfInvoicingUnloadingQueryParam, or the cast throws
        // ClassCastException. It is changed in place, and a missing scanUser entry leaves the
        // field null.
        SelfInvoicingUnloadingQueryParam param = (SelfInvoicingUnloadingQueryParam) baseQueryParam;
        param.setScanUser(paramMap.get(scanUser));
        return param;
    }

    private void initParamList() {
        paramList = new ArrayList<>();
        paramList.add(scanUser);
    }

    /**
     * Returns the single list built in the constructor.
     */
    @Override
    public List<String> getParamKtyList() {
        return paramList;
    }

    @Override
    public String getDetailModuleListId() {
        return "2";
    }

    @Override
    public String getReportDataUrl() {
        return "zxfScan/selectZxfScanSum";
    }

    @Override
    public String getReportDetailUrl() {
        return "zxfScan/selectZxfScanDtl";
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
