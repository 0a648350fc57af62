/*
 * Caches the administrative area tree in BA_GOVERNOR_AREA, where each row points to its parent
 * through parentCode. One lookup fetches a single area by its code, and the other lists the
 * children of a code. A caller therefore walks the tree a level at a time, from provinces to the
 * cities of a chosen province. Both lookups share one row mapper.
 */
package com.prironor.main.modulebase.cache;

import android.content.Context;
import android.database.Cursor;

import com.prironor.main.modulebase.entity.bean.GovernorArea;

import java.util.List;

/**
 * BA_GOVERNOR_AREA: provinces, cities and districts, replaced by
 * UpdatePresenter.selectAllGovernorArea.
 */
public class GovernorAreaAccess extends BaseTableAccess {

    private static final String AREA_CODE = "areaCode";
    private static final String AREA_NAME = "areaName";
    private static final String PARENT_CODE = "parentCode";
    private static final String AREA_LEVEL = "areaLevel";

    public GovernorAreaAccess(Context context) {
        super(context, SettingAccess.BA_GOVERNOR_AREA, AREA_CODE, AREA_NAME, PARENT_CODE, AREA_LEVEL);
    }

    /**
     * Drops and recreates BA_GOVERNOR_AREA.
     */
    public GovernorAreaAccess(Context context, boolean clearTableData) {
        this(context);
        recreateTable();
    }

    public void insert(List<GovernorArea> beans) {
        insertRows(beans, (values, bean) -> {
            values.put(AREA_CODE, bean.getAreaCode());
            values.put(AREA_NAME, bean.getAreaName());
            values.put(PARENT_CODE, bean.getParentCode());
            values.put(AREA_LEVEL, bean.getAreaLevel());
        });
    }

    /**
     * The area with this code, or null.
     */
    public GovernorArea queryGovernorAreaByAreaCode(String areaCode) {
        // Codes compare as text, so the code must be passed exactly as stored. With duplicates,
        // the earliest inserted row wins.
        return queryFirst(AREA_CODE + "=?", new String[]{areaCode}, this::read);
    }

    /**
     * The areas directly below the given one ("China" gives the provinces).
     */
    public List<GovernorArea> queryNextLevelGovernorAreaByAreaCode(String parentCode) {
        // Children come back in insert order, not sorted by name or code. An unknown parent gives
        // an empty list.
        return queryRows(PARENT_CODE + "=?", new String[]{parentCode}, this::read);
    }

    private GovernorArea read(Cursor cursor) {
        GovernorArea area = new GovernorArea();
        area.setAreaCode(getString(cursor, AREA_CODE));
        area.setAreaName(getString(cursor, AREA_NAME));
        area.setParentCode(getString(cursor, PARENT_CODE));
        area.setAreaLevel(getString(cursor, AREA_LEVEL));
        return area;
    }
}
