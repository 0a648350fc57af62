/*
 * Keeps a list of text items in a local SQLite table, one row per item, in the ITEM_DESC column.
 * Insert and delete both first scan every stored row through queryAll, and insert skips an item
 * when it overlaps an existing one by substring. queryItemDesc returns the same list with an empty
 * entry in front. Each call gets its database from the SQLiteOpenHelper base class, which creates
 * or upgrades the table on first open.
 */
package com.prironor.main.core.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class ItemAccess extends SQLiteOpenHelper{

    private static final String TAG
            = ItemAccess.class.getName();

    private static final String DATABASE_NAME = "db_item";

    private static final int DATABASE_VERSION = 1;

    private static final String TABLE_NAME = "BA_ITEM_MAIN";

    private static final String FIELD_ID = "_id";

    private static final String FIELD_ITEM_DESC = "ITEM_DESC";

    public static final String FIELD_VER = "VERSION";

    public ItemAccess(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {

        // The VERSION column is never written by insert, so rows added through this class leave it
        // null.
        String s = "Create table "+TABLE_NAME+
                "("+FIELD_ID+" integer primary key autoincrement,"+
                FIELD_VER+" text,"+
                FIELD_ITEM_DESC+" text);";
        sqLiteDatabase.execSQL(s);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

        // Any version bump drops the table and recreates it empty, so stored items are lost rather
        // than migrated.
        String sql = " DROP TABLE IF EXISTS " + TABLE_NAME;
        sqLiteDatabase.execSQL(sql);
        onCreate(sqLiteDatabase);
    }


    public void insert(String item){

        // The duplicate test is by substring, not equality: with "AB" stored, inserting "ABC" is
        // skipped, and so is inserting "A".
        boolean isExits = isExits(item);
        if (!isExits){
            SQLiteDatabase database = getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put(ItemAccess.FIELD_ITEM_DESC, item);
            database.insert(ItemAccess.TABLE_NAME, null, values);
        }
    }

    public void delete(String item){
        boolean isExits = isExits(item);
        // The guard is a substring match but the DELETE matches ITEM_DESC exactly, so with only
        // "ABC" stored, delete("AB") passes the guard and removes no row.
        if (isExits){
            SQLiteDatabase database = getWritableDatabase();
            String deleteSql = "DELETE FROM BA_ITEM_MAIN WHERE ITEM_DESC = ?";

            database.execSQL(deleteSql, new Object[]{item});
        }
    }

    public void deleteAll(){
        SQLiteDatabase deleteDatabase = getWritableDatabase();
        deleteDatabase.delete(ItemAccess.TABLE_NAME, null, null);
    }


    private Cursor queryTheCursor() {
        SQLiteDatabase database = getReadableDatabase();
        Cursor cursor = database
                .rawQuery("SELECT * FROM BA_ITEM_MAIN", null);
        return cursor;
    }

    /**
     * Reads the whole table on every call, so insert and delete cost grows with the number of
     * stored items.
     */
    private boolean isExits(String item){
        List<String> resultyList = queryAll();
        boolean isExits = false;

        for (String words : resultyList){
            // An empty item matches any stored row, because every string contains "", so it is
            // reported as present whenever the table is non-empty.
            if (  item.contains(words) || words.contains(item) ) {
                isExits = true;
                break;
            }
        }
        return isExits;
    }


    public List<String> queryAll() {
        List<String> result = new ArrayList<>();

        Cursor cursor = queryTheCursor();

        while (cursor.moveToNext()) {
            result.add(cursor.getString(cursor
                    .getColumnIndex(ItemAccess.FIELD_ITEM_DESC)));

        }
        // Closing the cursor after the loop releases it before the list is returned; the list
        // holds copies of the strings, so it stays usable.
        cursor.close();
        return result;
    }


    public String[] queryItemDesc() {
        List<String> datas = queryAll();

        // One extra slot keeps a blank first entry ahead of the stored items, e.g. stored
        // ["a","b"] gives ["", "a", "b"]; an empty table gives [""].
        String[] desc = new String[datas.size() + 1];

        desc[0] = "";
        for (int i = 0; i < datas.size(); i++)
            desc[i+1] = datas.get(i);

        return desc;
    }
}
