// Stand-in for the BGABaseAdapter library (cn.bingoogolapple.baseadapter): item child checked-change listener.
package cn.bingoogolapple.baseadapter;

import android.view.ViewGroup;
import android.widget.CompoundButton;

public interface BGAOnItemChildCheckedChangeListener {
    void onItemChildCheckedChanged(ViewGroup parent, CompoundButton childView, int position, boolean isChecked);
}
