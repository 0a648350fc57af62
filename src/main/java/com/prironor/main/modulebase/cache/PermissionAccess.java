/*
 * Stores the menu permissions of the logged-in user in TA_PERMISSION and answers whether a
 * permission code is present. The flagged constructor empties the table before a new list is
 * inserted. Checks use the plain constructor and go through getPermissionByCode, so a missing
 * table and an unknown code both count as no permission.
 */
package com.prironor.main.modulebase.cache;

import android.content.Context;

import com.prironor.main.modulebase.entity.bean.HomeMenuPerissionBean;

import java.util.List;

/**
 * TA_PERMISSION: the menu permissions of the logged-in user, replaced after each menu request.
 */
public class PermissionAccess extends BaseTableAccess {

    private static final String TABLE_NAME = SettingAccess.TA_PERMISSION;
    private static final String PERMISSION_ID = "permissionId";
    private static final String PERMISSION_CODE = "permissionCode";
    private static final String NAME = "name";
    private static final String COMPONENT = "component";

    public PermissionAccess(Context context) {
        super(context, TABLE_NAME, PERMISSION_ID, PERMISSION_CODE, NAME, COMPONENT);
    }

    /**
     * Drops and recreates TA_PERMISSION.
     */
    public PermissionAccess(Context context, boolean clearTableData) {
        this(context);
        recreateTable();
    }

    public void insert(List<HomeMenuPerissionBean> beans) {
        insertRows(beans, (values, bean) -> {
            values.put(PERMISSION_ID, bean.getPermissionId());
            values.put(PERMISSION_CODE, bean.getPermissionCode());
            values.put(NAME, bean.getName());
            values.put(COMPONENT, bean.getComponent());
        });
    }

    /**
     * True when at least one row has this code; the full row is read only to test it against null.
     */
    public boolean hasPermissionByCode(String permissionCode) {
        return getPermissionByCode(permissionCode) != null;
    }

    /**
     * Returns null when the user has no permission with this code.
     */
    public HomeMenuPerissionBean getPermissionByCode(String permissionCode) {
        // Exact text match. If the code appears twice, the row inserted first is returned.
        return queryFirst(PERMISSION_CODE + "=?", new String[]{permissionCode}, cursor -> {
            HomeMenuPerissionBean bean = new HomeMenuPerissionBean();
            bean.setPermissionId(getString(cursor, PERMISSION_ID));
            bean.setPermissionCode(getString(cursor, PERMISSION_CODE));
            bean.setName(getString(cursor, NAME));
            bean.setComponent(getString(cursor, COMPONENT));
            return bean;
        });
    }
}
