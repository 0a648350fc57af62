package com.prironor.main.modulebase.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared part of the cache tables kept in db_tms_main (the file DictionaryAccess, DiscDeptAccess
 * and SettingAccess open at version 1). Every column is text. onCreate runs only for the helper
 * that creates the file first, so a table exists only after its (Context, true) constructor ran;
 * reads on a missing table give empty results.
 */
abstract class BaseTableAccess extends SQLiteOpenHelper {

    /**
     * Turns the current cursor row into a bean.
     */
    interface RowReader<T> {
        T read(Cursor cursor);
    }

    /**
     * Turns a bean into the values of one row.
     */
    interface RowWriter<T> {
        void write(ContentValues values, T bean);
    }

    private final String mTableName;
    private final String[] mColumns;

    BaseTableAccess(Context context, String tableName, String... columns) {
        super(context, SettingAccess.DATABASE_NAME, null, SettingAccess.DATABASE_VERSION);
        mTableName = tableName;
        mColumns = columns;
    }

    /**
     * Drops and recreates the table, like the (Context, boolean) constructors of the other caches.
     */
    void recreateTable() {
        SQLiteDatabase database = getWritableDatabase();
        onUpgrade(database, SettingAccess.DATABASE_VERSION, SettingAccess.DATABASE_VERSION + 1);
        database.close();
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        StringBuilder sql = new StringBuilder("Create table ").append(mTableName)
                .append("(_id integer primary key autoincrement");
        for (String column : mColumns) {
            sql.append(", ").append(column).append(" text");
        }
        sqLiteDatabase.execSQL(sql.append(");").toString());
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {
        sqLiteDatabase.execSQL(" DROP TABLE IF EXISTS " + mTableName);
        onCreate(sqLiteDatabase);
    }

    /**
     * Deletes the rows but keeps the table. Does nothing if the table does not exist.
     */
    public void clearTable() {
        if (!isExistsTabel()) {
            return;
        }
        SQLiteDatabase database = getWritableDatabase();
        database.execSQL("DELETE FROM " + mTableName);
        database.close();
    }

    /**
     * Writes the list in one transaction; a null list or a missing table writes nothing.
     */
    <T> void insertRows(List<T> beans, RowWriter<T> writer) {
        if (beans == null || !isExistsTabel()) {
            return;
        }
        SQLiteDatabase database = null;
        try {
            database = getWritableDatabase();
            database.beginTransaction();
            for (T bean : beans) {
                ContentValues values = new ContentValues();
                writer.write(values, bean);
                database.insert(mTableName, null, values);
            }
            database.setTransactionSuccessful();
            database.endTransaction();
        } catch (Exception e) {
            // ignore it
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
     * Rows matching selection (with ? placeholders bound to args) in insert order. Never null.
     */
    <T> List<T> queryRows(String selection, String[] args, RowReader<T> reader) {
        List<T> beans = new ArrayList<>();
        if (!isExistsTabel()) {
            return beans;
        }
        SQLiteDatabase database = null;
        Cursor cursor = null;
        try {
            database = getReadableDatabase();
            cursor = database.query(mTableName, null, selection, args, null, null, "_id");
            while (cursor.moveToNext()) {
                beans.add(reader.read(cursor));
            }
        } catch (Exception e) {
            return beans;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (database != null) {
                database.close();
            }
        }
        return beans;
    }

    /**
     * The first matching row, or null when nothing matches.
     */
    <T> T queryFirst(String selection, String[] args, RowReader<T> reader) {
        List<T> beans = queryRows(selection, args, reader);
        return beans.isEmpty() ? null : beans.get(0);
    }

    static String getString(Cursor cursor, String column) {
        return cursor.getString(cursor.getColumnIndex(column));
    }

    /**
     * True only if sqlite_master lists a table named exactly like this one.
     */
    private boolean isExistsTabel() {
        boolean result = false;
        SQLiteDatabase database = null;
        Cursor cursor = null;
        try {
            database = getReadableDatabase();
            cursor = database.rawQuery("select name from sqlite_master where type='table' and name=?",
                    new String[]{mTableName});
            result = cursor.moveToFirst();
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
