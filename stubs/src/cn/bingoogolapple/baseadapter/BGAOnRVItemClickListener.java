// Stand-in for the BGABaseAdapter library (cn.bingoogolapple.baseadapter): item click listener.
package cn.bingoogolapple.baseadapter;

import android.view.View;
import android.view.ViewGroup;

public interface BGAOnRVItemClickListener {
    void onRVItemClick(ViewGroup parent, View itemView, int position);
}
