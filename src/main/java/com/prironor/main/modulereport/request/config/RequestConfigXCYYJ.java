/*
 * Configures a report whose rows drill down by signing user. getTitleParam builds the title query
 * for permission Z.02.28 with the fixed user id "1" and list id "list". getReportDetailQueryParam
 * copies the signUser value from the row map onto a ScanLoadAndOutQueryParam for the detail
 * endpoint, which uses list id "dtl". The constructor prepares the PermissionAccess and the
 * one-key list.
 */
package com.prironor.main.modulereport.request.config;

import com.prironor.main.core.util.X;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulereport.entity.param.BaseQueryParam;
import com.prironor.main.modulereport.entity.param.ScanLoadAndOutQueryParam;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RequestConfigXCYYJ implements IRequestConfig {

    /**
     * This one constant is both the key-list entry and the map lookup key.
     */
    private final String signUser = "signUser";

    private List<String> paramList;
    private PermissionAccess permissionAccess;

    public RequestConfigXCYYJ() {
        this.permissionAccess = new PermissionAccess(X.app());
        initParamList();
    }

    @Override
    public BaseQueryParam getTitleParam() {
        BaseQueryParam baseParam = new BaseQueryParam();
        // A constant user id of 1 is sent, not the cached employee id.
        baseParam.setDefineUserId("1");
        baseParam.setModule(permissionAccess.getPermissionByCode("Z.02.28").getName());
        baseParam.setModuleCode(permissionAccess.getPermissionByCode("Z.02.28").getName());
        baseParam.setModuleListId("list");
        return baseParam;
    }

    /**
     * The argument must be a ScanLoadAndOutQueryParam or the cast throws. The same object is
     * updated and returned, and signUser becomes null if the map lacks that key.
     */
    @Override
    public BaseQueryParam getReportDetailQueryParam(BaseQueryParam baseQueryParam, Map<String, String> communalMap) {

        ScanLoadAndOutQueryParam queryParam = (ScanLoadAndOutQueryParam) baseQueryParam;
        queryParam.setSignUser(communalMap.get(signUser));

        return queryParam;
    }

    private void initParamList() {
        paramList = new ArrayList<>();
        paramList.add(signUser);
    }

    /**
     * The list holds exactly one key, signUser.
     */
    @Override
    public List<String> getParamKtyList() {
        return paramList;
    }

    @Override
    public String getDetailModuleListId() {
        return "dtl";
    }

    @Override
    public String getReportDataUrl() {
        return "report/reportSignScan";
    }

    @Override
    public String getReportDetailUrl() {
        return "report/reportSignScanDtl";
    }

    @Override
    public boolean getUsetDefaul() {
        return false;
    }
}
