/*
 * Draws a TableData as a scrollable grid on one Android View, with optional title and
 * column-letter bands, column titles, data rows, an optional total row and row numbers down the
 * left. measureTable turns text sizes into band heights and column widths once per setTableData;
 * onMeasure, onDraw and onTap all read those cached sizes plus the scroll offsets, which only
 * moveTo assigns and clamps. Drags and flings move the offsets through GestureDetector and
 * OverScroller, and taps are mapped back to a column and row with the same geometry used for
 * drawing.
 */
package com.prironor.view.form.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import com.prironor.view.form.data.CellInfo;
import com.prironor.view.form.data.column.Column;
import com.prironor.view.form.data.column.ColumnInfo;
import com.prironor.view.form.data.format.bg.BaseBackgroundFormat;
import com.prironor.view.form.data.format.bg.BaseCellBackgroundFormat;
import com.prironor.view.form.data.style.FontStyle;
import com.prironor.view.form.data.table.TableData;
import com.prironor.view.form.listener.OnColumnClickListener;
import com.prironor.view.form.utils.DensityUtils;
import com.prironor.view.form.utils.LetterUtils;

import java.util.Collections;
import java.util.List;

/**
 * 表格控件。自上而下：表名、X 轴序列（列字母）、列标题、数据行、合计行；左侧为 Y 轴序列（行号）。
 * 可横竖滑动，固定列停在左侧；点击列标题回调 OnColumnClickListener，点击格子回调列的 OnColumnItemClickListener。
 */
public class SmartTable extends View {

    /**
     * Grid line colour, stroked 1px around every cell by drawCell.
     */
    private static final int LINE_COLOR = 0xFFDDDDDD;
    /**
     * Opaque fill laid under header, total and fixed-column cells so scrolled cells passing
     * beneath them do not show through.
     */
    private static final int BASE_COLOR = Color.WHITE;

    private final TableConfig config;
    /**
     * One Paint serves both measuring and every drawing step; each step sets the style, colour or
     * font it needs before use, so the order of steps inside the draw helpers matters.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Single reused cell rectangle: it is set first, and then fill, drawBackground, drawCell and
     * drawText all paint into it.
     */
    private final Rect rect = new Rect();
    private final GestureDetector gestureDetector;
    private final OverScroller scroller;
    /**
     * padH is added on both sides of each column and of the row-number width, padV above and below
     * each band.
     */
    private final int padH;
    private final int padV;

    private TableData<?> tableData;
    private TableData<?> countData;
    private OnColumnClickListener onColumnClickListener;

    private int[] columnWidths = new int[0];
    private int tableTitleHeight;
    private int xSequenceHeight;
    private int columnTitleHeight;
    /**
     * Kept at least 1 because onDraw and onTap divide by it.
     */
    private int rowHeight = 1;
    private int countHeight;
    private int ySequenceWidth;
    /**
     * Scroll position in pixels; it is assigned only in moveTo, which clamps it to 0..maxOffsetX()
     * and 0..maxOffsetY().
     */
    private int offsetX;
    private int offsetY;

    public SmartTable(Context context) {
        this(context, null);
    }

