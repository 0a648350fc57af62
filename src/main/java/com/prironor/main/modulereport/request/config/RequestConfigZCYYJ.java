/*
 * Configures a two-level report on permission Z.02.27, using list ids "list" for the summary and
 * "dtl" for the detail. getReportDetailQueryParam reads the loadUser value from paramMap into the
 * incoming ScanLoadAndOutQueryParam, which is then sent to the detail path. Unlike the configs
 * that keep a paramList field, the key list is rebuilt on each call.
 */
package com.prironor.main.modulereport.request.config;

import com.prironor.main.core.util.X;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulereport.entity.param.BaseQueryParam;
import com.prironor.main.modulereport.entity.param.ScanLoadAndOutQueryParam;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * 装卸员编号
 */

public class RequestConfigZCYYJ implements IRequestConfig {

    /**
     * Key both advertised by getParamKtyList and read from paramMap.
     */
    private final String loadUser = "loadUser";

    private PermissionAccess permissionAccess;

    public RequestConfigZCYYJ() {

        permissionAccess = new PermissionAccess(X.app());
    }

    @Override
    public BaseQueryParam getTitleParam() {
        BaseQueryParam baseQueryParam = new BaseQueryParam();
        // The user id is fixed at "1"; module and module code both receive the Z.02.27 permission
        // name.
        baseQueryParam.setDefineUserId("1");
        baseQueryParam.setModule(permissionAccess.getPermissionByCode("Z.02.27").getName());
        baseQueryParam.setModuleCode(permissionAccess.getPermissionByCode("Z.02.27").getName());
        //列表写死"list"
        baseQueryParam.setModuleListId("list");
        return baseQueryParam;
    }

    @Override
    public BaseQueryParam getReportDetailQueryParam(BaseQueryParam baseQueryParam, Map<String, String> paramMap) {
        // The incoming query must be a ScanLoadAndOutQueryParam, or the cast throws
        // ClassCastException. It is updated in place, and loadUser becomes null when the key is
        // absent.
        ScanLoadAndOutQueryParam param = (ScanLoadAndOutQueryParam) baseQueryParam;
        param.setLoadUser(paramMap.get(loadUser));
        return param;
    }

    @Override
    public String getDetailModuleListId() {
        //列表写死"dtl"
        return "dtl";
    }

    @Override
    public List<String> getParamKtyList() {
        // Arrays.asList gives a new fixed-size list on every call, so adding to or removing from
        // it throws UnsupportedOperationException.
        return Arrays.asList(loadUser);
    }

    @Override
    public String getReportDataUrl() {
        return "report/reportLoadScan";
    }

    @Override
    public String getReportDetailUrl() {
        return "report/reportLoadScanDtl";
    }

    @Override
    public boolean getUsetDefaul() {
        return false;
    }
}
