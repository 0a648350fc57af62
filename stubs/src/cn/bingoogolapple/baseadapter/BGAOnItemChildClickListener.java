// Stand-in for the BGABaseAdapter library (cn.bingoogolapple.baseadapter): item child click listener.
package cn.bingoogolapple.baseadapter;

import android.view.View;
import android.view.ViewGroup;

public interface BGAOnItemChildClickListener {
    void onItemChildClick(ViewGroup parent, View childView, int position);
}
