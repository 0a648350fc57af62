package com.prironor.main.modulereport.request.view;

import com.prironor.main.modulereport.entity.param.BaseQueryParam;

/**
 * A report's query dialog: shown from the report screen, it builds the query from its widgets and
 * tells the listener when the user pressed search.
 */
public interface IQueryDialog {

    void show();

    void setOnDismissListener(OnDismissListener onDismissListener);

    /**
     * A new param built from the current widget values.
     */
    BaseQueryParam getQueryParam();

    /**
     * Called after the dialog closed on search.
     */
    interface OnDismissListener {
        void dismiss();
    }
}
