/*
 * Configures a two-level report: a header summary from report/voyageReportHdr under module list ID
 * transportReportHdr, and a detail view from report/voyageReportDtl under transportReportDtl. The
 * string voyageId is both the only entry in the parameter name list and the key read from paramMap
 * for the detail query, so one constant keeps them matched. getReportDetailQueryParam expects a
 * TransferReportQueryParam and sets its voyage ID in place. Title parameters use a fixed user ID
 * of "1" and the name of permission Z.02.15 for module and module code; order details open from
 * the detail rows.
 */
package com.prironor.main.modulereport.request.config;

import com.prironor.main.core.util.X;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulereport.entity.param.BaseQueryParam;
import com.prironor.main.modulereport.entity.param.TransferReportQueryParam;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RequestConfigFCTJ extends OpenOrderDetailsConfig {

    /**
     * 车次ID
     */
    private final String voyageId = "voyageId";
    /**
     * Filled once by the constructor with voyageId as its only entry.
     */
    private List<String> paramList;

    private PermissionAccess permissionAccess = new PermissionAccess(X.app());

    public RequestConfigFCTJ(){

        initParamList();
    }

    @Override
    public BaseQueryParam getTitleParam() {

        BaseQueryParam baseQueryParam = new BaseQueryParam();
        baseQueryParam.setDefineUserId("1");
        baseQueryParam.setModule(permissionAccess.getPermissionByCode("Z.02.15").getName());
        baseQueryParam.setModuleCode(permissionAccess.getPermissionByCode("Z.02.15").getName());
        baseQueryParam.setModuleListId("transportReportHdr");
        return baseQueryParam;
    }

    @Override
    public BaseQueryParam getReportDetailQueryParam(BaseQueryParam baseQueryParam, Map<String, String> paramMap) {

        // The cast throws ClassCastException unless a TransferReportQueryParam is passed in; that
        // same object is changed and returned.
        TransferReportQueryParam transferReportQueryParam = (TransferReportQueryParam) baseQueryParam;

        // When paramMap lacks voyageId, get returns null and the voyage ID is set to null.
        transferReportQueryParam.setVoyageId(paramMap.get(voyageId));

        return transferReportQueryParam;
    }

    private void initParamList(){

        //初始化参数名和对应参数
        paramList = new ArrayList<>();

        paramList.add(voyageId);
    }

    @Override
    public List<String> getParamKtyList() {
        return paramList;
    }

    @Override
    public String getDetailModuleListId() {
        return "transportReportDtl";
    }

    @Override
    public String getReportDataUrl() {

        return "report/voyageReportHdr";
    }

    @Override
    public String getReportDetailUrl() {

        return "report/voyageReportDtl";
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
