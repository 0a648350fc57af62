/*
 * Configures a two-level store report. Summary rows come from report/selectLineDataTab2Report
 * under list id "store", and details come from report/selectLineDataTab2ReportDtl under
 * "storeDtl". The constructor registers two keys, billDeptId then orderDate.
 * getReportDetailQueryParam reads both back from the caller's map into a
 * LineDataSummaryQueryParam. The title query uses the logged-in user's employee id and the name of
 * the permission with code Z.02.51, and openOrderDetailsOnReportDetails is true.
 */
package com.prironor.main.modulereport.request.config;

import com.prironor.main.core.util.X;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.cache.SharedPreferencesUser;
import com.prironor.main.modulereport.entity.param.BaseQueryParam;
import com.prironor.main.modulereport.entity.param.LineDataSummaryQueryParam;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RequestConfigMDSJHZ extends OpenOrderDetailsConfig{

    private List<String> paramList;
    /**
     * These field values double as the map keys, so renaming one changes both the key list and the
     * lookup.
     */
    private final String billDeptId = "billDeptId";
    private final String orderDate = "orderDate";
    private PermissionAccess permissionAccess = new PermissionAccess(X.app());

    public RequestConfigMDSJHZ(){
        initParamList();
    }

    @Override
    public BaseQueryParam getTitleParam() {
        BaseQueryParam baseQueryParam = new BaseQueryParam();
        baseQueryParam.setDefineUserId(SharedPreferencesUser.getInstance().getUser(X.app()).getEmpId());
        baseQueryParam.setModule(permissionAccess.getPermissionByCode("Z.02.51").getName());
        baseQueryParam.setModuleCode(permissionAccess.getPermissionByCode("Z.02.51").getName());
        baseQueryParam.setModuleListId("store");
        return baseQueryParam;
    }

    @Override
    public BaseQueryParam getReportDetailQueryParam(BaseQueryParam baseQueryParam, Map<String, String> defaultParams) {
        // The caller must pass a LineDataSummaryQueryParam, or this cast throws
        // ClassCastException.
        LineDataSummaryQueryParam lineDataSummaryQueryParam = (LineDataSummaryQueryParam)baseQueryParam;
        // A missing billDeptId entry leaves the department filter null.
        lineDataSummaryQueryParam.setBillDeptId(defaultParams.get(billDeptId));
        // the selected month is used as both the start and the end of the range
        lineDataSummaryQueryParam.setOrderDateMonthBgn(defaultParams.get(orderDate));
        // If orderDate is absent from the map, both month bounds become null.
        lineDataSummaryQueryParam.setOrderDateMonthEnd(defaultParams.get(orderDate));
        return lineDataSummaryQueryParam;
    }


    /**
     * The order of the add calls sets the key order in getParamKtyList: billDeptId first, then
     * orderDate.
     */
    private void initParamList() {
        paramList = new ArrayList<>();
        paramList.add(billDeptId);
        paramList.add(orderDate);
    }

    @Override
    public List<String> getParamKtyList() {
        // The list itself is returned, not a copy, so callers share one instance.
        return paramList;
    }

    @Override
    public String getDetailModuleListId() {
        return "storeDtl";
    }

    @Override
    public String getReportDataUrl() {
        return "report/selectLineDataTab2Report";
    }

    @Override
    public String getReportDetailUrl() {
        return "report/selectLineDataTab2ReportDtl";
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
