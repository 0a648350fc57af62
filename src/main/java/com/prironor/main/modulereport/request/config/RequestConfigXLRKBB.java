/*
 * Configures a line warehousing report with no detail level. getTitleParam builds the title query
 * for the cached user and permission Z.02.40, and getReportDataUrl names the row endpoint. The
 * detail URL, detail list id and key list are all null, and the detail query is returned
 * unchanged. Order details open straight from the report rows instead.
 */
package com.prironor.main.modulereport.request.config;

import com.prironor.main.core.util.X;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.cache.SharedPreferencesUser;
import com.prironor.main.modulereport.entity.param.BaseQueryParam;

import java.util.List;
import java.util.Map;

/*
 * 线路入库报表
 */
public class RequestConfigXLRKBB extends OpenOrderDetailsConfig {


    /**
     * Created in the constructor and read only in getTitleParam.
     */
    private PermissionAccess permissionAccess;


    public RequestConfigXLRKBB() {
        this.permissionAccess = new PermissionAccess(X.app());
    }

    @Override
    public BaseQueryParam getTitleParam() {
        BaseQueryParam baseParam = new BaseQueryParam();
        baseParam.setDefineUserId(SharedPreferencesUser.getInstance().getUser(X.app()).getEmpId());
        baseParam.setModule(permissionAccess.getPermissionByCode("Z.02.40").getName());
        baseParam.setModuleCode(permissionAccess.getPermissionByCode("Z.02.40").getName());
        baseParam.setModuleListId("1");
        return baseParam;
    }

    /**
     * Nothing is read from the map, since this report has no detail keys.
     */
    @Override
    public BaseQueryParam getReportDetailQueryParam(BaseQueryParam baseQueryParam, Map<String, String> communalMap) {
        return baseQueryParam;
    }

    @Override
    public String getReportDetailUrl() {
        return null;
    }

    @Override
    public String getDetailModuleListId() {
        return null;
    }

    @Override
    public List<String> getParamKtyList() {
        return null;
    }

    @Override
    public String getReportDataUrl() {
        return "report/selectLineWarehousingReport";
    }

    @Override
    public boolean getUsetDefaul() {
        return false;
    }

    /**
     * Returns true so order details open from the main report rows, because there is no detail
     * view to open them from.
     */
    @Override
    public boolean openOrderDetailsOnReport() {
        return true;
    }
}
