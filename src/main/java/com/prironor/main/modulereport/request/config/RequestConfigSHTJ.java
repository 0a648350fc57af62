/*
 * Configures a receipt summary report. Summary data comes from report/orderRcvSumReport and
 * details from report/orderRcvDtlReport under list id "orderRcvDtlReport". The constructor
 * registers the key billDeptId, and getReportDetailQueryParam copies its value from the caller's
 * map into an OrderRcvSumReportQueryParam. The title query uses the fixed user id "1" and takes
 * module, module code and list id from the name of the permission with code Z.02.01.
 * openOrderDetailsOnReportDetails is true.
 */
package com.prironor.main.modulereport.request.config;

import com.prironor.main.core.util.X;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulereport.entity.param.BaseQueryParam;
import com.prironor.main.modulereport.entity.param.OrderRcvSumReportQueryParam;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RequestConfigSHTJ extends OpenOrderDetailsConfig {

    private List<String> paramList;
    /**
     * This constant is both the published key and the lookup key, so renaming it affects both.
     */
    private  final String billDeptId = "billDeptId";
    private PermissionAccess permissionAccess = new PermissionAccess(X.app());

    public RequestConfigSHTJ() {
        initParamList();
    }

    @Override
    public BaseQueryParam getTitleParam() {
        BaseQueryParam baseQueryParam = new BaseQueryParam();
        baseQueryParam.setDefineUserId("1");
        baseQueryParam.setModule(permissionAccess.getPermissionByCode("Z.02.01").getName());
        baseQueryParam.setModuleCode(permissionAccess.getPermissionByCode("Z.02.01").getName());
        // The permission name also serves as the list id, with a separate lookup for each of the
        // three fields.
        baseQueryParam.setModuleListId(permissionAccess.getPermissionByCode("Z.02.01").getName());
        return baseQueryParam;
    }

    @Override
    public BaseQueryParam getReportDetailQueryParam(BaseQueryParam baseQueryParam, Map<String, String> defaultParams) {
        // The caller must pass an OrderRcvSumReportQueryParam, or this cast throws
        // ClassCastException.
        OrderRcvSumReportQueryParam orderRcvSumReportQueryParam = (OrderRcvSumReportQueryParam)baseQueryParam;
        // If billDeptId is absent, the department is set to null.
        orderRcvSumReportQueryParam.setBillDeptId(defaultParams.get(billDeptId));
        return orderRcvSumReportQueryParam;
    }

    private void initParamList() {
        paramList = new ArrayList<>();
        paramList.add(billDeptId);
    }

    @Override
    public List<String> getParamKtyList() {
        // The list itself is returned, so changes by a caller persist.
        return paramList;
    }

    @Override
    public String getDetailModuleListId() {
        return "orderRcvDtlReport";
    }

    @Override
    public String getReportDataUrl() {
        return "report/orderRcvSumReport";
    }

    @Override
    public String getReportDetailUrl() {
        return "report/orderRcvDtlReport";
    }

    @Override
    public boolean getUsetDefaul() {
        return false;
    }

    /**
     * Only the detail-level flag is turned on.
     */
    @Override
    public boolean openOrderDetailsOnReportDetails() {
        return true;
    }
}
