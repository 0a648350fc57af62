/*
 * Configures the delivery proportion report, with summary data from
 * report/selectDeliveryProportionReport and details from report/selectDeliveryProportionReportDtl
 * under detail list id "2". The constructor registers the single key discDeptId.
 * getReportDetailQueryParam copies the map's value for that key into a
 * DeliveryProportionQueryParam, so the detail query carries the department of the chosen row. The
 * title query uses the logged-in user's employee id, list id "1" and the name of the permission
 * with code Z.02.53, and openOrderDetailsOnReportDetails is true.
 */
package com.prironor.main.modulereport.request.config;

import com.prironor.main.core.util.X;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.cache.SharedPreferencesUser;
import com.prironor.main.modulereport.entity.param.BaseQueryParam;
import com.prironor.main.modulereport.entity.param.DeliveryProportionQueryParam;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RequestConfigPSFZB extends OpenOrderDetailsConfig{

    private List<String> paramList;
    /**
     * The same constant names the key in the published list and in the map lookup.
     */
    private final String discDeptId = "discDeptId";
    private PermissionAccess permissionAccess = new PermissionAccess(X.app());

    public RequestConfigPSFZB(){
        initParamList();
    }

    @Override
    public BaseQueryParam getTitleParam() {
        BaseQueryParam baseQueryParam = new BaseQueryParam();
        // The employee id is read from the SharedPreferencesUser singleton when the title is
        // built, not when this config is created.
        baseQueryParam.setDefineUserId(SharedPreferencesUser.getInstance().getUser(X.app()).getEmpId());
        baseQueryParam.setModule(permissionAccess.getPermissionByCode("Z.02.53").getName());
        baseQueryParam.setModuleCode(permissionAccess.getPermissionByCode("Z.02.53").getName());
        baseQueryParam.setModuleListId("1");
        return baseQueryParam;
    }

    @Override
    public BaseQueryParam getReportDetailQueryParam(BaseQueryParam baseQueryParam, Map<String, String> defaultParams) {
        // The caller must pass a DeliveryProportionQueryParam, or this cast throws
        // ClassCastException.
        DeliveryProportionQueryParam deliveryProportionQueryParam = (DeliveryProportionQueryParam)baseQueryParam;
        // A map without discDeptId sets the department to null.
        deliveryProportionQueryParam.setDiscDeptId(defaultParams.get(discDeptId));
        return deliveryProportionQueryParam;
    }

    private void initParamList() {
        paramList = new ArrayList<>();
        paramList.add(discDeptId);
    }

    @Override
    public List<String> getParamKtyList() {
        return paramList;
    }

    @Override
    public String getDetailModuleListId() {
        return "2";
    }

    @Override
    public String getReportDataUrl() {
        return "report/selectDeliveryProportionReport";
    }

    @Override
    public String getReportDetailUrl() {
        return "report/selectDeliveryProportionReportDtl";
    }

    @Override
    public boolean getUsetDefaul() {
        return false;
    }

    /**
     * Only the detail-level flag is turned on here.
     */
    @Override
    public boolean openOrderDetailsOnReportDetails() {
        return true;
    }
}
