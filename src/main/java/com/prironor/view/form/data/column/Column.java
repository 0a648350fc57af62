/*
 * Describes one table column: a header title, the row-map key its cell text is read from, flags
 * for fixed placement and reversed sort, and an optional listener for cell taps. Cell text comes
 * only from rows that are Maps, and every other row type reads as an empty string.
 */
package com.prironor.view.form.data.column;

import java.util.Map;

/**
 * 表格列：标题 columnName，取行 Map 中 fieldName 对应的值
 */
public class Column<T> {

    private final String columnName;
    private final String fieldName;
    /**
     * Both flags start false, and this class only stores them for whatever draws or sorts the
     * table.
     */
    private boolean fixed;
    private boolean reverseSort;
    private OnColumnItemClickListener<T> onColumnItemClickListener;

    public Column(String columnName, String fieldName) {
        this.columnName = columnName;
        this.fieldName = fieldName;
    }

    public String getColumnName() {
        return columnName;
    }

    public String getFieldName() {
        return fieldName;
    }

    /**
     * 行数据中本列的文字，没有为 ""
     */
    public String getValue(Object row) {
        // A row that is not a Map, lacks the key, or maps the key to null gives ""; for example, a
        // row {qty=3} read with fieldName qty gives "3".
        Object value = row instanceof Map ? ((Map) row).get(fieldName) : null;
        return value == null ? "" : value.toString();
    }

    public boolean isFixed() {
        return fixed;
    }

    /**
     * 固定列：横向滑动时停在左侧
     */
    public void setFixed(boolean fixed) {
        this.fixed = fixed;
    }

    /**
     * 这里建的列都不分组，没有子列
     */
    public boolean isParent() {
        return false;
    }

    public boolean isReverseSort() {
        return reverseSort;
    }

    public void setReverseSort(boolean reverseSort) {
        this.reverseSort = reverseSort;
    }

    public OnColumnItemClickListener<T> getOnColumnItemClickListener() {
        return onColumnItemClickListener;
    }

    public void setOnColumnItemClickListener(OnColumnItemClickListener<T> listener) {
        this.onColumnItemClickListener = listener;
    }

    /**
     * 内容格子点击，position 为行在 TableData.getT() 中的下标
     */
    public interface OnColumnItemClickListener<T> {
        void onClick(Column<T> column, String value, T t, int position);
    }
}
