/*
 * Supplies the fixed settings for one two-level report: a title query built from the name of the
 * permission with code Z.02.20, the summary and detail endpoint paths, and the list ids for both
 * views. The constructor fills the key list with the single key orderInsUser. getParamKtyList
 * hands that list out, and getReportDetailQueryParam later reads the same key from the caller's
 * map into the detail query. The detail query therefore carries whatever orderInsUser value the
 * map holds.
 */
package com.prironor.main.modulereport.request.config;

import com.prironor.main.core.util.X;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulereport.entity.param.BaseQueryParam;
import com.prironor.main.modulereport.entity.param.OrderInsUserQueryParam;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RequestConfigKDYYJTJ implements IRequestConfig{
    private List<String> paramList;
    /**
     * One constant serves both the key list and the detail lookup, so the published key and the
     * key read back always match.
     */
    private  final String orderInsUser = "orderInsUser";
    private PermissionAccess permissionAccess = new PermissionAccess(X.app());

    public RequestConfigKDYYJTJ(){
        initParamList();
    }

    @Override
    public BaseQueryParam getTitleParam() {
        BaseQueryParam baseQueryParam = new BaseQueryParam();
        baseQueryParam.setDefineUserId("1");
        // The permission is fetched once for the module and again for the module code, and both
        // fields get the same name.
        baseQueryParam.setModule(permissionAccess.getPermissionByCode("Z.02.20").getName());
        baseQueryParam.setModuleCode(permissionAccess.getPermissionByCode("Z.02.20").getName());
        baseQueryParam.setModuleListId("openOrdererStatistics");
        return baseQueryParam;
    }


    @Override
    public BaseQueryParam getReportDetailQueryParam(BaseQueryParam baseQueryParam, Map<String, String> defaultParams) {
        // The caller must pass an OrderInsUserQueryParam; any other BaseQueryParam subtype makes
        // this cast throw ClassCastException.
        OrderInsUserQueryParam orderInsUserQueryParam = (OrderInsUserQueryParam)baseQueryParam;
        // If the map has no orderInsUser entry, Map.get returns null and the field is set to null.
        orderInsUserQueryParam.setOrderInsUser(defaultParams.get(orderInsUser));
        return orderInsUserQueryParam;
    }

    private void initParamList() {
        paramList = new ArrayList<>();
        paramList.add(orderInsUser);
    }

    @Override
    public List<String> getParamKtyList() {
        // The list itself is returned, not a copy, so a caller that changes it changes what later
        // calls see.
        return paramList;
    }

    @Override
    public String getDetailModuleListId() {
        return "openOrdererStatisticsDtl";
    }

    @Override
    public String getReportDataUrl() {
        return "orderHdrRvk/openOrdererStatistics";
    }

    @Override
    public String getReportDetailUrl() {
        return "report/selectOpenOrderStatisticsDtl";
    }

    @Override
    public boolean getUsetDefaul() {
        return false;
    }
}
