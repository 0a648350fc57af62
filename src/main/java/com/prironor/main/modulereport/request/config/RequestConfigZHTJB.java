/*
 * Configures a two-level transfer report on permission Z.02.39 and extends OpenOrderDetailsConfig.
 * getTitleParam builds the summary query, and getReportDetailQueryParam copies transDeptId from
 * paramMap into the incoming ZHTJBQueryParam for the detail path. paramList advertises that same
 * key, and openOrderDetailsOnReportDetails answers true.
 */
package com.prironor.main.modulereport.request.config;

import com.prironor.main.core.util.X;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulereport.entity.param.BaseQueryParam;
import com.prironor.main.modulereport.entity.param.ZHTJBQueryParam;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 中转统计表
 */

public class RequestConfigZHTJB extends OpenOrderDetailsConfig{


    private List<String> paramList;
    /**
     * Used both as paramList's only element and as the key read in the detail step.
     */
    private final String transDeptId="transDeptId";

    private PermissionAccess permissionAccess;
    public RequestConfigZHTJB() {

        permissionAccess=new PermissionAccess(X.app());
        initParamList();
    }

    @Override
    public BaseQueryParam getTitleParam() {
        BaseQueryParam baseQueryParam=new BaseQueryParam();
        // The user id is fixed at "1". Module, module code and module list id all carry the
        // Z.02.39 permission name, which is looked up three times.
        baseQueryParam.setDefineUserId("1");
        baseQueryParam.setModule(permissionAccess.getPermissionByCode("Z.02.39").getName());
        baseQueryParam.setModuleCode(permissionAccess.getPermissionByCode("Z.02.39").getName());
        baseQueryParam.setModuleListId(permissionAccess.getPermissionByCode("Z.02.39").getName());
        return baseQueryParam;
    }

    @Override
    public BaseQueryParam getReportDetailQueryParam(BaseQueryParam baseQueryParam, Map<String, String> paramMap) {
        // Requires a ZHTJBQueryParam, or the cast throws ClassCastException. The same object comes
        // back with transDeptId set, or set to null if paramMap has no such key.
        ZHTJBQueryParam param=(ZHTJBQueryParam)baseQueryParam;
        param.setTransDeptId(paramMap.get(transDeptId));
        return param;
    }

    private void  initParamList() {
        paramList=new ArrayList<>();
        paramList.add(transDeptId);
    }

    /**
     * The list is created once by the constructor; the same instance is returned every time.
     */
    @Override
    public List<String> getParamKtyList() {
        return paramList;
    }

    @Override
    public String getDetailModuleListId() {
        return "transferDtlReport";
    }

    @Override
    public String getReportDataUrl() {
        return "report/transferSumReport";
    }

    @Override
    public String getReportDetailUrl() {
        return "report/transferDtlReport";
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
