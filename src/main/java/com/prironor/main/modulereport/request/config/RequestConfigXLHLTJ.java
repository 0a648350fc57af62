/*
 * Configures a line cargo-volume report whose rows drill down by billing department and month,
 * with order details openable from detail rows. getTitleParam builds the title query for the
 * cached user and permission Z.02.52 with list id "cargo". getReportDetailQueryParam reads the two
 * keys listed by getParamKtyList from the row map and fills a LineDataSummaryQueryParam for the
 * detail endpoint.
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

/*
 * 线路货量统计
 */
public class RequestConfigXLHLTJ extends OpenOrderDetailsConfig {

    /**
     * Each key constant is used both in the key list and in the map lookup, so the two stay in
     * step.
     */
    private final String billDeptId = "billDeptId";
    private final String orderDate = "orderDate";

    private List<String> paramList;

    private PermissionAccess permissionAccess;

    public RequestConfigXLHLTJ() {
        this.permissionAccess = new PermissionAccess(X.app());
        initParamList();
    }

    @Override
    public BaseQueryParam getTitleParam() {
        BaseQueryParam baseParam = new BaseQueryParam();
        baseParam.setDefineUserId(SharedPreferencesUser.getInstance().getUser(X.app()).getEmpId());
        baseParam.setModule(permissionAccess.getPermissionByCode("Z.02.52").getName());
        baseParam.setModuleCode(permissionAccess.getPermissionByCode("Z.02.52").getName());
        baseParam.setModuleListId("cargo");
        return baseParam;
    }

    /**
     * The argument must be a LineDataSummaryQueryParam or the cast throws. The one orderDate value
     * is written as both start and end month, so if the map holds orderDate = v, the detail range
     * is v to v, a single month. Missing keys store null.
     */
    @Override
    public BaseQueryParam getReportDetailQueryParam(BaseQueryParam baseQueryParam, Map<String, String> communalMap) {

        LineDataSummaryQueryParam queryParam = (LineDataSummaryQueryParam) baseQueryParam;
        queryParam.setBillDeptId(communalMap.get(billDeptId));
        queryParam.setOrderDateMonthBgn(communalMap.get(orderDate));
        queryParam.setOrderDateMonthEnd(communalMap.get(orderDate));

        return queryParam;
    }

    /**
     * Keys are added in the order billDeptId then orderDate.
     */
    private void initParamList() {
        paramList = new ArrayList<>();
        paramList.add(billDeptId);
        paramList.add(orderDate);
    }

    @Override
    public List<String> getParamKtyList() {
        return paramList;
    }

    @Override
    public String getDetailModuleListId() {
        return "cargoDtl";
    }

    @Override
    public String getReportDataUrl() {
        return "report/selectLineDataTab3Report";
    }

    @Override
    public String getReportDetailUrl() {
        return "report/selectLineDataTab3ReportDtl";
    }

    @Override
    public boolean getUsetDefaul() {
        return false;
    }

    /**
     * Returns true so order details can be opened from the detail rows.
     */
    @Override
    public boolean openOrderDetailsOnReportDetails() {
        return true;
    }
}
