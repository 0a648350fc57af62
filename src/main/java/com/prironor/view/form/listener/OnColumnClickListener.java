/*
 * Callback for a tap on a column header, receiving the tapped column in a wrapper.
 */
package com.prironor.view.form.listener;

import com.prironor.view.form.data.column.ColumnInfo;

/**
 * 列标题点击
 */
public interface OnColumnClickListener {
    void onClick(ColumnInfo columnInfo);
}
