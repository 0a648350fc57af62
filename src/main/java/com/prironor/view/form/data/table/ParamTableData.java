/*
 * A map table whose parameter keys stay in each row but never become columns, while an optional
 * show list limits the other columns. The parameter keys are kept on the table so callers can read
 * those hidden values back from a row.
 */
package com.prironor.view.form.data.table;

import com.prironor.view.form.data.column.Column;

import java.util.ArrayList;
import java.util.List;

/**
 * 带参数 key 的 Map 表格：paramKeys 的值留在行 Map 中（供明细查询取用），但不显示成列
 */
public class ParamTableData extends MapTableData {

    private final List<String> paramKeys;

    private ParamTableData(String tableName, List<Object> t, List<Column> columns, List<String> paramKeys) {
        super(tableName, t, columns);
        this.paramKeys = paramKeys;
    }

    /**
     * @param showKeys  只显示这些列，null 显示全部
     * @param paramKeys 不显示的参数 key，可为 null
     */
    public static ParamTableData create(String tableName, List<?> mapList, List<String> showKeys, List<String> paramKeys) {
        List<Object> rows = mapList == null ? new ArrayList<>() : new ArrayList<Object>(mapList);
        // One list serves both as the hide set for building columns and as the stored parameter
        // keys; it is stored as given, not copied.
        return new ParamTableData(tableName, rows, createColumns(rows, showKeys, paramKeys), paramKeys);
    }

    public List<String> getParamKeys() {
        return paramKeys;
    }
}