    public SmartTable(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartTable(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // All six text styles start as this one 14sp FontStyle until a TableConfig setter replaces
        // one.
        config = new TableConfig(new FontStyle(DensityUtils.sp2px(context, 14), 0xFF333333));
        padH = DensityUtils.dp2px(context, 10);
        padV = DensityUtils.dp2px(context, 8);
        scroller = new OverScroller(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // A new touch stops any running fling; returning true lets GestureDetector go on
                // to report scroll, fling and tap for this gesture.
                scroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceX/Y is the previous position minus the current one, so dragging left
                // gives a positive value and raises offsetX, moving the content with the finger.
                moveTo(offsetX + (int) distanceX, offsetY + (int) distanceY);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Velocities are negated for the same reason; the fling is bounded to the valid
                // offset range, and the animation frame triggers computeScroll, which advances it.
                scroller.fling(offsetX, offsetY, (int) -velocityX, (int) -velocityY, 0, maxOffsetX(), 0, maxOffsetY());
                postInvalidateOnAnimation();
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                onTap(e.getX(), e.getY());
                return true;
            }
        });
    }

    public TableConfig getConfig() {
        return config;
    }

    public TableData<?> getTableData() {
        return tableData;
    }

    public void setTableData(TableData<?> tableData) {
        setTableData(tableData, null);
    }

    /**
     * @param countData 合计：取其第一行，按列的字段取值，画在数据行之后
     */
    public void setTableData(TableData<?> tableData, TableData<?> countData) {
        // Measures before requestLayout so onMeasure sees the new sizes, then re-clamps the
        // offsets because the new content may be smaller than the old scroll position allows.
        this.tableData = tableData;
        this.countData = countData;
        measureTable();
        requestLayout();
        moveTo(offsetX, offsetY);
    }

    public void setOnColumnClickListener(OnColumnClickListener listener) {
        this.onColumnClickListener = listener;
    }

    /**
     * 按列的值排序行（数字按数值），reverse 为 true 时从大到小
     */
    @SuppressWarnings("unchecked")
    public void setSortColumn(Column column, boolean reverse) {
        if (tableData == null || column == null) {
            return;
        }
        column.setReverseSort(reverse);
        // Sorts the row list held by tableData in place, comparing each row's text in this column
        // and negating the result when reverse is set; every column keeps the same set of values,
        // so the cached widths stay valid and only a redraw is needed.
        Collections.sort((List<Object>) tableData.getT(), (a, b) -> {
            int c = LetterUtils.getStringMax(column.getValue(a), column.getValue(b));
            return reverse ? -c : c;
        });
        invalidate();
    }

    /**
     * Empty lists instead of null, so every loop over columns or rows runs zero times when there
     * is no data.
     */
    private List<Column> columns() {
        return tableData == null || tableData.getColumns() == null ? Collections.<Column>emptyList() : tableData.getColumns();
    }

    private List<?> rows() {
        return tableData == null || tableData.getT() == null ? Collections.emptyList() : tableData.getT();
    }

    /**
     * Only the first row of countData is used; null means no total band is measured or drawn.
     */
    private Object countRow() {
        return countData == null || countData.getT() == null || countData.getT().isEmpty() ? null : countData.getT().get(0);
    }

    private void measureTable() {
        List<Column> columns = columns();
        List<?> rows = rows();
        Object countRow = countRow();
        String name = tableData == null ? null : tableData.getTableName();
        // The title band gets height only when it is enabled and the table has a non-empty name;
        // otherwise it is 0 and drawing skips it.
        tableTitleHeight = config.showTableTitle && !TextUtils.isEmpty(name) ? lineHeight(config.tableTitleStyle) : 0;
        xSequenceHeight = config.showXSequence ? lineHeight(config.xSequenceStyle) : 0;
        columnTitleHeight = lineHeight(config.columnTitleStyle);
        rowHeight = Math.max(1, lineHeight(config.contentStyle));
        countHeight = countRow != null ? lineHeight(config.countStyle) : 0;
        ySequenceWidth = 0;
        // Row-number labels run from 1 (column title row) to rows.size() + 1 (last data row), so
        // the width is measured over that range; e.g. 9 data rows measures labels 1 to 10 so that
        // 10 fits. The total row has no label.
        for (int position = 1; position <= rows.size() + 1; position++) {
            ySequenceWidth = Math.max(ySequenceWidth, textWidth(config.ySequenceStyle, config.ySequenceFormat.format(position)));
        }
        ySequenceWidth += 2 * padH;
        columnWidths = new int[columns.size()];
        for (int i = 0; i < columns.size(); i++) {
            Column column = columns.get(i);
            int width = textWidth(config.columnTitleStyle, column.getColumnName());
            if (config.showXSequence) {
                width = Math.max(width, textWidth(config.xSequenceStyle, LetterUtils.toLetter(i)));
            }
            for (Object row : rows) {
                width = Math.max(width, textWidth(config.contentStyle, column.getValue(row)));
            }
            if (countRow != null) {
                width = Math.max(width, textWidth(config.countStyle, column.getValue(countRow)));
            }
            // A column is as wide as its widest text among title, letter, every row value and the
            // total, plus padH on both sides; e.g. widest text 56px with padH 20px gives 96px.
            columnWidths[i] = width + 2 * padH;
        }
    }

    private int lineHeight(FontStyle style) {
        style.fillPaint(paint);
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // ascent is negative, so descent - ascent is the full text height; e.g. ascent -30,
        // descent 8 and padV 16 gives 38 + 32 = 70.
        return fm.descent - fm.ascent + 2 * padV;
    }

    private int textWidth(FontStyle style, String text) {
        style.fillPaint(paint);
        // Null measures 0; the width is rounded up so fractional text is not clipped by integer
        // bounds. The style is also left applied to the shared paint.
        return text == null ? 0 : (int) Math.ceil(paint.measureText(text));
    }

    private int headerHeight() {
        return tableTitleHeight + xSequenceHeight + columnTitleHeight;
    }

    private int contentWidth() {
        int width = ySequenceWidth;
        for (int w : columnWidths) {
            width += w;
        }
        return width;
    }

    private int contentHeight() {
        // Zero with no table data, so the view then measures zero tall under wrap_content.
        return tableData == null ? 0 : headerHeight() + rows().size() * rowHeight + countHeight;
    }

    private int maxOffsetX() {
        // Zero whenever the content fits, which pins offsetX at 0 and stops horizontal scrolling.
        return Math.max(0, contentWidth() - getWidth());
    }

    private int maxOffsetY() {
        return Math.max(0, contentHeight() - getHeight());
    }

    private void moveTo(int x, int y) {
        // min is applied before max, so when the maximum is 0 the result is 0 even for a negative
        // input.
        offsetX = Math.max(0, Math.min(x, maxOffsetX()));
        offsetY = Math.max(0, Math.min(y, maxOffsetY()));
        invalidate();
    }

    /**
     * 各列在屏幕上的左边：固定列滑到左边（Y 轴序列固定时在其右侧）后停住
     */
    private int[] columnLefts() {
        List<Column> columns = columns();
        int[] lefts = new int[columnWidths.length];
        int natural = ySequenceWidth;
        int pinned = config.fixedYSequence ? ySequenceWidth : 0;
        for (int i = 0; i < lefts.length; i++) {
            // natural is where the column would sit with no pinning; a fixed column may not go
            // left of pinned, and each fixed column then pushes pinned right by its width, so
            // fixed columns stack in order. E.g. fixed row numbers 60 wide, offsetX 200, fixed
            // column 0 100 wide: -140 becomes 60 and pinned grows to 160; a following scrolled
            // column at natural 160 lands at -40, partly under it.
            int x = natural - offsetX;
            if (columns.get(i).isFixed()) {
                x = Math.max(x, pinned);
                pinned += columnWidths[i];
            }
            lefts[i] = x;
            natural += columnWidths[i];
        }
        return lefts;
    }

    private int headerTop() {
        // With fixedXSequence the whole header band stays at the top; otherwise it scrolls up with
        // the body.
        return config.fixedXSequence ? 0 : -offsetY;
    }

    private int ySequenceLeft() {
        // Likewise the row-number column stays at the left only when fixedYSequence is set.
        return config.fixedYSequence ? 0 : -offsetX;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(contentWidth(), widthMeasureSpec), resolveSize(contentHeight(), heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The offset limits depend on the view size, so the offsets are re-clamped whenever it
        // changes.
        moveTo(offsetX, offsetY);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (tableData == null) {
            return;
        }
        List<Column> columns = columns();
        List<?> rows = rows();
        Object countRow = countRow();
        int[] lefts = columnLefts();
        int headerTop = headerTop();
        int headerBottom = headerTop + headerHeight();
        // The body always scrolls vertically, even when the header is pinned.
        int bodyTop = headerHeight() - offsetY;
        // Only rows first to last are drawn: first skips rows fully behind the header, last stops
        // at the bottom edge. E.g. pinned header, offsetY 130 and rowHeight 54 give first 2, since
        // rows 0 and 1 are entirely hidden; with no rows last is -1 and the loops do nothing.
        int first = Math.max(0, (headerBottom - bodyTop) / rowHeight);
        int last = Math.min(rows.size() - 1, (getHeight() - bodyTop) / rowHeight);
        // The total row sits directly under the last data row and scrolls with the body.
        int countTop = bodyTop + rows.size() * rowHeight;
        int ySeqLeft = ySequenceLeft();
        int xSeqTop = headerTop + tableTitleHeight;
        int titleTop = xSeqTop + xSequenceHeight;
        BaseCellBackgroundFormat<CellInfo> cellFormat = config.contentCellBackgroundFormat;

        // 数据与合计：先画可滑动列，再画 Y 轴序列，最后画固定列
        for (int pass = 0; pass < 2; pass++) {
            for (int i = 0; i < columns.size(); i++) {
                Column column = columns.get(i);
                // Pass 0 takes only scrolled columns and pass 1 only fixed ones; columns wholly
                // off the left or right edge are skipped.
                if (column.isFixed() != (pass == 1) || lefts[i] + columnWidths[i] < 0 || lefts[i] > getWidth()) {
                    continue;
                }
                for (int r = first; r <= last; r++) {
                    int y = bodyTop + r * rowHeight;
                    rect.set(lefts[i], y, lefts[i] + columnWidths[i], y + rowHeight);
                    CellInfo cellInfo = new CellInfo(r, i);
                    // Fixed columns get an opaque base first so scrolled cells under them are
                    // hidden; scrolled cells get none, since fill ignores colour 0.
                    fill(canvas, pass == 1 ? BASE_COLOR : 0);
                    // The cell format is asked per CellInfo (data row index, column index); a
                    // returned 0 means no extra fill and keeps the style's text colour.
                    fill(canvas, cellFormat == null ? 0 : cellFormat.getBackGroundColor(cellInfo));
                    drawCell(canvas, column.getValue(rows.get(r)), config.contentStyle, cellFormat == null ? 0 : cellFormat.getTextColor(cellInfo));
                }
                if (countRow != null) {
                    rect.set(lefts[i], countTop, lefts[i] + columnWidths[i], countTop + countHeight);
                    drawBackground(canvas, config.countBackground);
                    drawCell(canvas, column.getValue(countRow), config.countStyle, 0);
                }
            }
            if (pass == 0) {
                for (int r = first; r <= last; r++) {
                    int y = bodyTop + r * rowHeight;
                    rect.set(ySeqLeft, y, ySeqLeft + ySequenceWidth, y + rowHeight);
                    // Positions are offset by 2 because 1 belongs to the column title row; e.g.
                    // data row r = 0 shows position 2.
                    drawYSequenceCell(canvas, r + 2);
                }
                if (countRow != null) {
                    rect.set(ySeqLeft, countTop, ySeqLeft + ySequenceWidth, countTop + countHeight);
                    drawBackground(canvas, config.countBackground);
                    // The blank cell beside the total row still gets its base fill and border.
                    drawCell(canvas, "", config.countStyle, 0);
                }
            }
        }

        // 表头：表名、X 轴序列、列标题
        if (tableTitleHeight > 0) {
            // The title spans the whole view width from x 0, so it never scrolls sideways; the
            // header is painted after the body so rows scrolled up under a pinned header are
            // covered.
            rect.set(0, headerTop, getWidth(), xSeqTop);
            fill(canvas, BASE_COLOR);
            config.tableTitleStyle.fillPaint(paint);
            drawText(canvas, tableData.getTableName());
        }
        for (int pass = 0; pass < 2; pass++) {
            for (int i = 0; i < columns.size(); i++) {
                if (columns.get(i).isFixed() != (pass == 1) || lefts[i] + columnWidths[i] < 0 || lefts[i] > getWidth()) {
                    continue;
                }
                if (xSequenceHeight > 0) {
                    rect.set(lefts[i], xSeqTop, lefts[i] + columnWidths[i], titleTop);
                    drawBackground(canvas, config.xSequenceBackground);
                    // The letter-band format receives the 1-based column number i + 1, while the
                    // letter comes from the 0-based index i.
                    fill(canvas, config.xSequenceCellBgFormat == null ? 0 : config.xSequenceCellBgFormat.getBackGroundColor(i + 1));
                    drawCell(canvas, LetterUtils.toLetter(i), config.xSequenceStyle, 0);
                }
                rect.set(lefts[i], titleTop, lefts[i] + columnWidths[i], headerBottom);
                drawBackground(canvas, config.columnTitleBackground);
                drawCell(canvas, columns.get(i).getColumnName(), config.columnTitleStyle, 0);
            }
            if (pass == 0) {
                if (xSequenceHeight > 0) {
                    rect.set(ySeqLeft, xSeqTop, ySeqLeft + ySequenceWidth, titleTop);
                    // The corner above the row numbers uses leftAndTopBackgroundColor, falling
                    // back to white when that is 0.
                    fill(canvas, config.leftAndTopBackgroundColor != 0 ? config.leftAndTopBackgroundColor : BASE_COLOR);
                    drawCell(canvas, "", config.xSequenceStyle, 0);
                }
                rect.set(ySeqLeft, titleTop, ySeqLeft + ySequenceWidth, headerBottom);
                // Position 1 labels the column title row, matching the r + 2 numbering of data
                // rows.
                drawYSequenceCell(canvas, 1);
            }
        }
    }

    /**
     * Layers: white plus ySequenceBackground, then the per-position colour if a format is set,
     * then the border and the text that ySequenceFormat gives for the same position.
     */
    private void drawYSequenceCell(Canvas canvas, int position) {
        drawBackground(canvas, config.ySequenceBackground);
        fill(canvas, config.ySequenceCellBgFormat == null ? 0 : config.ySequenceCellBgFormat.getBackGroundColor(position));
        drawCell(canvas, config.ySequenceFormat.format(position), config.ySequenceStyle, 0);
    }

    /**
     * 先铺底色，防止下面滑过的格子透出来
     */
    private void drawBackground(Canvas canvas, BaseBackgroundFormat format) {
        fill(canvas, BASE_COLOR);
        if (format != null) {
            format.drawBackground(canvas, rect, paint);
        }
    }

    private void fill(Canvas canvas, int color) {
        // Colour 0 counts as no colour at all; this is how every unset format or colour switches
        // itself off.
        if (color != 0) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(color);
            canvas.drawRect(rect, paint);
        }
    }

    private void drawCell(Canvas canvas, String text, FontStyle style, int textColor) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1);
        paint.setColor(LINE_COLOR);
        // The border is drawn first with the stroke settings, then the font style is applied so
        // the text does not take the line colour; a non-zero textColor overrides the style's
        // colour.
        canvas.drawRect(rect, paint);
        style.fillPaint(paint);
        if (textColor != 0) {
            paint.setColor(textColor);
        }
        drawText(canvas, text);
    }

    private void drawText(Canvas canvas, String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        paint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Align.CENTER centres horizontally; shifting the baseline by half of ascent + descent
        // centres the glyphs vertically, e.g. ascent -30 and descent 8 put the baseline 11px below
        // the centre.
        canvas.drawText(text, rect.centerX(), rect.centerY() - (fm.ascent + fm.descent) / 2, paint);
    }

    /**
     * 点击：列标题行回调 OnColumnClickListener，数据格子回调列的 OnColumnItemClickListener
     */
    @SuppressWarnings("unchecked")
    private void onTap(float x, float y) {
        List<Column> columns = columns();
        int[] lefts = columnLefts();
        int col = -1;
        // Fixed columns are tested first because they are drawn on top of scrolled ones, so a tap
        // over a pinned column never reaches the column beneath it.
        for (int i = 0; i < columns.size() && col < 0; i++) {
            if (columns.get(i).isFixed() && x >= lefts[i] && x < lefts[i] + columnWidths[i]) {
                col = i;
            }
        }
        int ySeqLeft = ySequenceLeft();
        // Scrolled columns are tested only outside the row-number band, which is drawn over them;
        // a tap on the row numbers alone finds no column and is ignored.
        if (col < 0 && (x < ySeqLeft || x >= ySeqLeft + ySequenceWidth)) {
            for (int i = 0; i < columns.size() && col < 0; i++) {
                if (!columns.get(i).isFixed() && x >= lefts[i] && x < lefts[i] + columnWidths[i]) {
                    col = i;
                }
            }
        }
        if (col < 0) {
            return;
        }
        Column column = columns.get(col);
        int headerTop = headerTop();
        int titleTop = headerTop + tableTitleHeight + xSequenceHeight;
        // The title row is tested before the body, so header taps never count as cell taps.
        if (y >= titleTop && y < titleTop + columnTitleHeight) {
            if (onColumnClickListener != null) {
                onColumnClickListener.onClick(new ColumnInfo(column));
            }
            return;
        }
        int bodyTop = headerHeight() - offsetY;
        // Taps above the first row's top, or anywhere inside the header band, do nothing; this
        // also covers the title and letter bands.
        if (y < bodyTop || (y >= headerTop && y < headerTop + headerHeight())) {
            return;
        }
        // E.g. y 200 with bodyTop 92 and rowHeight 54 gives row 2; an index at or past rows.size()
        // is the total row or empty space and is ignored.
        int row = (int) ((y - bodyTop) / rowHeight);
        List<?> rows = rows();
        if (row < rows.size() && column.getOnColumnItemClickListener() != null) {
            String value = column.getValue(rows.get(row));
            // The cell text is passed twice, with the 0-based row index in the current row order,
            // which setSortColumn may have changed.
            column.getOnColumnItemClickListener().onClick(column, value, value, row);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Since onDown returns true the detector claims each gesture; the View fallback only runs
        // for events it reports as unhandled.
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            // Each fling frame goes through moveTo, so the offsets stay clamped, and the next
            // frame is scheduled until the scroller finishes.
            moveTo(scroller.getCurrX(), scroller.getCurrY());
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected int computeHorizontalScrollRange() {
        // These six overrides feed the View's scrollbars: range is the content size, offset the
        // scroll position and extent the visible view size.
        return contentWidth();
    }

    @Override
    protected int computeHorizontalScrollOffset() {
        return offsetX;
    }

    @Override
    protected int computeHorizontalScrollExtent() {
        return getWidth();
    }

    @Override
    protected int computeVerticalScrollRange() {
        return contentHeight();
    }

    @Override
    protected int computeVerticalScrollOffset() {
        return offsetY;
    }

    @Override
    protected int computeVerticalScrollExtent() {
        return getHeight();
    }
}
