/*
 * Configures the subject profit report, which returns an empty string as its data path and reads
 * rows from bookReport/subjectProfitDtlBySubject under detail list id "3". The constructor
 * registers the single key dtlType. The list from getParamKtyList and the lookup in
 * getReportDetailQueryParam share that key, so the chosen dtlType is copied into a
 * SubjectProfitQueryParam. The title query uses the logged-in user's employee code, not the
 * employee id, and openOrderDetailsOnReportDetails is true.
 */
package com.prironor.main.modulereport.request.config;

import com.prironor.main.core.util.X;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.cache.SharedPreferencesUser;
import com.prironor.main.modulereport.entity.param.BaseQueryParam;
import com.prironor.main.modulereport.entity.param.SubjectProfitQueryParam;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RequestConfigLRB extends OpenOrderDetailsConfig{

    private List<String> paramList;
    /**
     * This constant is both the published key and the map key read back, so renaming it changes
     * both.
     */
    private final String dtlType = "dtlType";
    private PermissionAccess permissionAccess = new PermissionAccess(X.app());

    public RequestConfigLRB() {
        initParamList();
    }

    @Override
    public BaseQueryParam getTitleParam() {
        BaseQueryParam baseQueryParam = new BaseQueryParam();
        // The employee code is sent here; switching to getEmpId would send a different identifier.
        baseQueryParam.setDefineUserId(SharedPreferencesUser.getInstance().getUser(X.app()).getEmpCode());
        baseQueryParam.setModule(permissionAccess.getPermissionByCode("Z.02.62").getName());
        baseQueryParam.setModuleCode(permissionAccess.getPermissionByCode("Z.02.62").getName());
        baseQueryParam.setModuleListId("1");
        return baseQueryParam;
    }

    @Override
    public BaseQueryParam getReportDetailQueryParam(BaseQueryParam baseQueryParam, Map<String, String> defaultParams) {
        // The caller must pass a SubjectProfitQueryParam, or this cast throws ClassCastException.
        SubjectProfitQueryParam subjectProfitQueryParam = (SubjectProfitQueryParam)baseQueryParam;
        // An absent dtlType entry sets the field to null.
        subjectProfitQueryParam.setDtlType(defaultParams.get(dtlType));
        return subjectProfitQueryParam;
    }
    private void initParamList() {
        paramList = new ArrayList<>();
        paramList.add(dtlType);
    }

    @Override
    public List<String> getParamKtyList() {
        return paramList;
    }

    @Override
    public String getDetailModuleListId() {
        return "3";
    }

    @Override
    public String getReportDataUrl() {
        // The data path is an empty string, not null, so callers that test for null still see a
        // value.
        return "";
    }

    @Override
    public String getReportDetailUrl() {
        return "bookReport/subjectProfitDtlBySubject";
    }
    @Override
    public boolean getUsetDefaul() {
        return false;
    }

    /**
     * The detail-level flag is turned on, while openOrderDetailsOnReport is not overridden.
     */
    @Override
    public boolean openOrderDetailsOnReportDetails() {
        return true;
    }
}
