/*
 * Configures a balance report read from the journal endpoints. Summary data comes from
 * journal/selectFlowAmountListByJournalAmountDtl, and details come from
 * journal/selectJournalAmountDtlList under detail list id "2". The constructor registers the
 * single key flowId, and getReportDetailQueryParam copies its value from the caller's map into a
 * DestinationBalanceQueryParam. The title query uses the logged-in user's employee code and the
 * name of the permission with code Z.02.60. Although it extends OpenOrderDetailsConfig,
 * openOrderDetailsOnReportDetails returns false.
 */
package com.prironor.main.modulereport.request.config;

import com.prironor.main.core.util.X;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.cache.SharedPreferencesUser;
import com.prironor.main.modulereport.entity.param.BaseQueryParam;
import com.prironor.main.modulereport.entity.param.DestinationBalanceQueryParam;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RequestConfigQXYEHZB extends OpenOrderDetailsConfig{

    private List<String> paramList;
    /**
     * This constant is shared by the key list and the detail lookup.
     */
    private  final String flowId = "flowId";
    private PermissionAccess permissionAccess = new PermissionAccess(X.app());

    public RequestConfigQXYEHZB(){
        initParamList();
    }

    @Override
    public BaseQueryParam getTitleParam() {
        BaseQueryParam baseQueryParam = new BaseQueryParam();
        // The employee code is sent, not the employee id used by some sibling configs.
        baseQueryParam.setDefineUserId(SharedPreferencesUser.getInstance().getUser(X.app()).getEmpCode());
        baseQueryParam.setModule(permissionAccess.getPermissionByCode("Z.02.60").getName());
        baseQueryParam.setModuleCode(permissionAccess.getPermissionByCode("Z.02.60").getName());
        baseQueryParam.setModuleListId("1");
        return baseQueryParam;
    }

    @Override
    public BaseQueryParam getReportDetailQueryParam(BaseQueryParam baseQueryParam, Map<String, String> defaultParams) {
        // The caller must pass a DestinationBalanceQueryParam, or this cast throws
        // ClassCastException.
        DestinationBalanceQueryParam destinationBalanceQueryParam = (DestinationBalanceQueryParam)baseQueryParam;
        // An absent flowId entry sets the flow id to null.
        destinationBalanceQueryParam.setFlowId(defaultParams.get(flowId));
        return destinationBalanceQueryParam;
    }

    private void initParamList() {
        paramList = new ArrayList<>();
        paramList.add(flowId);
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
        return "journal/selectFlowAmountListByJournalAmountDtl";
    }

    @Override
    public String getReportDetailUrl() {
        return "journal/selectJournalAmountDtlList";
    }

    @Override
    public boolean getUsetDefaul() {
        return false;
    }

    /**
     * The detail-level flag is explicitly false here, unlike the other OpenOrderDetailsConfig
     * subclasses that set it true.
     */
    @Override
    public boolean openOrderDetailsOnReportDetails() {
        return false;
    }
}
