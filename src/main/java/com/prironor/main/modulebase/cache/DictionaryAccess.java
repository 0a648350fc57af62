/*
 * Caches dictionary entries in the SQLite table BA_DICTIONARY inside the shared database file
 * "db_tms_main", and looks them up by type code, entry code or entry name. The insert method
 * writes a whole list in one transaction. Each query opens its own database handle and closes it
 * before returning, so calls keep no connection open between them. Lookups report "no matching
 * rows" as null, except queryDictionaryByTypeCode, which returns an empty list. Failures inside
 * any method are caught and turned into an empty or partial result instead of an exception.
 */
package com.prironor.main.modulebase.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.prironor.main.modulebase.entity.bean.DictionaryBean;

import java.util.ArrayList;
import java.util.List;

public class DictionaryAccess extends SQLiteOpenHelper {

    /**
     * Used in every statement and also compared exactly, with case mattering, against the table
     * names listed in sqlite_master by isExistsTabel.
     */
    private static String TABLE_NAME = "BA_DICTIONARY";

    private static final String TENANT_ID = "tenantId";
    private static final String COMPANY_ID = "companyId";

    private static final String TYPE_CODE = "type_code";
    private static final String DICTIONARY_ID = "dictionary_id";
    private static final String DICTIONARY_CODE = "dictionary_code";
    private static final String DICTIONARY_NAME = "dictionary_name";
    private static final String SORT_CODE = "sort_code";
    private static final String REMARK = "remark";
    private static final String ACTIVE = "active";

    /**
     * Column type plus the trailing comma and space, so each column except the last can be joined
     * with it; the last column is closed with plain " text" before the closing parenthesis.
     */
    private static final String TEXT = " text, ";

    /**
     * SQLiteOpenHelper calls onCreate only when the "db_tms_main" file does not exist yet at
     * version 1, so the table is created only if this helper is the one that first creates the
     * file.
     */
    public DictionaryAccess(Context context) {
        super(context, "db_tms_main", null, 1);
    }

