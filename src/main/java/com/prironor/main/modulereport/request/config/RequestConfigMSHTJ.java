/*
 * Configures a monthly report with summary data from report/monthBillReport and details from
 * report/monthBillReportDtl under detail list id "2". The only detail key is orderDateStr. The
 * constructor registers it, and getReportDetailQueryParam copies it from the caller's map into an
 * OrderMonthRcvQueryParam, so the detail query carries whatever date string the map holds. The
 * title query uses the fixed user id "1", list id "1" and the name of the permission with code
 * Z.02.38 for both module fields.
 */
package com.prironor.main.modulereport.request.config;

import com.prironor.main.core.util.X;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulereport.entity.param.BaseQueryParam;
import com.prironor.main.modulereport.entity.param.OrderMonthRcvQueryParam;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RequestConfigMSHTJ implements IRequestConfig {
    private List<String> paramList;
    /**
     * One constant serves as both the published key and the lookup key, so the two cannot
     * disagree.
     */
    private  final String orderDateStr = "orderDateStr";
    private PermissionAccess permissionAccess = new PermissionAccess(X.app());

    public  RequestConfigMSHTJ(){
        initParamList();
    }

    @Override
    public BaseQueryParam getTitleParam() {
        BaseQueryParam baseQueryParam = new BaseQueryParam();
        // The fixed user id "1" is used instead of the logged-in user.
        baseQueryParam.setDefineUserId("1");
        baseQueryParam.setModule(permissionAccess.getPermissionByCode("Z.02.38").getName());
        baseQueryParam.setModuleCode(permissionAccess.getPermissionByCode("Z.02.38").getName());
        baseQueryParam.setModuleListId("1");
        return baseQueryParam;


    }

    @Override
    public BaseQueryParam getReportDetailQueryParam(BaseQueryParam baseQueryParam, Map<String, String> defaultParams) {
        // The caller must pass an OrderMonthRcvQueryParam, or this cast throws ClassCastException.
        OrderMonthRcvQueryParam orderMonthRcvQueryParam = (OrderMonthRcvQueryParam)baseQueryParam;
        // If the map lacks orderDateStr, the date string is set to null.
        orderMonthRcvQueryParam.setOrderDateStr(defaultParams.get(orderDateStr));
        return orderMonthRcvQueryParam;
    }

    private void initParamList() {
        paramList = new ArrayList<>();
        paramList.add(orderDateStr);
    }

    @Override
    public List<String> getParamKtyList() {
        // The same list instance is handed to every caller.
        return paramList;
    }

    @Override
    public String getDetailModuleListId() {
        return "2";
    }

    @Override
    public String getReportDataUrl() {
        return "report/monthBillReport";
    }

    @Override
    public String getReportDetailUrl() {
        return "report/monthBillReportDtl";
    }

    @Override
    public boolean getUsetDefaul() {
        return false;
    }
}
