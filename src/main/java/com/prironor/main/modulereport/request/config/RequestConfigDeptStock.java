/*
 * Configures a report read from report/retentionOrderListByDeptId with a detail view at
 * report/distDeliverStockDtlOrderReport. Unlike most sibling configs, getTitleParam takes no
 * values from the permission lookup: module and module code are the literal distDeliverStock and
 * the user ID is a fixed "1". The detail query step returns its input unchanged and the parameter
 * list is null.
 */
package com.prironor.main.modulereport.request.config;

import com.prironor.main.core.util.X;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulereport.entity.param.BaseQueryParam;

import java.util.List;
import java.util.Map;

public class RequestConfigDeptStock implements IRequestConfig {

    private PermissionAccess permissionAccess = new PermissionAccess(X.app());

    @Override
    public BaseQueryParam getTitleParam() {

        BaseQueryParam baseQueryParam = new BaseQueryParam();
        baseQueryParam.setDefineUserId("1");
        baseQueryParam.setModule("distDeliverStock");
        baseQueryParam.setModuleCode("distDeliverStock");
        // The title and the detail level share module list ID distDeliverStockDtlOrder, the value
        // getDetailModuleListId returns.
        baseQueryParam.setModuleListId("distDeliverStockDtlOrder");

        return baseQueryParam;
    }

    @Override
    public String getDetailModuleListId() {

        return "distDeliverStockDtlOrder";

    }

    @Override
    public List<String> getParamKtyList() {
        return null;
    }

    @Override
    public String getReportDataUrl() {
        return "report/retentionOrderListByDeptId";
    }

    @Override
    public BaseQueryParam getReportDetailQueryParam(BaseQueryParam baseQueryParam, Map<String, String> paramMap) {
        return baseQueryParam;
    }

    @Override
    public String getReportDetailUrl() {
        return "report/distDeliverStockDtlOrderReport";
    }

    @Override
    public boolean getUsetDefaul() {
        return false;
    }
}
