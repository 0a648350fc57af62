/*
 * Holds one content cell's position as a mutable pair of zero-based row and column indexes.
 */
package com.prironor.view.form.data;

/**
 * 内容格子位置：row 数据行下标，col 列下标（都从 0 开始）
 */
public class CellInfo {

    public int row;
    public int col;

    public CellInfo(int row, int col) {
        this.row = row;
        this.col = col;
    }
}
