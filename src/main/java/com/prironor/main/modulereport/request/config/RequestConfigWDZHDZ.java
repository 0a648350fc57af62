/*
 * Configures an account-reconciliation report with department drill-down. getTitleParam builds the
 * title query for the cached user and permission Z.02.44. getParamKtyList exposes the single key
 * deptId, and getReportDetailQueryParam copies that key's value from the row map onto an
 * XLZHDZQueryParam. The URL methods point at the account summary and account detail endpoints.
 * State is a PermissionAccess and a key list, both made in the constructor.
 */
package com.prironor.main.modulereport.request.config;

import com.prironor.main.core.util.X;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.cache.SharedPreferencesUser;
import com.prironor.main.modulereport.entity.param.BaseQueryParam;
import com.prironor.main.modulereport.entity.param.XLZHDZQueryParam;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/*
 * 网点账户对账
 */
public class RequestConfigWDZHDZ implements IRequestConfig {

    /**
     * This one constant is both the key-list entry and the map lookup key, so renaming it changes
     * what the map must hold.
     */
    private final String deptId = "deptId";

    private List<String> paramList;

    private PermissionAccess permissionAccess;

    public RequestConfigWDZHDZ() {
        this.permissionAccess = new PermissionAccess(X.app());
        initParamList();
    }

    @Override
    public BaseQueryParam getTitleParam() {
        BaseQueryParam baseParam = new BaseQueryParam();
        // The user id comes from the cached user's employee id.
        baseParam.setDefineUserId(SharedPreferencesUser.getInstance().getUser(X.app()).getEmpId());
        baseParam.setModule(permissionAccess.getPermissionByCode("Z.02.44").getName());
        baseParam.setModuleCode(permissionAccess.getPermissionByCode("Z.02.44").getName());
        baseParam.setModuleListId("1");
        return baseParam;
    }

    /**
     * The argument must be an XLZHDZQueryParam or the cast throws ClassCastException. It is
     * changed in place and returned. A missing deptId entry leaves the department id null.
     */
    @Override
    public BaseQueryParam getReportDetailQueryParam(BaseQueryParam baseQueryParam, Map<String, String> communalMap) {

        XLZHDZQueryParam xlzhdzQueryParam = (XLZHDZQueryParam) baseQueryParam;
        xlzhdzQueryParam.setDeptId(communalMap.get(deptId));

        return xlzhdzQueryParam;
    }

    private void initParamList() {
        paramList = new ArrayList<>();
        paramList.add(deptId);
    }

    @Override
    public List<String> getParamKtyList() {
        return paramList;
    }

    /**
     * List id "2" for the detail view, against "1" in the title query.
     */
    @Override
    public String getDetailModuleListId() {
        return "2";
    }


    @Override
    public String getReportDataUrl() {
        return "prCenterAccount/selectDeptAccount";
    }

    @Override
    public String getReportDetailUrl() {
        return "prCenterAccount/selectDeptAccountDtl";
    }

    @Override
    public boolean getUsetDefaul() {
        return false;
    }
}
