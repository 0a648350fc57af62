/*
 * Holds a table's name, its columns and its rows exactly as given, with no copying and no checks.
 */
package com.prironor.view.form.data.table;

import com.prironor.view.form.data.column.Column;

import java.util.List;

/**
 * 表格数据：表名、列和行
 */
public class TableData<T> {

    private final String tableName;
    private final List<Column> columns;
    private final List<T> t;

    /**
     * The lists are stored by reference, so later changes the caller makes to them show through
     * the getters.
     */
    public TableData(String tableName, List<T> t, List<Column> columns) {
        this.tableName = tableName;
        this.t = t;
        this.columns = columns;
    }

    public String getTableName() {
        return tableName;
    }

    public List<Column> getColumns() {
        return columns;
    }

    public List<T> getT() {
        return t;
    }
}
