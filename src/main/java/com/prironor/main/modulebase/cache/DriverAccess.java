/*
 * Caches drivers in TA_DRIVER for exact-name lookups and auto-complete. The plain constructor
 * reads the table as it is, and the flagged one wipes it so a refresh can insert a new list. A
 * lookup by name maps one full row, while the search reads only the name column of each match.
 */
package com.prironor.main.modulebase.cache;

import android.content.Context;

import com.prironor.main.modulebase.entity.bean.DriverBean;

import java.util.List;

/**
 * TA_DRIVER: active drivers, replaced by UpdatePresenter.updateDriver.
 */
public class DriverAccess extends BaseTableAccess {

    private static final String DRIVER_ID = "driverId";
    private static final String DRIVER_NAME = "driverName";
    private static final String DRIVER_MOBILE = "driverMobile";
    private static final String IDCARD = "idcard";
    private static final String ACTIVE = "active";

    public DriverAccess(Context context) {
        super(context, SettingAccess.TA_DRIVER, DRIVER_ID, DRIVER_NAME, DRIVER_MOBILE, IDCARD, ACTIVE);
    }

    /**
     * Drops and recreates TA_DRIVER.
     */
    public DriverAccess(Context context, boolean clearTableData) {
        this(context);
        recreateTable();
    }

    public void insert(List<DriverBean> beans) {
        insertRows(beans, (values, bean) -> {
            values.put(DRIVER_ID, bean.getDriverId());
            values.put(DRIVER_NAME, bean.getDriverName());
            values.put(DRIVER_MOBILE, bean.getDriverMobile());
            values.put(IDCARD, bean.getIdcard());
            values.put(ACTIVE, bean.getActive());
        });
    }

    /**
     * The first driver with exactly this name; an empty bean when there is none.
     */
    public DriverBean getDriverByName(String driverName) {
        // On duplicate names the earliest inserted row wins, as queryRows sorts by _id.
        DriverBean driverBean = queryFirst(DRIVER_NAME + "=?", new String[]{driverName}, cursor -> {
            DriverBean bean = new DriverBean();
            bean.setDriverId(getString(cursor, DRIVER_ID));
            bean.setDriverName(getString(cursor, DRIVER_NAME));
            bean.setDriverMobile(getString(cursor, DRIVER_MOBILE));
            bean.setIdcard(getString(cursor, IDCARD));
            bean.setActive(getString(cursor, ACTIVE));
            return bean;
        });
        // Callers never get null here. An unknown name, or a missing table, yields a bean whose
        // fields are all null.
        return driverBean != null ? driverBean : new DriverBean();
    }

    /**
     * Names containing qry or whose mobile starts with it, for auto-complete lists.
     */
    public List<String> queryDriverNameByQry(String qry) {
        // Example: for qry "13", the binds are "%13%" on the name and "13%" on the mobile, so a
        // driver whose mobile begins with 13 matches. Names repeat if drivers share one.
        return queryRows(DRIVER_NAME + " like ? or " + DRIVER_MOBILE + " like ?",
                new String[]{"%" + qry + "%", qry + "%"}, cursor -> getString(cursor, DRIVER_NAME));
    }
}
