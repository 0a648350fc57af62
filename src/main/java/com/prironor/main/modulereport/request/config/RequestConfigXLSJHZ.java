/*
 * Configures a line data summary report that drills down by discount department and month, with
 * order details openable from detail rows. getTitleParam builds the title query for the cached
 * user and permission Z.02.50 with list id "line". getParamKtyList lists discDeptId and orderDate.
 * getReportDetailQueryParam reads those keys from the row map onto a LineDataSummaryQueryParam for
 * the "Tab1" detail endpoint with list id "lineDtl". The constructor sets up both fields.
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
 * 线路数据汇总
 */
public class RequestConfigXLSJHZ extends OpenOrderDetailsConfig {

    /**
     * Each constant is both a key-list entry and the map lookup key.
     */
    private final String discDeptId = "discDeptId";
    private final String orderDate = "orderDate";

    private List<String> paramList;

    private PermissionAccess permissionAccess;

    public RequestConfigXLSJHZ() {
        this.permissionAccess = new PermissionAccess(X.app());
        initParamList();
    }

    @Override
    public BaseQueryParam getTitleParam() {
        BaseQueryParam baseParam = new BaseQueryParam();
        baseParam.setDefineUserId(SharedPreferencesUser.getInstance().getUser(X.app()).getEmpId());
        baseParam.setModule(permissionAccess.getPermissionByCode("Z.02.50").getName());
        baseParam.setModuleCode(permissionAccess.getPermissionByCode("Z.02.50").getName());
        baseParam.setModuleListId("line");
        return baseParam;
    }

    /**
     * The argument must be a LineDataSummaryQueryParam or the cast throws. The one orderDate value
     * fills both start and end month, so an entry orderDate = v limits the detail to month v
     * alone. Missing keys give null fields. The object is changed in place.
     */
    @Override
    public BaseQueryParam getReportDetailQueryParam(BaseQueryParam baseQueryParam, Map<String, String> communalMap) {

        LineDataSummaryQueryParam linePayMentAccountQueryParam = (LineDataSummaryQueryParam) baseQueryParam;
        linePayMentAccountQueryParam.setDiscDeptId(communalMap.get(discDeptId));
        linePayMentAccountQueryParam.setOrderDateMonthBgn(communalMap.get(orderDate));
        linePayMentAccountQueryParam.setOrderDateMonthEnd(communalMap.get(orderDate));
        return linePayMentAccountQueryParam;
    }

    /**
     * Keys are added in the order discDeptId then orderDate.
     */
    private void initParamList() {
        paramList = new ArrayList<>();
        paramList.add(discDeptId);
        paramList.add(orderDate);
    }

    @Override
    public List<String> getParamKtyList() {
        return paramList;
    }

    @Override
    public String getDetailModuleListId() {
        return "lineDtl";
    }

    @Override
    public String getReportDataUrl() {
        return "report/selectLineDataTab1Report";
    }

    @Override
    public String getReportDetailUrl() {
        return "report/selectLineDataTab1ReportDtl";
    }

    @Override
    public boolean getUsetDefaul() {
        return false;
    }

    /**
     * Returns true so order details open from detail rows.
     */
    @Override
    public boolean openOrderDetailsOnReportDetails() {
        return true;
    }
}
