/*
 * Configures a two-level report. getTitleParam builds the summary query for permission Z.02.10,
 * and getReportDetailQueryParam turns values from paramMap into the detail query sent to the
 * detail path. The two keys in paramList, paidDeptId and datea, are the same constants the detail
 * step reads, so the keys a caller is told to supply always match the ones looked up. This config
 * answers true to getUsetDefaul, while every other config in this package answers false.
 */
package com.prironor.main.modulereport.request.config;

import com.prironor.main.core.util.X;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulereport.entity.param.BaseQueryParam;
import com.prironor.main.modulereport.entity.param.ReimbursemenStatisticsQueryParam;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Describe:汇款回款统计
 */

public class RequestConfigYHKTJ  extends PageRequestConfig{


    /**
     * Filled once by the constructor; every getParamKtyList call returns this same list instance.
     */
    private List<String> paramList;
    private final String paidDeptId="paidDeptId";
    private final String datea="datea";

    private PermissionAccess permissionAccess;

    public RequestConfigYHKTJ() {

        // The key fields are final and initialised before the constructor body runs, so
        // initParamList already sees their values.
        permissionAccess=new PermissionAccess(X.app());

        initParamList();
    }

    @Override
    public BaseQueryParam getTitleParam() {
        BaseQueryParam baseQueryParam=new BaseQueryParam();
        // The user id is fixed at "1" instead of coming from the signed-in user. Module, module
        // code and module list id all carry the Z.02.10 permission name.
        baseQueryParam.setDefineUserId("1");
        baseQueryParam.setModule(permissionAccess.getPermissionByCode("Z.02.10").getName());
        baseQueryParam.setModuleCode(permissionAccess.getPermissionByCode("Z.02.10").getName());
        baseQueryParam.setModuleListId(permissionAccess.getPermissionByCode("Z.02.10").getName());
        return baseQueryParam;
    }

    @Override
    public BaseQueryParam getReportDetailQueryParam(BaseQueryParam baseQueryParam, Map<String, String> paramMap) {
        // The caller must pass a ReimbursemenStatisticsQueryParam, or the cast throws
        // ClassCastException. The object is updated in place and returned, and a key absent from
        // paramMap sets its field to null.
        ReimbursemenStatisticsQueryParam param=(ReimbursemenStatisticsQueryParam) baseQueryParam;
        param.setPaidDeptId(paramMap.get(paidDeptId));
        param.setChargeDate(paramMap.get(datea));
        return param;
    }

    private void  initParamList() {
        paramList=new ArrayList<>();
        paramList.add(paidDeptId);
        paramList.add(datea);
    }

    @Override
    public List<String> getParamKtyList() {
        return paramList;
    }

    @Override
    public String getDetailModuleListId() {
        return "deptPaymentReportDtl";
    }

    @Override
    public String getReportDataUrl() {
        return "orderHdrRvk/reimbursementStatistics";
    }

    @Override
    public String getReportDetailUrl() {
        return "orderHdrRvk/reimbursementStatisticsDtl";
    }




    /**
     * True only in this config of the package.
     */
    @Override
    public boolean getUsetDefaul() {
        return true;
    }
}
