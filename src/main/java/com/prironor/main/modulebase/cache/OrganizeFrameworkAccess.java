/*
 * Caches organisation framework nodes in BA_ORGANIZE, each linked to its parent by parentId. The
 * table is written here but never read. The only constructor drops and recreates the table, so
 * each instance starts empty and insert loads the new list in one transaction.
 */
package com.prironor.main.modulebase.cache;

import android.content.Context;

import com.prironor.main.modulebase.entity.bean.OrganizeFrameworkBean;

import java.util.List;

/**
 * BA_ORGANIZE: the organisation framework nodes, replaced by
 * UpdatePresenter.updateOrganizeFrameworkBook.
 */
public class OrganizeFrameworkAccess extends BaseTableAccess {

    private static final String ORGANIZE_ID = "organizeId";
    private static final String ORGANIZE_NAME = "organizeName";
    private static final String ORGANIZE_TYPE = "organizeType";
    private static final String PARENT_ID = "parentId";

    /**
     * Drops and recreates BA_ORGANIZE.
     */
    public OrganizeFrameworkAccess(Context context, boolean clearTableData) {
        super(context, SettingAccess.BA_ORGANIZE, ORGANIZE_ID, ORGANIZE_NAME, ORGANIZE_TYPE, PARENT_ID);
        recreateTable();
    }

    public void insert(List<OrganizeFrameworkBean> beans) {
        // If a bean throws while its row is written, insertRows ends with the batch rolled back
        // and reports no error.
        insertRows(beans, (values, bean) -> {
            values.put(ORGANIZE_ID, bean.getOrganizeId());
            values.put(ORGANIZE_NAME, bean.getOrganizeName());
            values.put(ORGANIZE_TYPE, bean.getOrganizeType());
            values.put(PARENT_ID, bean.getParentId());
        });
    }
}
