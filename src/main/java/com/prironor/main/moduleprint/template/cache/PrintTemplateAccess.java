/*
 * Stores print template elements in the SQLite table ta_print_template in database db_tms_main,
 * version 1. Each row is one element of a template and carries its note type code. insert writes a
 * whole list in one transaction. queryByTemplateType rebuilds PrintTemplate objects from the rows
 * of one note type. queryPageByTemplateType parses the note_json of the first matching row into a
 * NoteConfig. The delete methods remove rows by note type or all at once. Every method opens the
 * database and closes it again itself, so no handle is kept between calls.
 */
package com.prironor.main.moduleprint.template.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.FastJsonUtils;
import com.prironor.main.moduleprint.template.entity.NoteConfig;
import com.prironor.main.moduleprint.template.entity.PrintTemplate;

import java.util.ArrayList;
import java.util.List;

public class PrintTemplateAccess extends SQLiteOpenHelper {

    /**
     * Column names are shared by onCreate, insert and the queries, so a rename here changes the
     * schema and every lookup together.
     */
    private final String NOTE_TYPE = "note_type";
    private final String PRINT_TYPE = "print_type";
    private final String INT_X = "int_x";
    private final String INT_Y = "int_y";
    private final String CONTEXT = "context";
    private final String TEXT_SIZE = "text_size";
    private final String WIDTH = "width";
    private final String HEIGHT = "height";
    private final String BOLD = "bold";
    private final String ROTATE = "rotate";
    private final String CONFIG_JSON = "config_json";
    private final String NOTE_JSON = "note_json";
    private final String FONT = "font";

    private final String TABLE_NAME = "ta_print_template";
    private final String TAG = PrintTemplateAccess.class.getName();

    /**
     * 构造函数-创建一个数据库
     *
     */
    public PrintTemplateAccess(Context context) {
        // SQLiteOpenHelper runs onCreate only when the database file is first made, and runs
        // onUpgrade only when the version rises above 1. The existence check here only logs.
        // Because it opens a readable database, it also makes sure the table gets created on first
        // use.
        super(context, "db_tms_main", null, 1);
        if (!isExistsTabel()) {
            Log.i(TAG, "not such table:" + TABLE_NAME);
        } else {
            Log.i(TAG, "exists such table:" + TABLE_NAME);
        }
    }

    /**
     * 重载构造函数，重建表
     *
     * @param context
     * @param flg
     */
    public PrintTemplateAccess(Context context, boolean flg) {
        super(context, "db_tms_main", null, 1);
        // Calls onUpgrade directly, which drops and rebuilds the table and deletes every stored
        // template. The version arguments are not read by onUpgrade.
        onUpgrade(getWritableDatabase(), 1, 2);
    }

