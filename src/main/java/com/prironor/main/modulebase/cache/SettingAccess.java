/*
 * Keeps a table of name and version text pairs in a local SQLite database through
 * SQLiteOpenHelper. onCreate builds the table and onUpgrade drops and rebuilds it, so any upgrade
 * discards every stored row. insert updates the row for a name or adds one when none matched, and
 * getVersion reads a name's version with "1.0" as the fallback; both open the database, close it
 * again in finally, and swallow any exception.
 */
package com.prironor.main.modulebase.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class SettingAccess extends SQLiteOpenHelper {

    private static final String TABLE_NAME = "TA_SETTING";// 设置表

    public static final int DATABASE_VERSION = 1;// 数据库版本

    public static final String DATABASE_NAME = "db_tms_main";// 数据库名

    /**
     * Joined between column names, so the create statement ends with name text, version text);
     */
    private static final String TEXT = " text, ";

    private static final String NAME = "name";

    private static final String VERSION = "version";

    public static final String BA_ORGANIZE = "BA_ORGANIZE";

    public static final String BA_GOVERNOR_AREA = "BA_GOVERNOR_AREA";

    public static final String BA_ACCOUNT = "BA_ACCOUNT";

    public static final String TA_EMPLOYEE = "TA_EMPLOYEE";

    public static final String TA_DEPARTMENT = "TA_DEPARTMENT";

    public static final String BA_DICTIONARY = "BA_DICTIONARY";

    public static final String TA_TRUCK = "TA_TRUCK";

    public static final String TA_DRIVER = "TA_DRIVER";

    public static final String TA_CUSTOMER = "TA_CUSTOMER";

    public static final String TA_USER = "TA_USER";

    public static final String TA_PERMISSION = "TA_PERMISSION";

    public static final String TA_DISCDEPT = "TA_DISCDEPT";


    public SettingAccess(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Whatever isUpdate holds, this constructor opens the writable database and runs onUpgrade at
     * once, so the table is dropped and rebuilt and every saved version is lost.
     */
    public SettingAccess(Context context, boolean isUpdate) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        onUpgrade(getWritableDatabase(), DATABASE_VERSION, DATABASE_VERSION + 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String sql = "Create table " + TABLE_NAME + "(_id integer primary key autoincrement,"
                + NAME + TEXT + VERSION + " text" + ");";
        db.execSQL(sql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        String sql = " DROP TABLE IF EXISTS " + TABLE_NAME;
        db.execSQL(sql);
        onCreate(db);
    }

    /**
     * 新增或更新
     *
     * @param name    名字
     * @param version 版本
     */
    public void insert(String name, String version) {
        SQLiteDatabase db = null;
        try {
            db = this.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put(NAME, name);
            values.put(VERSION, version);
            // The update comes first; when no row has this name it changes 0 rows and a new row is
            // inserted, so calling insert("TA_TRUCK", "3") and then insert("TA_TRUCK", "4") leaves
            // one row holding "4".
            if (db.update(TABLE_NAME, values, NAME + " =? ", new String[]{name}) <= 0)
                db.insert(TABLE_NAME, null, values);
        } catch (Exception e) {
            // ignore it
        } finally {
            if (db != null) {
                db.close();
            }
        }
    }

    /**
     * 获取版本号
     *
     * @param name 名字
     * @return 版本号
     */
    public String getVersion(String name) {
        String version = "1.0";
        Cursor cursor = null;
        SQLiteDatabase db = null;
        try {
            db = this.getReadableDatabase();
            String sql = "select * from " + TABLE_NAME + " where " + NAME + " =? ";
            cursor = db.rawQuery(sql, new String[]{name});
            // Only the first matching row is read; with no match, or on any error, the method
            // returns "1.0".
            if (cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(VERSION);
                version = cursor.getString(index);
            }
        } catch (Exception e) {
            // ignore it
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                // The database is closed after every call, so each later call opens it afresh.
                db.close();
            }
        }
        return version;
    }

}
