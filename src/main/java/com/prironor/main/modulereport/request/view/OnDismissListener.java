package com.prironor.main.modulereport.request.view;

/**
 * Top-level name of {@link IQueryDialog.OnDismissListener}, so either can be passed to a dialog.
 */
public interface OnDismissListener extends IQueryDialog.OnDismissListener {
}
