/*
 * Caches trucks in TA_TRUCK, where each row carries its type and its usual driver's id, name and
 * mobile, so one lookup fills both. The flagged constructor wipes the table for a refresh, and
 * reads use the plain constructor. A lookup by plate returns a full bean and never null, and the
 * plate search returns only the matching plate strings, in insert order.
 */
package com.prironor.main.modulebase.cache;

import android.content.Context;

import com.prironor.main.modulebase.entity.bean.TruckBean;

import java.util.List;

/**
 * TA_TRUCK: active trucks with their usual driver, replaced by UpdatePresenter.updateTruck.
 */
public class TruckAccess extends BaseTableAccess {

    private static final String TRUCK_ID = "truckId";
    private static final String TRUCK_CODE = "truckCode";
    private static final String TRUCK_TYPE_ID = "truckTypeId";
    private static final String TRUCK_TYPE_NAME = "truckTypeName";
    /**
     * The driver columns are stored on the truck row itself, with no link to TA_DRIVER. They hold
     * whatever the truck list carried at insert time.
     */
    private static final String DRIVER_ID = "driverId";
    private static final String DRIVER_NAME = "driverName";
    private static final String DRIVER_MOBILE = "driverMobile";
    private static final String ACTIVE = "active";

    public TruckAccess(Context context) {
        super(context, SettingAccess.TA_TRUCK, TRUCK_ID, TRUCK_CODE, TRUCK_TYPE_ID, TRUCK_TYPE_NAME,
                DRIVER_ID, DRIVER_NAME, DRIVER_MOBILE, ACTIVE);
    }

    /**
     * Drops and recreates TA_TRUCK.
     */
    public TruckAccess(Context context, boolean clearTableData) {
        this(context);
        recreateTable();
    }

    public void insert(List<TruckBean> beans) {
        insertRows(beans, (values, bean) -> {
            values.put(TRUCK_ID, bean.getTruckId());
            values.put(TRUCK_CODE, bean.getTruckCode());
            values.put(TRUCK_TYPE_ID, bean.getTruckTypeId());
            values.put(TRUCK_TYPE_NAME, bean.getTruckTypeName());
            values.put(DRIVER_ID, bean.getDriverId());
            values.put(DRIVER_NAME, bean.getDriverName());
            values.put(DRIVER_MOBILE, bean.getDriverMobile());
            values.put(ACTIVE, bean.getActive());
        });
    }

    /**
     * The truck with exactly this plate; an empty bean when there is none.
     */
    public TruckBean queryTruckByTruckCode(String truckCode) {
        TruckBean truckBean = queryFirst(TRUCK_CODE + "=?", new String[]{truckCode}, cursor -> {
            TruckBean bean = new TruckBean();
            bean.setTruckId(getString(cursor, TRUCK_ID));
            bean.setTruckCode(getString(cursor, TRUCK_CODE));
            bean.setTruckTypeId(getString(cursor, TRUCK_TYPE_ID));
            bean.setTruckTypeName(getString(cursor, TRUCK_TYPE_NAME));
            bean.setDriverId(getString(cursor, DRIVER_ID));
            bean.setDriverName(getString(cursor, DRIVER_NAME));
            bean.setDriverMobile(getString(cursor, DRIVER_MOBILE));
            bean.setActive(getString(cursor, ACTIVE));
            return bean;
        });
        // An unknown plate gives a bean with every field null, so a caller must test a field such
        // as truckId, not the reference, to detect a miss.
        return truckBean != null ? truckBean : new TruckBean();
    }

    /**
     * Plates containing qry, for auto-complete lists.
     */
    public List<String> queryTruckCodeByQry(String qry) {
        // Only a contains match is used. For example, qry "12" becomes "%12%" and matches a plate
        // with 12 anywhere in it. Unlike the driver and user searches, there is no second prefix
        // column.
        return queryRows(TRUCK_CODE + " like ?", new String[]{"%" + qry + "%"},
                cursor -> getString(cursor, TRUCK_CODE));
    }
}
