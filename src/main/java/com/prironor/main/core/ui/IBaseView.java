package com.prironor.main.core.ui;

import android.content.Context;

/**
 * Base of every contract View: presenters reach the screen's Context through it and close the
 * screen with finishThis.
 */
public interface IBaseView {

    Context getContext();

    void finishThis();
}