    /**
     * 插入打印模板
     *
     * @param list
     */
    public void insert(List<PrintTemplate> list) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        // One ContentValues is reused for all rows. All 13 columns are put again on every pass, so
        // no value from the previous template carries over.
        ContentValues cv = new ContentValues();
        for (PrintTemplate template : list) {
            cv.put(NOTE_TYPE, template.getNoteType());
            cv.put(PRINT_TYPE, template.getPrintType());
            cv.put(INT_X, template.getIntX());
            cv.put(INT_Y, template.getIntY());
            cv.put(CONTEXT, CommonUtil.judgmentTxtValue(template.getContext()));
            cv.put(TEXT_SIZE, template.getTextSize());
            cv.put(WIDTH, template.getWidth());
            // The template's high value goes into the height column, and queryByTemplateType reads
            // it back through setHigh.
            cv.put(HEIGHT, template.getHigh());
            cv.put(BOLD, template.getBold());
            cv.put(ROTATE, template.getRotate());
            cv.put(CONFIG_JSON, CommonUtil.judgmentTxtValue(template.getConfigJson()));
            cv.put(NOTE_JSON, CommonUtil.judgmentTxtValue(template.getNoteJson()));
            cv.put(FONT, CommonUtil.judgmentCostValue(template.getFont()));
            Log.i(TAG, "insert:" + new Gson().toJson(template));
            // SQLiteDatabase.insert returns -1 on failure instead of throwing, so a failed row
            // does not stop the loop.
            db.insert(TABLE_NAME, null, cv);
        }
        // Marking the transaction successful before endTransaction commits all rows together. An
        // empty list commits nothing.
        db.setTransactionSuccessful();
        db.endTransaction();
        db.close();
    }

    /**
     * 根据模板类型查询打印模板，一个模板类型只有一个打印模板结构说明
     *
     * @param noteTpye
     * @return
     */
    public NoteConfig queryPageByTemplateType(int noteTpye) {
        NoteConfig config = new NoteConfig();
        SQLiteDatabase db = getReadableDatabase();
        // Table and column names are formatted into the SQL. The int note type is bound as a
        // string, so 11002 matches a stored "11002".
        String sql = "select * from %s where 1=1 and %s=?";
        Cursor cursor = db.rawQuery(String.format(sql, TABLE_NAME, NOTE_TYPE),
                new String[]{String.valueOf(noteTpye)});
        // The loop with break acts as a single check of the first matching row. If there is no
        // row, or its note_json is empty, the default new NoteConfig is returned.
        // mobileTempToPrintTemplate writes the same config into every element of a template, so
        // the first row is enough.
        while (cursor.moveToFirst()) {
            String json = cursor.getString(cursor.getColumnIndex(NOTE_JSON));
            if (!TextUtils.isEmpty(json)) {
                config = FastJsonUtils.parseToObject(json, NoteConfig.class);
            }
            break;
        }
        cursor.close();
        db.close();
        Log.i(TAG, new Gson().toJson(config));
        return config;
    }

    /**
     * 根据模板类型查询打印模板数据
     *
     * @param noteTpye
     * @return
     */
    public List<PrintTemplate> queryByTemplateType(String noteTpye) {
        List<PrintTemplate> list = new ArrayList<>();
        PrintTemplate template;
        SQLiteDatabase db = getReadableDatabase();
        // Uses the literal table and column names, which must stay in step with TABLE_NAME and
        // NOTE_TYPE.
        String sql = "select * from ta_print_template where note_type =?";
        Cursor cursor = db.rawQuery(sql,new String[]{noteTpye});
        // Returns every row for the note type in the order SQLite reads them; there is no ORDER
        // BY. An unknown type gives an empty list.
        while (cursor.moveToNext()) {
            template = new PrintTemplate();
            template.setNoteType(cursor.getString(cursor.getColumnIndex(NOTE_TYPE)));
            template.setPrintType(cursor.getString(cursor.getColumnIndex(PRINT_TYPE)));
            template.setIntX(cursor.getInt(cursor.getColumnIndex(INT_X)));
            template.setIntY(cursor.getInt(cursor.getColumnIndex(INT_Y)));
            template.setContext(cursor.getString(cursor.getColumnIndex(CONTEXT)));
            template.setTextSize(cursor.getInt(cursor.getColumnIndex(TEXT_SIZE)));
            template.setWidth(cursor.getInt(cursor.getColumnIndex(WIDTH)));
            template.setHigh(cursor.getInt(cursor.getColumnIndex(HEIGHT)));
            template.setBold(cursor.getInt(cursor.getColumnIndex(BOLD)));
            template.setRotate(cursor.getInt(cursor.getColumnIndex(ROTATE)));
            template.setConfigJson(cursor.getString(cursor.getColumnIndex(CONFIG_JSON)));
            template.setNoteJson(cursor.getString(cursor.getColumnIndex(NOTE_JSON)));
            template.setFont(cursor.getString(cursor.getColumnIndex(FONT)));
            Log.i(TAG, "queryByTemplateType:" + new Gson().toJson(template));
            list.add(template);
        }
        cursor.close();
        db.close();
        return list;
    }

    /**
     * 根据模板类型删除模板数据
     */
    public void deleteByTemplateType(int noteType) {
        // The existence check opens and closes a readable database before the writable one is
        // opened.
        if (!isExistsTabel()) {
            return;
        }

        SQLiteDatabase db = getWritableDatabase();
        // Removes every element stored for that note type, not just one row.
        String whereClause = NOTE_TYPE + "=?";
        String[] whereArgs = { String.valueOf(noteType) };
        db.delete(TABLE_NAME, whereClause, whereArgs);
        db.close();
    }

    /**
     * 清除表数据，存在多条数据的
     */
    public void clearTable(){
        if (!isExistsTabel())
            return;

        SQLiteDatabase db = getWritableDatabase();
        // Removes all rows but keeps the table and its autoincrement schema.
        String sql = "DELETE FROM "+ TABLE_NAME;
        db.execSQL(sql);
        db.close();
    }
    /**
     * 判断表是否存在
     * @return
     */
    private boolean isExistsTabel() {
        boolean flag = false;
        // getReadableDatabase runs onCreate on first use, so this returns false only if the table
        // was dropped afterwards.
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db
                .rawQuery(
                        "select name from sqlite_master where type='table';",
                        null);
        while (cursor.moveToNext()) {
            String name = cursor.getString(0);
            if(name.equals(TABLE_NAME)){
                flag = true;
                break;
            }
        }
        cursor.close();
        db.close();
        return flag;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // 创建表
        StringBuilder sql = new StringBuilder();
        // Builds the schema: an _id autoincrement key plus the 13 columns. Column order here
        // differs from insert, which is harmless because ContentValues matches columns by name.
        sql.append("Create table ");
        sql.append(TABLE_NAME);
        sql.append("(");
        sql.append("_id");
        sql.append(" integer primary key autoincrement,");
        sql.append(NOTE_TYPE);
        sql.append(" text, ");
        sql.append(PRINT_TYPE);
        sql.append(" text, ");
        sql.append(INT_X);
        sql.append(" INT, ");
        sql.append(INT_Y);
        sql.append(" INT, ");
        sql.append(CONTEXT);
        sql.append(" text, ");
        sql.append(TEXT_SIZE);
        sql.append(" INT, ");
        sql.append(WIDTH);
        sql.append(" INT, ");
        sql.append(HEIGHT);
        sql.append(" INT, ");
        sql.append(BOLD);
        sql.append(" INT, ");
        sql.append(ROTATE);
        sql.append(" INT, ");
        sql.append(CONFIG_JSON);
        sql.append(" text, ");
        sql.append(FONT);
        sql.append(" text, ");
        sql.append(NOTE_JSON);
        sql.append(" text);");
        db.execSQL(sql.toString());
        Log.i(TAG, "onCreate sql:" + sql.toString());
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drops the whole table and recreates it empty, whatever version numbers are passed.
        String sql = " DROP TABLE IF EXISTS " + TABLE_NAME;
        db.execSQL(sql);
        onCreate(db);
        Log.i(TAG,"onUpgrade");
    }

}
