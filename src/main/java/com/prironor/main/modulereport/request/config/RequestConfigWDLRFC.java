/*
 * Configures a profit report that drills down by department. getTitleParam builds the title query
 * for permission Z.02.29 with the fixed user id "1". getReportDetailQueryParam copies the deptId
 * value from the row map onto a StatisticsDeptProfitDtlParam, and the two URL methods name the
 * summary and detail endpoints. The key list and PermissionAccess are set up in the constructor.
 */
package com.prironor.main.modulereport.request.config;

import com.prironor.main.core.util.X;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulereport.entity.param.BaseQueryParam;
import com.prironor.main.modulereport.entity.param.StatisticsDeptProfitDtlParam;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * @desc 网点利润分成
 */
public class RequestConfigWDLRFC implements IRequestConfig {

    /**
     * This one constant is both the key-list entry and the map lookup key.
     */
    private final String deptId = "deptId";

    private List<String> paramList;
    private PermissionAccess permissionAccess;

    public RequestConfigWDLRFC() {
        this.permissionAccess = new PermissionAccess(X.app());
        initParamList();
    }


    @Override
    public BaseQueryParam getTitleParam() {
        BaseQueryParam baseParam = new BaseQueryParam();
        // The user id is the constant string 1 here, not the cached employee id.
        baseParam.setDefineUserId("1");
        baseParam.setModule(permissionAccess.getPermissionByCode("Z.02.29").getName());
        baseParam.setModuleCode(permissionAccess.getPermissionByCode("Z.02.29").getName());
        baseParam.setModuleListId("1");
        return baseParam;
    }

    /**
     * The argument must be a StatisticsDeptProfitDtlParam or the cast throws. The same object is
     * updated and returned, with a null department id when deptId is missing from the map.
     */
    @Override
    public BaseQueryParam getReportDetailQueryParam(BaseQueryParam baseQueryParam, Map<String, String> communalMap) {

        StatisticsDeptProfitDtlParam profitDtlParam = (StatisticsDeptProfitDtlParam) baseQueryParam;
        profitDtlParam.setDeptId(communalMap.get(deptId));

        return profitDtlParam;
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
     * The detail view uses list id "2", while getTitleParam uses "1".
     */
    @Override
    public String getDetailModuleListId() {
        return "2";
    }


    @Override
    public String getReportDataUrl() {
        return "deptProfit/statisticsDeptProfitDtl";
    }

    @Override
    public String getReportDetailUrl() {
        return "deptProfit/selectDeptProfitDtlByDeptIdAndDate";
    }

    @Override
    public boolean getUsetDefaul() {
        return false;
    }
}
