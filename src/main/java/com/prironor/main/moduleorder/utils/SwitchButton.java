/*
 * A Switch whose checked-change listener receives the SwitchButton itself instead of the
 * platform's CompoundButton.
 */
package com.prironor.main.moduleorder.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Switch;

/**
 * 开关：选中状态变化时回调自身与新状态
 */
public class SwitchButton extends Switch {

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        // This overloads the platform setter rather than overriding it, because the listener type
        // differs. The lambda ignores the platform's button argument and passes this instead.
        super.setOnCheckedChangeListener((button, isChecked) -> listener.onCheckedChanged(this, isChecked));
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SwitchButton buttonView, boolean isChecked);
    }
}
