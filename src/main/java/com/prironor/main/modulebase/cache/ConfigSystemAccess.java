/*
 * Caches system parameters in TA_CONFIG_SYSTEM and looks them up by code. The plain constructor
 * opens the table as it is, and the flagged one wipes it first. A refresh therefore builds with
 * the flag and inserts, while readers use the plain constructor. query maps one row back into a
 * bean, and queryParamValue narrows that bean's value to an integer.
 */
package com.prironor.main.modulebase.cache;

import android.content.Context;

import com.prironor.main.modulebase.entity.bean.ConfigSystemBean;

import java.util.Collections;
import java.util.List;

/**
 * TA_CONFIG_SYSTEM: the system parameters, replaced by UpdatePresenter.updateConfigSystem.
 */
public class ConfigSystemAccess extends BaseTableAccess {

    private static final String PARAM_CODE = "paramCode";
    private static final String PARAM_NAME = "paramName";
    private static final String PARAM_VALUE = "paramValue";
    private static final String PARAM_VALUE1 = "paramValue1";
    private static final String REMARK = "remark";

    public ConfigSystemAccess(Context context) {
        super(context, "TA_CONFIG_SYSTEM", PARAM_CODE, PARAM_NAME, PARAM_VALUE, PARAM_VALUE1, REMARK);
    }

    /**
     * Drops and recreates TA_CONFIG_SYSTEM.
     */
    public ConfigSystemAccess(Context context, boolean clearTableData) {
        this(context);
        recreateTable();
    }

    public void insert(List<ConfigSystemBean> beans) {
        insertRows(beans, (values, bean) -> {
            values.put(PARAM_CODE, bean.getParamCode());
            values.put(PARAM_NAME, bean.getParamName());
            values.put(PARAM_VALUE, bean.getParamValue());
            values.put(PARAM_VALUE1, bean.getParamValue1());
            values.put(REMARK, bean.getRemark());
        });
    }

    /**
     * Adds one parameter; null is ignored.
     */
    public void insert(ConfigSystemBean bean) {
        if (bean != null) {
            insert(Collections.singletonList(bean));
        }
    }

    /**
     * The parameter with this code, or null when it is not cached.
     */
    public ConfigSystemBean query(String paramCode) {
        // When several rows share a code, the one inserted first is returned, because queryRows
        // orders by _id.
        return queryFirst(PARAM_CODE + "=?", new String[]{paramCode}, cursor -> {
            ConfigSystemBean bean = new ConfigSystemBean();
            bean.setParamCode(getString(cursor, PARAM_CODE));
            bean.setParamName(getString(cursor, PARAM_NAME));
            bean.setParamValue(getString(cursor, PARAM_VALUE));
            bean.setParamValue1(getString(cursor, PARAM_VALUE1));
            bean.setRemark(getString(cursor, REMARK));
            return bean;
        });
    }

    /**
     * paramValue as an int; -1 when the code is not cached or its value is not a number.
     */
    public int queryParamValue(String paramCode) {
        ConfigSystemBean bean = query(paramCode);
        try {
            // A missing code gives a null bean, and a null value gives a null string. Both throw
            // inside the try, as does non-numeric text, and each case ends as -1. Example: " 15 "
            // trims to 15, while "1.5" or "abc" gives -1.
            return Integer.parseInt(bean.getParamValue().trim());
        } catch (Exception e) {
            return -1;
        }
    }
}
