// Stand-in for the BGABaseAdapter library (cn.bingoogolapple.baseadapter): the RecyclerView holder
// behind a BGAViewHolderHelper; a tap on the item view reports an item click.
package cn.bingoogolapple.baseadapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BGARecyclerViewHolder extends RecyclerView.ViewHolder {
    protected final BGAViewHolderHelper mViewHolderHelper;
    private final BGARecyclerViewAdapter<?> mAdapter;

    public BGARecyclerViewHolder(BGARecyclerViewAdapter<?> adapter, View itemView) {
        super(itemView);
        mAdapter = adapter;
        mViewHolderHelper = new BGAViewHolderHelper(adapter, this);
        itemView.setOnClickListener(v -> {
            int position = getDataPosition();
            if (mAdapter.mOnRVItemClickListener != null && position >= 0) {
                mAdapter.mOnRVItemClickListener.onRVItemClick(mAdapter.mRecyclerView, v, position);
            }
        });
    }

    public BGAViewHolderHelper getViewHolderHelper() {
        return mViewHolderHelper;
    }

    /** Position in the adapter's data, header views not counted. */
    public int getDataPosition() {
        int position = getAdapterPosition();
        return position < 0 ? position : position - mAdapter.getHeadersCount();
    }
}
