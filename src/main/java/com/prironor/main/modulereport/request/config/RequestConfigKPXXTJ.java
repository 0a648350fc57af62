/*
 * Describes a report with only a summary level, whose data comes from
 * report/orderBillDeptCountByDiscDept. The title query takes its module, module code and list id
 * all from the name of the permission with code Z.02.07. Every detail-related method returns null:
 * the detail query, detail path, detail list id and key list.
 */
package com.prironor.main.modulereport.request.config;

import com.prironor.main.core.util.X;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulereport.entity.param.BaseQueryParam;

import java.util.List;
import java.util.Map;

public class RequestConfigKPXXTJ  implements IRequestConfig{
    private PermissionAccess permissionAccess = new PermissionAccess(X.app());

    @Override
    public BaseQueryParam getTitleParam() {
        BaseQueryParam baseQueryParam = new BaseQueryParam();
        // The user id is the fixed string "1", not the logged-in user's id.
        baseQueryParam.setDefineUserId("1");
        baseQueryParam.setModule(permissionAccess.getPermissionByCode("Z.02.07").getName());
        baseQueryParam.setModuleCode(permissionAccess.getPermissionByCode("Z.02.07").getName());
        // Instead of a literal list id, this config reuses the permission name as the list id.
        baseQueryParam.setModuleListId(permissionAccess.getPermissionByCode("Z.02.07").getName());
        return baseQueryParam;

    }

    @Override
    public BaseQueryParam getReportDetailQueryParam(BaseQueryParam baseQueryParam, Map<String, String> defaultParams) {
        // No detail query is built, and defaultParams is not read.
        return null;
    }

    @Override
    public String getReportDetailUrl() {
        return null;
    }

    @Override
    public String getDetailModuleListId() {
        return null;
    }

    @Override
    public List<String> getParamKtyList() {
        return null;
    }

    @Override
    public String getReportDataUrl() {
        return "report/orderBillDeptCountByDiscDept";
    }

    @Override
    public boolean getUsetDefaul() {
        return false;
    }
}
