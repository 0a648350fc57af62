/*
 * Configures a report with a summary and a per-department detail view, where order details can
 * open from detail rows. getTitleParam builds the title query from the cached user and permission
 * Z.02.05. getParamKtyList names the single key, discDeptId, that getReportDetailQueryParam reads
 * from its map and writes onto the query sent to getReportDetailUrl. The key list is built once in
 * the constructor.
 */
package com.prironor.main.modulereport.request.config;

import com.prironor.main.core.util.X;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.cache.SharedPreferencesUser;
import com.prironor.main.modulereport.entity.param.BaseQueryParam;
import com.prironor.main.modulereport.entity.param.CustSigninSumReportQueryParam;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/*
 * 提货统计
 */
public class RequestConfigTHTJ extends OpenOrderDetailsConfig {

    /**
     * This one constant is both the key-list entry and the map lookup key, so the two always
     * match.
     */
    private final String discDeptId = "discDeptId";

    /**
     * Returned by reference from getParamKtyList, so a change made by a caller stays for later
     * calls.
     */
    private List<String> paramList;

    private PermissionAccess permissionAccess;

    public RequestConfigTHTJ() {
        this.permissionAccess = new PermissionAccess(X.app());
        initParamList();
    }

    @Override
    public BaseQueryParam getTitleParam() {
        BaseQueryParam baseParam = new BaseQueryParam();
        baseParam.setDefineUserId(SharedPreferencesUser.getInstance().getUser(X.app()).getEmpId());
        baseParam.setModule(permissionAccess.getPermissionByCode("Z.02.05").getName());
        baseParam.setModuleCode(permissionAccess.getPermissionByCode("Z.02.05").getName());
        // All three fields take the permission's name, including the list id.
        baseParam.setModuleListId(permissionAccess.getPermissionByCode("Z.02.05").getName());
        return baseParam;
    }

    /**
     * There is no type check, so the argument must be a CustSigninSumReportQueryParam or the cast
     * throws ClassCastException. The same object is changed and returned. If discDeptId is absent
     * from a standard map, null is stored as the department id.
     */
    @Override
    public BaseQueryParam getReportDetailQueryParam(BaseQueryParam baseQueryParam, Map<String, String> communalMap) {

        CustSigninSumReportQueryParam custSigninSumReportQueryParam = (CustSigninSumReportQueryParam) baseQueryParam;
        custSigninSumReportQueryParam.setDiscDeptId(communalMap.get(discDeptId));

        return custSigninSumReportQueryParam;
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
        return "custSigninDtlReport";
    }

    @Override
    public String getReportDataUrl() {
        return "report/custSigninSumReport";
    }

    @Override
    public String getReportDetailUrl() {
        return "report/custSigninDtlReport";
    }

    @Override
    public boolean getUsetDefaul() {
        return false;
    }

    /**
     * Returns true so order details can be opened from this report's detail rows.
     */
    @Override
    public boolean openOrderDetailsOnReportDetails() {
        return true;
    }
}
