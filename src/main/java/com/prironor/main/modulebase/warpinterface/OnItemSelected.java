package com.prironor.main.modulebase.warpinterface;

import android.widget.AdapterView;

/**
 * OnItemSelectedListener for callers that only need onItemSelected.
 */
public abstract class OnItemSelected implements AdapterView.OnItemSelectedListener {

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
