/*
 * Configures a two-level receivable and payable report on permission Z.02.61. getTitleParam builds
 * the summary query, and getReportDetailQueryParam copies the chargeCode value from paramMap into
 * the incoming ReceivableAndPayableQueryParam for the detail path. The single key in paramList is
 * that same chargeCode constant, so the advertised key and the key that is read stay in step.
 * openOrderDetailsOnReportDetails answers true.
 */
package com.prironor.main.modulereport.request.config;

import com.prironor.main.core.util.X;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.cache.SharedPreferencesUser;
import com.prironor.main.modulereport.entity.param.BaseQueryParam;
import com.prironor.main.modulereport.entity.param.ReceivableAndPayableQueryParam;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 应收应付统计表
 */

public class RequestConfigYSYFTJB extends OpenOrderDetailsConfig{


    private List<String> paramList;
    /**
     * Used both as the only entry in paramList and as the key read from paramMap.
     */
    private final String chargeCode="chargeCode";

    private PermissionAccess permissionAccess;
    public RequestConfigYSYFTJB() {

        permissionAccess=new PermissionAccess(X.app());
        initParamList();
    }

    @Override
    public BaseQueryParam getTitleParam() {
        BaseQueryParam baseQueryParam=new BaseQueryParam();
        // Unlike the configs here that call getEmpId, this one uses the signed-in user's employee
        // code as the define-user id.
        baseQueryParam.setDefineUserId(SharedPreferencesUser.getInstance().getUser(X.app()).getEmpCode());
        baseQueryParam.setModule(permissionAccess.getPermissionByCode("Z.02.61").getName());
        baseQueryParam.setModuleCode(permissionAccess.getPermissionByCode("Z.02.61").getName());
        // The summary level uses list id "1"; getDetailModuleListId gives "2" for the detail
        // level.
        baseQueryParam.setModuleListId("1");
        return baseQueryParam;
    }

    @Override
    public BaseQueryParam getReportDetailQueryParam(BaseQueryParam baseQueryParam, Map<String, String> paramMap) {
        // Requires a ReceivableAndPayableQueryParam, or the cast throws ClassCastException. The
        // charge code becomes null when paramMap has no chargeCode entry, and the same object is
        // returned.
        ReceivableAndPayableQueryParam param=(ReceivableAndPayableQueryParam) baseQueryParam;
        param.setChargeCode(paramMap.get(chargeCode));
        return param;
    }

    private void  initParamList() {
        paramList=new ArrayList<>();
        paramList.add(chargeCode);
    }

    /**
     * Built once in the constructor; each call returns that same mutable instance.
     */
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
        return "report/selectReceivableAndPayableReport";
    }

    @Override
    public String getReportDetailUrl() {
        return "report/selectReceivableAndPayableDtlReport";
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
