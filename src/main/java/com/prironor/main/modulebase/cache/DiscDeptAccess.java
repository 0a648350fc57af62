/*
 * Caches department records in the SQLite table TA_DISCDEPT inside the same "db_tms_main" file
 * that other helpers open at version 1. The insert method stores a list in one transaction, and
 * queryAllDept reads it back. Middle department values are normalized to "" on the way out.
 * queryAllDept and clearTable first check sqlite_master, because the table may not exist when the
 * file was created through another helper's onCreate.
 */
package com.prironor.main.modulebase.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.prironor.main.modulebase.entity.bean.DeptListBean;

import java.util.ArrayList;
import java.util.List;

public class DiscDeptAccess extends SQLiteOpenHelper {
    private final String DEPT_ID = "deptId";
    private final String DEPT_NAME = "deptName";
    private final String MIDWAY_DEPT_ID = "midwayDeptId";
    private final String MIDWAY_DEPT_NAME = "midwayDeptName";
    private final String CREATE_DEPT_ID = "createDeptId";
    private final String CREATE_DEPT_NAME = "createDeptName";
    private final String ACTIVE = "active";
    private final String TEXT = " text, ";
    /**
     * Must stay equal to the table name written literally in onCreate and onUpgrade, since those
     * statements do not use this field.
     */
    private final String TABLE_NAME = "TA_DISCDEPT";
    private final String TAG = DepartmentAccess.class.getName();

    public DiscDeptAccess(Context context) {
        super(context, "db_tms_main", null, 1);
    }

    /**
     * The flag is never read: this constructor always drops and recreates TA_DISCDEPT, which
     * empties it.
     */
    public DiscDeptAccess(Context context, boolean clearTableData) {
        super(context, "db_tms_main", null, 1);
        this.onUpgrade(this.getWritableDatabase(), 1, 2);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // Creates an autoincrement _id followed by seven text columns, ending with "active
        // text);".
        String TABLE = "Create table TA_DISCDEPT(" +
                "_id integer primary key autoincrement,"
                + DEPT_ID + " text, " + DEPT_NAME + " text, " +
                MIDWAY_DEPT_ID + " text, " + MIDWAY_DEPT_NAME + " text, " +
                CREATE_DEPT_ID + " text, " + CREATE_DEPT_NAME + " text, " + ACTIVE + " text" + ");";
        sqLiteDatabase.execSQL(TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {
        sqLiteDatabase.execSQL(" DROP TABLE IF EXISTS TA_DISCDEPT");
        onCreate(sqLiteDatabase);
    }

    /**
     * Only the department and middle department id and name columns are filled, so the create
     * department id, create department name and active columns stay null in every inserted row.
     * The whole list is committed in one transaction, and any exception rolls it back.
     */
    public void insert(List<DeptListBean> deptListBeans) {
        SQLiteDatabase database = null;

        try {
            database = getWritableDatabase();
            database.beginTransaction();
            ContentValues values = new ContentValues();
            for (DeptListBean deptListBean : deptListBeans) {
                values.put(DEPT_ID, deptListBean.getDeptId());
                values.put(DEPT_NAME, deptListBean.getDeptName());
                values.put(MIDWAY_DEPT_ID, deptListBean.getMidwayDeptId());
                values.put(MIDWAY_DEPT_NAME, deptListBean.getMidwayDeptName());
                database.insert(TABLE_NAME, null, values);
            }
            database.setTransactionSuccessful();
            database.endTransaction();
            database.close();
        } catch (Exception e) {
            return;
        } finally {
            if (database != null) {
                if (database.isOpen() && database.inTransaction()) {
                    database.endTransaction();
                }
                database.close();
            }
        }
    }

    /**
     * Returns every row, or an empty list if the table is absent, empty, or the read fails partway
     * through; in that last case the list holds the rows read so far.
     */
    public List<DeptListBean> queryAllDept() {
        List<DeptListBean> deptListBeans = new ArrayList<>();
        if (!isExistsTabel()) {
            return deptListBeans;
        }
        SQLiteDatabase database = null;
        Cursor cursor = null;
        try {
            database = getReadableDatabase();
            cursor = database.rawQuery("select * from " + TABLE_NAME, new String[]{});
            while (cursor.moveToNext()) {
                DeptListBean deptListBean = new DeptListBean();
                deptListBean.setDeptId(cursor.getString(cursor.getColumnIndex(DEPT_ID)));
                deptListBean.setDeptName(cursor.getString(cursor.getColumnIndex(DEPT_NAME)));
                // Only the middle department fields pass through judgmentTxtValue, so those two
                // are never null, while deptId and deptName can still be null.
                deptListBean.setMidwayDeptId(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(MIDWAY_DEPT_ID))));
                deptListBean.setMidwayDeptName(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(MIDWAY_DEPT_NAME))));
                deptListBeans.add(deptListBean);
            }
            cursor.close();
            database.close();
        } catch (Exception e) {
            return deptListBeans;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (database != null) {
                database.close();
            }
        }
        return deptListBeans;
    }

    /**
     * Turns null or "" into "" and returns any other string unchanged; for example, a null column
     * value becomes "" and "D01" stays "D01".
     */
    private static String judgmentTxtValue(String value) {
        return !TextUtils.isEmpty(value) ? value : "";
    }

    /**
     * Removes all rows but keeps the table; does nothing if the table does not exist.
     */
    public void clearTable() {
        if (!isExistsTabel()) {
            return;
        }
        SQLiteDatabase database = getWritableDatabase();
        String sql = "DELETE FROM " + TABLE_NAME;
        database.execSQL(sql);
        database.close();
    }

    /**
     * Scans the table names in sqlite_master for an exact, case-sensitive match with TA_DISCDEPT;
     * any error makes it return false.
     */
    private boolean isExistsTabel() {
        boolean result = false;
        SQLiteDatabase database = null;
        Cursor cursor = null;
        try {
            database = this.getReadableDatabase();
            String sql = "select name from sqlite_master where type='table';";
            cursor = database.rawQuery(sql, null);
            while (cursor.moveToNext()) {
                //遍历出表名
                String name = cursor.getString(0);
                if (name.equals(TABLE_NAME)) {
                    result = true;
                }
            }
            cursor.close();
            database.close();
        } catch (Exception e) {
            return result;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (database != null) {
                database.close();
            }
        }
        return result;
    }
}
