/*
 * Configures a line profit report that drills down by department and profit date. getTitleParam
 * builds the title query for permission Z.02.16 with the fixed user id "1".
 * getReportDetailQueryParam takes both keys from getParamKtyList out of the row map and sets them
 * on a LineProfitDtlQueryParam for the detail endpoint. The PermissionAccess and the two-key list
 * are made once in the constructor.
 */
package com.prironor.main.modulereport.request.config;

import com.prironor.main.core.util.X;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulereport.entity.param.BaseQueryParam;
import com.prironor.main.modulereport.entity.param.LineProfitDtlQueryParam;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * @desc 线路利润分成
 */
public class RequestConfigXLLRFC implements IRequestConfig {

    /**
     * These constants serve both as key-list entries and as map lookup keys.
     */
    private final String deptId = "deptId";
    private final String profitDate = "profitDate";

    private List<String> paramList;
    private PermissionAccess permissionAccess;

    public RequestConfigXLLRFC() {
        this.permissionAccess = new PermissionAccess(X.app());
        initParamList();
    }

    @Override
    public BaseQueryParam getTitleParam() {
        BaseQueryParam baseParam = new BaseQueryParam();
        // The constant user id 1 is sent, not the cached employee id.
        baseParam.setDefineUserId("1");
        baseParam.setModule(permissionAccess.getPermissionByCode("Z.02.16").getName());
        baseParam.setModuleCode(permissionAccess.getPermissionByCode("Z.02.16").getName());
        baseParam.setModuleListId("1");
        return baseParam;
    }

    /**
     * The argument must be a LineProfitDtlQueryParam or the cast throws ClassCastException. Both
     * fields are set on the same object, which is returned. Any key absent from the map yields a
     * null field.
     */
    @Override
    public BaseQueryParam getReportDetailQueryParam(BaseQueryParam baseQueryParam, Map<String, String> communalMap) {

        LineProfitDtlQueryParam queryParam = (LineProfitDtlQueryParam) baseQueryParam;
        queryParam.setDeptId(communalMap.get(deptId));
        queryParam.setProfitDate(communalMap.get(profitDate));

        return queryParam;
    }

    private void initParamList() {
        paramList = new ArrayList<>();
        paramList.add(deptId);
        paramList.add(profitDate);
    }

    @Override
    public List<String> getParamKtyList() {
        return paramList;
    }

    /**
     * List id "2" is used for the detail view, while the title uses "1".
     */
    @Override
    public String getDetailModuleListId() {
        return "2";
    }


    @Override
    public String getReportDataUrl() {
        return "lineProfit/selectLineProfitDtlList";
    }

    @Override
    public String getReportDetailUrl() {
        return "lineProfit/selectLineProfitDtl";
    }

    @Override
    public boolean getUsetDefaul() {
        return false;
    }

}