    /**
     * The flag is never read: this constructor always drops and recreates the table, so every
     * cached row is lost.
     */
    public DictionaryAccess(Context context, boolean clearTableData) {
        super(context, "db_tms_main", null,1);
        this.onUpgrade(this.getWritableDatabase(), 1, 2);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // Builds CREATE TABLE with an autoincrement _id followed by nine text columns, for example
        // "...remark text, active text);".
        String TABLE =
                "Create table "
                        + TABLE_NAME + "(_id integer primary key autoincrement,"
                        + TENANT_ID + TEXT
                        + COMPANY_ID + TEXT
                        + TYPE_CODE + TEXT
                        + DICTIONARY_ID + TEXT
                        + DICTIONARY_CODE + TEXT
                        + DICTIONARY_NAME + TEXT
                        + SORT_CODE + TEXT
                        + REMARK + TEXT
                        + ACTIVE + " text"
                        + ");";
        sqLiteDatabase.execSQL(TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {
        // Both version arguments are ignored, so any upgrade call throws away all rows and
        // rebuilds an empty table.
        sqLiteDatabase.execSQL(" DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(sqLiteDatabase);
    }

    /**
     * Writes every bean as a new row, all inside one transaction, so either the whole list is
     * committed or none of it is; an empty list commits nothing.
     */
    public void insert(List<DictionaryBean> dictionaryBeans) {
        SQLiteDatabase database = null;

        try {
            database = getWritableDatabase();
            database.beginTransaction();
            // One ContentValues object is reused for all beans; because all nine keys are put
            // again on each pass, no value from an earlier bean carries over into a later row.
            ContentValues values = new ContentValues();
            for (DictionaryBean dictionaryBean : dictionaryBeans) {
                values.put(TENANT_ID, dictionaryBean.getTenantId());
                values.put(COMPANY_ID, dictionaryBean.getCompanyId());
                values.put(TYPE_CODE, dictionaryBean.getTypeCode());
                values.put(DICTIONARY_ID, dictionaryBean.getDictionaryId());
                values.put(DICTIONARY_CODE, dictionaryBean.getDictionaryCode());
                values.put(DICTIONARY_NAME, dictionaryBean.getDictionaryName());
                values.put(SORT_CODE, dictionaryBean.getSortCode());
                values.put(REMARK, dictionaryBean.getRemark());
                values.put(ACTIVE, dictionaryBean.getActive());
                database.insert(TABLE_NAME, null, values);
            }
            // Marking the transaction successful before endTransaction is what commits it; if an
            // exception happens first, the finally block ends the transaction unmarked, which
            // rolls back every row inserted so far.
            database.setTransactionSuccessful();
            database.endTransaction();
            database.close();
        } catch (Exception e) {
            // The exception is swallowed, so the caller cannot tell whether the rows were stored.
            return;
        } finally {
            if (database != null) {
                // On the normal path the database is already closed here, so isOpen() is false and
                // endTransaction is not called a second time.
                if (database.isOpen() && database.inTransaction()) {
                    database.endTransaction();
                }
                database.close();
            }
        }
    }


    /**
     * Returns every row whose type_code equals the argument, but fills only type code, id, code
     * and name; tenant, company, sort code, remark and active are stored by insert yet never read
     * back here.
     */
    public List<DictionaryBean> query(String dictionaryTypeEnCode) {
        List<DictionaryBean> dictionaryBeans = new ArrayList<>();
        SQLiteDatabase database = null;
        Cursor cursor = null;
        try {
            database = getReadableDatabase();
            // The type code is bound as a "?" argument rather than joined into the SQL text.
            cursor = database.rawQuery("select * from " + TABLE_NAME + " where type_code =? ", new String[]{dictionaryTypeEnCode});
            // No match gives null instead of an empty list, so callers must check for null before
            // iterating.
            if (cursor.getCount() == 0) {
                cursor.close();
                database.close();
                return null;
            }
            while (cursor.moveToNext()) {
                DictionaryBean dictionaryBean = new DictionaryBean();
                dictionaryBean.setTypeCode(cursor.getString(cursor.getColumnIndex(TYPE_CODE)));
                dictionaryBean.setDictionaryId(cursor.getString(cursor.getColumnIndex(DICTIONARY_ID)));
                dictionaryBean.setDictionaryCode(cursor.getString(cursor.getColumnIndex(DICTIONARY_CODE)));
                dictionaryBean.setDictionaryName(cursor.getString(cursor.getColumnIndex(DICTIONARY_NAME)));
                dictionaryBeans.add(dictionaryBean);
            }
            cursor.close();
            database.close();
        } catch (Exception e) {
            // On any failure, such as the table being absent, returns whatever rows were collected
            // so far, which may be an empty list.
            return dictionaryBeans;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (database != null) {
                database.close();
            }
        }
        return dictionaryBeans;
    }

    public List<String> queryDictionaryName(String dictionaryTypeEnCode) {
        List<String> names = new ArrayList<>();
        SQLiteDatabase database = null;
        Cursor cursor = null;
        try {
            database = getReadableDatabase();
            cursor = database.rawQuery("select * from " + TABLE_NAME + " where type_code =? ", new String[]{dictionaryTypeEnCode});
            if (cursor.getCount() == 0) {
                cursor.close();
                database.close();
                return null;
            }
            while (cursor.moveToNext()) {
                names.add(cursor.getString(cursor.getColumnIndex(DICTIONARY_NAME)));
            }
            cursor.close();
            database.close();
        } catch (Exception e) {
            return names;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (database != null) {
                database.close();
            }
        }
        return names;
    }

    /**
     * If several rows share the code, the loop overwrites the same bean each time, so the last row
     * read wins; for example, two rows with code "A" yield the second row's values.
     */
    public DictionaryBean queryByDictionaryCode(String dictionaryCode) {
        SQLiteDatabase database = null;
        Cursor cursor = null;
        DictionaryBean dictionaryBean = new DictionaryBean();
        try {
            database = getReadableDatabase();
            // Only the column names come from String.format; the code value itself is bound
            // through the "?" argument.
            cursor = database.rawQuery(String.format("select  * from %s where %s=? ", TABLE_NAME, DICTIONARY_CODE), new String[]{dictionaryCode});
            if (cursor.getCount() == 0) {
                cursor.close();
                database.close();
                return null;
            }
            while (cursor.moveToNext()) {
                dictionaryBean.setTypeCode(cursor.getString(cursor.getColumnIndex(TYPE_CODE)));
                dictionaryBean.setDictionaryId(cursor.getString(cursor.getColumnIndex(DICTIONARY_ID)));
                dictionaryBean.setDictionaryCode(cursor.getString(cursor.getColumnIndex(DICTIONARY_CODE)));
                dictionaryBean.setDictionaryName(cursor.getString(cursor.getColumnIndex(DICTIONARY_NAME)));
            }
            cursor.close();
            database.close();
        } catch (Exception e) {
            return dictionaryBean;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (database != null) {
                database.close();
            }
        }
        return dictionaryBean;
    }

    /**
     * The argument array is ordered typeCode, then dictionaryName, to match the placeholder order,
     * which is the reverse of this method's parameter order.
     */
    public DictionaryBean queryByName(String dictionaryName, String typeCode) {
        SQLiteDatabase database = null;
        Cursor cursor = null;
        DictionaryBean dictionaryBean = new DictionaryBean();
        try {
            database = getReadableDatabase();
            cursor = database.rawQuery(String.format("select  * from %s where %s=? and %s=?", TABLE_NAME, TYPE_CODE, DICTIONARY_NAME), new String[]{typeCode, dictionaryName});
            if (cursor.getCount() == 0) {
                cursor.close();
                database.close();
                return null;
            }
            while (cursor.moveToNext()) {
                dictionaryBean.setTypeCode(cursor.getString(cursor.getColumnIndex(TYPE_CODE)));
                dictionaryBean.setDictionaryId(cursor.getString(cursor.getColumnIndex(DICTIONARY_ID)));
                dictionaryBean.setDictionaryCode(cursor.getString(cursor.getColumnIndex(DICTIONARY_CODE)));
                dictionaryBean.setDictionaryName(cursor.getString(cursor.getColumnIndex(DICTIONARY_NAME)));
            }
            cursor.close();
            database.close();
        } catch (Exception e) {
            // If an exception happens before or during reading, the returned bean may be empty or
            // only partly filled, not null.
            return dictionaryBean;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (database != null) {
                database.close();
            }
        }
        return dictionaryBean;
    }

    /**
     * Three possible results: null when no row matches, "" when an exception happens before any
     * row is read, and otherwise the code of the last matching row.
     */
    public String queryDictionaryCodeByName(String typeCode, String dictionaryName) {
        SQLiteDatabase database = null;
        Cursor cursor = null;
        String dictionaryCode = "";
        try {
            database = getReadableDatabase();
            cursor = database.rawQuery(String.format("select  * from %s where %s=? and %s=?", TABLE_NAME, TYPE_CODE, DICTIONARY_NAME), new String[]{typeCode, dictionaryName});
            if (cursor.getCount() == 0) {
                cursor.close();
                database.close();
                return null;
            }
            while (cursor.moveToNext()) {
                dictionaryCode = cursor.getString(cursor.getColumnIndex(DICTIONARY_CODE));
            }
            cursor.close();
            database.close();
        } catch (Exception e) {
            return dictionaryCode;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (database != null) {
                database.close();
            }
        }
        return dictionaryCode;
    }

    /**
     * Unlike query, checks first that the table exists and returns an empty list, never null, both
     * when the table is absent and when nothing matches.
     */
    public List<DictionaryBean> queryDictionaryByTypeCode(String typeCode) {
        List<DictionaryBean> dictionaryBeans = new ArrayList<>();
        if (!isExistsTabel()) {
            return dictionaryBeans;
        }
        SQLiteDatabase database = null;
        Cursor cursor = null;
        try {
            database = getReadableDatabase();
            cursor = database.rawQuery("select * from " + TABLE_NAME + " where type_code =? ", new String[]{typeCode});
            if (cursor.getCount() == 0) {
                cursor.close();
                database.close();
                return dictionaryBeans;
            }
            while (cursor.moveToNext()) {
                DictionaryBean dictionaryBean = new DictionaryBean();
                dictionaryBean.setDictionaryName(cursor.getString(cursor.getColumnIndex(DICTIONARY_NAME)));
                dictionaryBean.setDictionaryCode(cursor.getString(cursor.getColumnIndex(DICTIONARY_CODE)));
                dictionaryBean.setTypeCode(cursor.getString(cursor.getColumnIndex(TYPE_CODE)));
                dictionaryBean.setDictionaryId(cursor.getString(cursor.getColumnIndex(DICTIONARY_ID)));
                dictionaryBeans.add(dictionaryBean);
            }
            cursor.close();
            database.close();
        } catch (Exception e) {
            return dictionaryBeans;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (database != null) {
                database.close();
            }
        }
        return dictionaryBeans;
    }


    /**
     * Deletes all rows but keeps the table definition; does nothing if the table is absent.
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
     * Reads the names of all tables in the shared database file from sqlite_master and reports
     * whether BA_DICTIONARY is one of them; returns false if the lookup fails.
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
                // The loop keeps scanning after a match; the result stays true once it is set.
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
