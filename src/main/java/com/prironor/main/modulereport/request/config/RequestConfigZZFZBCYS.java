/*
 * Configures a two-level carrier report on permission Z.02.54 and extends OpenOrderDetailsConfig.
 * The summary query carries the signed-in user's employee id and list id "carrier"; the detail
 * level uses list id "dtl". getReportDetailQueryParam copies carrierId from paramMap into the
 * incoming TransferProportionQueryParam before the detail path is called. paramList advertises
 * that same key, and openOrderDetailsOnReportDetails answers true.
 */
package com.prironor.main.modulereport.request.config;

import com.prironor.main.core.util.X;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.cache.SharedPreferencesUser;
import com.prironor.main.modulereport.entity.param.BaseQueryParam;
import com.prironor.main.modulereport.entity.param.TransferProportionQueryParam;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 中转分支比统计表
 */

public class RequestConfigZZFZBCYS extends OpenOrderDetailsConfig{

    private List<String> paramList;
    /**
     * The only entry of paramList and the key read from paramMap, so the two stay in step.
     */
    private final String carrierId="carrierId";

    private PermissionAccess permissionAccess;
    public RequestConfigZZFZBCYS() {

        permissionAccess=new PermissionAccess(X.app());
        initParamList();
    }

    @Override
    public BaseQueryParam getTitleParam() {
        BaseQueryParam baseQueryParam=new BaseQueryParam();
        // The define-user id comes from the signed-in user's employee id.
        baseQueryParam.setDefineUserId(SharedPreferencesUser.getInstance().
                getUser(X.app()).getEmpId());
        // Module and module code both receive the Z.02.54 permission name.
        baseQueryParam.setModule(permissionAccess.getPermissionByCode("Z.02.54").getName());
        baseQueryParam.setModuleCode(permissionAccess.getPermissionByCode("Z.02.54").getName());
        baseQueryParam.setModuleListId("carrier");
        return baseQueryParam;
    }

    @Override
    public BaseQueryParam getReportDetailQueryParam(BaseQueryParam baseQueryParam, Map<String, String> paramMap) {
        // The incoming query must be a TransferProportionQueryParam, or the cast throws
        // ClassCastException. It is updated in place, and a missing carrierId entry sets the field
        // to null.
        TransferProportionQueryParam param=(TransferProportionQueryParam) baseQueryParam;
        param.setCarrierId(paramMap.get(carrierId));
        return param;
    }

    private void  initParamList() {
        paramList=new ArrayList<>();
        paramList.add(carrierId);
    }

    /**
     * The same list built by the constructor is returned on every call.
     */
    @Override
    public List<String> getParamKtyList() {
        return paramList;
    }

    @Override
    public String getDetailModuleListId() {
        return "dtl";
    }

    @Override
    public String getReportDataUrl() {
        return "report/selectTransferProportionReport";
    }

    @Override
    public String getReportDetailUrl() {
        return "report/selectTransferProportionReportDtl";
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
