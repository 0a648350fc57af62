/*
 * Builds a dialog whose content sits inside a height-capped FrameLayout. The Builder collects
 * content, theme, gravity, vertical offset and dp margins. create() turns the margins into a
 * window width and a maximum content height, then applies gravity, offset and width to the window
 * attributes. Builder values are read only in create(), so every setter call must come before it.
 */
package com.prironor.libdialog;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * 通用弹窗：用 Builder 设置内容、位置和边距后 create。
 */
public class BaseDialog extends Dialog {

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        private final Context context;
        private View contentView;
        private int style = R.style.dialog;
        private boolean fillWidth;
        private int gravity = Gravity.CENTER;
        private int wy;
        private int marginLeft;
        private int marginTop;
        private int marginRight;
        private int marginBottom;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setContentView(View contentView) {
            this.contentView = contentView;
            return this;
        }

        /**
         * 弹窗主题，默认 R.style.dialog
         */
        public Builder setDialogStyle(int style) {
            this.style = style;
            return this;
        }

        /**
         * true：宽度占满屏幕（减去左右边距）；false：按内容宽度
         */
        public Builder setFillWidth(boolean fillWidth) {
            this.fillWidth = fillWidth;
            return this;
        }

        /**
         * 窗口位置，取 Gravity 常量，默认居中
         */
        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        /**
         * 窗口在竖直方向的偏移（px），相对 gravity 所指的位置
         */
        public Builder setWy(int wy) {
            this.wy = wy;
            return this;
        }

        /**
         * 边距（dp）：左右边距缩小宽度，上下边距与 wy 一起限制最大高度
         */
        public Builder setMargin(int left, int top, int right, int bottom) {
            this.marginLeft = left;
            this.marginTop = top;
            this.marginRight = right;
            this.marginBottom = bottom;
            return this;
        }

        public BaseDialog create() {
            BaseDialog dialog = new BaseDialog(context, style);
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            // This width is used only when fillWidth is true. For example, a 1080px-wide screen at
            // density 3 with 16dp on each side gives 1080 - 48 - 48 = 984px.
            int width = metrics.widthPixels - DensityUtils.dp2px(context, marginLeft)
                    - DensityUtils.dp2px(context, marginRight);
            // Math.abs makes an upward (negative) offset shrink the cap as well; for example, a
            // 2000px-tall screen with wy -100 and no margins gives 1900px. If the margins exceed
            // the screen the result is zero or negative, and MaxHeightLayout then applies no cap.
            int maxHeight = metrics.heightPixels - Math.abs(wy) - DensityUtils.dp2px(context, marginTop)
                    - DensityUtils.dp2px(context, marginBottom);

            MaxHeightLayout container = new MaxHeightLayout(context, maxHeight);
            // With no content view set, the dialog shows just the empty container.
            if (contentView != null) {
                container.addView(contentView, new FrameLayout.LayoutParams(
                        fillWidth ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            dialog.setContentView(container);

            Window window = dialog.getWindow();
            // Guarded because getWindow() may return null; in that case the dialog keeps its
            // theme's placement and size.
            if (window != null) {
                WindowManager.LayoutParams params = window.getAttributes();
                params.gravity = gravity;
                params.y = wy;
                // The content was added as MATCH_PARENT only when fillWidth is set, so it fills
                // this computed width; otherwise both the window and the content wrap.
                params.width = fillWidth ? width : ViewGroup.LayoutParams.WRAP_CONTENT;
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                window.setAttributes(params);
            }
            return dialog;
        }
    }

    /**
     * 高度不超过 maxHeight 的容器
     */
    private static class MaxHeightLayout extends FrameLayout {
        private final int maxHeight;

        MaxHeightLayout(Context context, int maxHeight) {
            super(context);
            this.maxHeight = maxHeight;
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Rewrites the height spec to AT_MOST, so the content can be shorter than the cap but
            // never taller. An UNSPECIFIED parent spec gets the cap itself; any other spec gets
            // the smaller of the parent size and the cap. For example, EXACTLY 2000 with a cap of
            // 1500 becomes AT_MOST 1500.
            if (maxHeight > 0) {
                int size = MeasureSpec.getSize(heightMeasureSpec);
                int limit = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
                        ? maxHeight : Math.min(size, maxHeight);
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(limit, MeasureSpec.AT_MOST);
            }
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
