/*
 * Holds SmartTable's display settings: a text style per band, which bands show and stay pinned,
 * background formats and the row-number text format. SmartTable reads the package-private fields
 * directly, and each public setter stores one value and returns this so calls chain. Unset formats
 * stay null and unset colours 0, which SmartTable treats as drawing nothing extra. Settings used
 * in measuring (styles, showTableTitle, showXSequence, ySequenceFormat) change sizes only at the
 * next setTableData; no setter invalidates the view, so the rest show at the next redraw.
 */
package com.prironor.view.form.core;

import com.prironor.view.form.data.CellInfo;
import com.prironor.view.form.data.format.bg.BaseBackgroundFormat;
import com.prironor.view.form.data.format.bg.BaseCellBackgroundFormat;
import com.prironor.view.form.data.format.sequence.BaseSequenceFormat;
import com.prironor.view.form.data.style.FontStyle;

/**
 * SmartTable 的显示设置，setter 可链式调用
 */
public class TableConfig {

    /**
     * Package-private so SmartTable, in the same package, reads them without getters.
     */
    FontStyle tableTitleStyle;
    FontStyle columnTitleStyle;
    FontStyle contentStyle;
    FontStyle countStyle;
    FontStyle xSequenceStyle;
    FontStyle ySequenceStyle;
    /**
     * On by default, but SmartTable still gives the title no height when the table name is empty.
     */
    boolean showTableTitle = true;
    /**
     * Off by default; when on, it adds a band and can widen columns to fit their letters.
     */
    boolean showXSequence;
    boolean fixedXSequence;
    boolean fixedYSequence;
    /**
     * 0 means unset, and SmartTable then paints the corner white.
     */
    int leftAndTopBackgroundColor;
    BaseBackgroundFormat columnTitleBackground;
    BaseBackgroundFormat countBackground;
    BaseBackgroundFormat xSequenceBackground;
    BaseBackgroundFormat ySequenceBackground;
    BaseCellBackgroundFormat<CellInfo> contentCellBackgroundFormat;
    BaseCellBackgroundFormat<Integer> xSequenceCellBgFormat;
    BaseCellBackgroundFormat<Integer> ySequenceCellBgFormat;
    /**
     * The default row-number text is the position in decimal, e.g. 2 becomes "2".
     */
    BaseSequenceFormat ySequenceFormat = new BaseSequenceFormat() {
        @Override
        public String format(Integer position) {
            return String.valueOf(position);
        }
    };

    /**
     * Only code in this package can construct a config, as SmartTable does; all six style fields
     * start as the same FontStyle instance.
     */
    TableConfig(FontStyle defaultStyle) {
        tableTitleStyle = columnTitleStyle = contentStyle = countStyle = xSequenceStyle = ySequenceStyle = defaultStyle;
    }

    public TableConfig setShowTableTitle(boolean showTableTitle) {
        this.showTableTitle = showTableTitle;
        return this;
    }

    public TableConfig setTableTitleStyle(FontStyle style) {
        this.tableTitleStyle = style;
        return this;
    }

    public TableConfig setColumnTitleStyle(FontStyle style) {
        this.columnTitleStyle = style;
        return this;
    }

    public TableConfig setContentStyle(FontStyle style) {
        this.contentStyle = style;
        return this;
    }

    public TableConfig setCountStyle(FontStyle style) {
        this.countStyle = style;
        return this;
    }

    public TableConfig setXSequenceStyle(FontStyle style) {
        this.xSequenceStyle = style;
        return this;
    }

    public TableConfig setYSequenceStyle(FontStyle style) {
        this.ySequenceStyle = style;
        return this;
    }

    /**
     * 显示 X 轴序列（列字母 A、B、C…）
     */
    public TableConfig setShowXSequence(boolean showXSequence) {
        this.showXSequence = showXSequence;
        return this;
    }

    /**
     * 表头（表名、X 轴序列、列标题）竖向滑动时固定在顶部
     */
    public TableConfig setFixedXSequence(boolean fixedXSequence) {
        this.fixedXSequence = fixedXSequence;
        return this;
    }

    /**
     * Y 轴序列（行号）横向滑动时固定在左侧
     */
    public TableConfig setFixedYSequence(boolean fixedYSequence) {
        this.fixedYSequence = fixedYSequence;
        return this;
    }

    /**
     * X、Y 轴序列交汇的左上角格子背景色
     */
    public TableConfig setLeftAndTopBackgroundColor(int color) {
        this.leftAndTopBackgroundColor = color;
        return this;
    }

    public TableConfig setColumnTitleBackground(BaseBackgroundFormat format) {
        this.columnTitleBackground = format;
        return this;
    }

    /**
     * 合计行背景
     */
    public TableConfig setCountBackground(BaseBackgroundFormat format) {
        // Applied to every total-row cell and to the row-number cell beside it, each over a white
        // base.
        this.countBackground = format;
        return this;
    }

    public TableConfig setXSequenceBackground(BaseBackgroundFormat format) {
        this.xSequenceBackground = format;
        return this;
    }

    public TableConfig setYSequenceBackground(BaseBackgroundFormat format) {
        this.ySequenceBackground = format;
        return this;
    }

    public TableConfig setContentCellBackgroundFormat(BaseCellBackgroundFormat<CellInfo> format) {
        // Asked on every draw for each visible data cell, with its data row and column index; the
        // title, letter and total bands do not use it.
        this.contentCellBackgroundFormat = format;
        return this;
    }

    /**
     * X 轴序列格子背景，参数为列序号（从 1 开始）
     */
    public TableConfig setXSequenceCellBgFormat(BaseCellBackgroundFormat<Integer> format) {
        this.xSequenceCellBgFormat = format;
        return this;
    }

    /**
     * Y 轴序列格子背景，参数为行序号（列标题行为 1，第一行数据为 2）
     */
    public TableConfig setYSequenceCellBgFormat(BaseCellBackgroundFormat<Integer> format) {
        // The total row's row-number cell never consults this format.
        this.ySequenceCellBgFormat = format;
        return this;
    }

    /**
     * Y 轴序列文字，参数同 setYSequenceCellBgFormat
     */
    public TableConfig setYSequenceFormat(BaseSequenceFormat format) {
        // Label widths are measured with this format at setTableData for positions 1 to rows + 1,
        // so it should be set before the data.
        this.ySequenceFormat = format;
        return this;
    }
}
