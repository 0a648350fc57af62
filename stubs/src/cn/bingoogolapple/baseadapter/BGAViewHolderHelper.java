// Stand-in for the BGABaseAdapter library (cn.bingoogolapple.baseadapter): looks up and fills the
// views of one item, and reports clicks / checked changes of the item's child views to the adapter.
package cn.bingoogolapple.baseadapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

public class BGAViewHolderHelper {
    private final SparseArray<View> mViews = new SparseArray<>();
    private final BGARecyclerViewAdapter<?> mAdapter;
    private final BGARecyclerViewHolder mHolder;
    private final View mConvertView;

    public BGAViewHolderHelper(BGARecyclerViewAdapter<?> adapter, BGARecyclerViewHolder holder) {
        mAdapter = adapter;
        mHolder = holder;
        mConvertView = holder.itemView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    public View getConvertView() {
        return mConvertView;
    }

    public BGARecyclerViewHolder getRecyclerViewHolder() {
        return mHolder;
    }

    public BGAViewHolderHelper setText(int viewId, CharSequence text) {
        TextView view = getView(viewId);
        view.setText(text == null ? "" : text);
        return this;
    }

    public BGAViewHolderHelper setVisibility(int viewId, int visibility) {
        getView(viewId).setVisibility(visibility);
        return this;
    }

    public BGAViewHolderHelper setTextColor(int viewId, int color) {
        TextView view = getView(viewId);
        view.setTextColor(color);
        return this;
    }

    public BGAViewHolderHelper setTextColorRes(int viewId, int colorResId) {
        return setTextColor(viewId, mConvertView.getContext().getResources().getColor(colorResId));
    }

    public BGAViewHolderHelper setBackgroundRes(int viewId, int backgroundResId) {
        getView(viewId).setBackgroundResource(backgroundResId);
        return this;
    }

    public BGAViewHolderHelper setBackgroundColor(int viewId, int color) {
        getView(viewId).setBackgroundColor(color);
        return this;
    }

    public BGAViewHolderHelper setImageResource(int viewId, int resId) {
        ImageView view = getView(viewId);
        view.setImageResource(resId);
        return this;
    }

    public BGAViewHolderHelper setChecked(int viewId, boolean checked) {
        CompoundButton view = getView(viewId);
        view.setChecked(checked);
        return this;
    }

    public void setItemChildClickListener(int viewId) {
        View view = getView(viewId);
        if (view == null) return;
        view.setOnClickListener(v -> {
            int position = mHolder.getDataPosition();
            if (mAdapter.mOnItemChildClickListener != null && position >= 0) {
                mAdapter.mOnItemChildClickListener.onItemChildClick(mAdapter.mRecyclerView, v, position);
            }
        });
    }

    public void setItemChildLongClickListener(int viewId) {
        View view = getView(viewId);
        if (view == null) return;
        view.setOnLongClickListener(v -> {
            int position = mHolder.getDataPosition();
            return mAdapter.mOnItemChildLongClickListener != null && position >= 0
                    && mAdapter.mOnItemChildLongClickListener.onItemChildLongClick(mAdapter.mRecyclerView, v, position);
        });
    }

    /** Reports user changes only: changes made while the adapter binds data are not reported. */
    public void setItemChildCheckedChangeListener(int viewId) {
        CompoundButton view = getView(viewId);
        if (view == null) return;
        view.setOnCheckedChangeListener((button, isChecked) -> {
            int position = mHolder.getDataPosition();
            if (mAdapter.mOnItemChildCheckedChangeListener != null && !mAdapter.mIsBinding && position >= 0) {
                mAdapter.mOnItemChildCheckedChangeListener.onItemChildCheckedChanged(mAdapter.mRecyclerView, button, position, isChecked);
            }
        });
    }
}
