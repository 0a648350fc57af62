// Stand-in for the BGABaseAdapter library (cn.bingoogolapple.baseadapter): item child long click listener.
package cn.bingoogolapple.baseadapter;

import android.view.View;
import android.view.ViewGroup;

public interface BGAOnItemChildLongClickListener {
    boolean onItemChildLongClick(ViewGroup parent, View childView, int position);
}
