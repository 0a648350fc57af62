/*
 * Wraps the column whose header was tapped so it can be passed to header click listeners.
 */
package com.prironor.view.form.data.column;

/**
 * 被点击的列标题
 */
public class ColumnInfo {

    public Column column;

    public ColumnInfo(Column column) {
        this.column = column;
    }
}
