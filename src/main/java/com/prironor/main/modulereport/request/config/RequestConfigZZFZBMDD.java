/*
 * Supplies the request settings for the transfer proportion report when it is listed by
 * destination department. The constructor creates the permission cache and builds the one-key
 * parameter list before any getter runs. getTitleParam stamps the query with the signed-in user's
 * employee id, the name of permission Z.02.54 and list id "dest". getReportDetailQueryParam then
 * narrows a row's detail query to that row's destination department. The other getters return
 * fixed paths, the "dtl" list id and two fixed flags.
 */
package com.prironor.main.modulereport.request.config;

import com.prironor.main.core.util.X;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.cache.SharedPreferencesUser;
import com.prironor.main.modulereport.entity.param.BaseQueryParam;
import com.prironor.main.modulereport.entity.param.TransferProportionQueryParam;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * <p>Description: transfer proportion report, listed by destination department</p>
 */
public class RequestConfigZZFZBMDD extends OpenOrderDetailsConfig {

    /**
     * Row keys that the detail step reads. It is built once, and every call returns the same list.
     */
    private List<String> paramList;

    private final String destDeptId = "destDeptId";

    private PermissionAccess permissionAccess;

    public RequestConfigZZFZBMDD() {
        permissionAccess = new PermissionAccess(X.app());
        initParamList();
    }

    @Override
    public BaseQueryParam getTitleParam() {
        BaseQueryParam param = new BaseQueryParam();
        param.setDefineUserId(SharedPreferencesUser.getInstance().getUser(X.app()).getEmpId());
        // Module and module code both receive the permission's name, looked up by code each time
        // this runs.
        param.setModule(permissionAccess.getPermissionByCode("Z.02.54").getName());
        param.setModuleCode(permissionAccess.getPermissionByCode("Z.02.54").getName());
        param.setModuleListId("dest");
        return param;
    }

    @Override
    public BaseQueryParam getReportDetailQueryParam(BaseQueryParam param, Map<String, String> datas) {
        // The caller must pass a TransferProportionQueryParam, or this cast throws
        // ClassCastException.
        TransferProportionQueryParam resultParam = (TransferProportionQueryParam) param;
        // A row with no "destDeptId" entry sets the id to null, since Map.get returns null for a
        // missing key.
        resultParam.setDestDeptId(datas.get(destDeptId));
        return resultParam;
    }

    private void initParamList() {
        paramList = new ArrayList<>();
        paramList.add(destDeptId);
    }

    @Override
    public List<String> getParamKtyList() {
        // Callers get the field itself, not a copy, so changes they make show up here.
        return paramList;
    }

    @Override
    public String getDetailModuleListId() {
        return "dtl";
    }

    @Override
    public String getReportDataUrl() {
        return "report/selectTransferProportionReport";
    }

    @Override
    public String getReportDetailUrl() {
        return "report/selectTransferProportionReportDtl";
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
