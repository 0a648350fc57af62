/*
 * Generic RecyclerView adapter that owns its backing list. onCreateViewHolder inflates the
 * subclass's layout. onBindViewHolder wires row click and long-click to the optional listener,
 * then delegates to bindData. clear, notifyData and append change the list and redraw every row,
 * and BaseViewHold caches view lookups per row.
 */
package com.prironor.main.core.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list: subclasses give the row layout and bind each row.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseRecyclerAdapter.BaseViewHold> {

    protected Context mContext;
    /**
     * getList returns this live list, so edits made through it show only after a notify call.
     */
    private final List<T> mList = new ArrayList<>();
    private OnRecyclerItemClickListener mListener;

    public BaseRecyclerAdapter(Context context) {
        mContext = context;
    }

    protected abstract int getLayoutId();

    protected abstract void bindData(BaseViewHold hold, int position);

    @NonNull
    @Override
    public BaseViewHold onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseViewHold(LayoutInflater.from(mContext).inflate(getLayoutId(), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHold holder, int position) {
        holder.itemView.setOnClickListener(v -> {
            // getAdapterPosition is read at click time, so the listener gets the row's current
            // position rather than the one bound earlier. It can be NO_POSITION (-1) while the
            // layout is changing.
            if (mListener != null) mListener.onItemClick(v, holder.getAdapterPosition());
        });
        holder.itemView.setOnLongClickListener(v -> {
            if (mListener != null) mListener.onItemLongClick(v, holder.getAdapterPosition());
            // Reports the long click as handled only when a listener exists; without one, the long
            // click is left unconsumed.
            return mListener != null;
        });
        bindData(holder, position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public List<T> getList() {
        return mList;
    }

    public void clear() {
        mList.clear();
        notifyDataSetChanged();
    }

    /**
     * 以新数据替换
     */
    public void notifyData(List<T> list) {
        mList.clear();
        // A null list makes addAll throw after the clear, leaving the list empty with no redraw.
        mList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * 追加数据
     */
    public void append(List<T> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnRecyclerItemClickListener listener) {
        mListener = listener;
    }

    public interface OnRecyclerItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    public static class BaseViewHold extends RecyclerView.ViewHolder {
        private final SparseArray<View> mViews = new SparseArray<>();

        public BaseViewHold(View itemView) {
            super(itemView);
        }

        @SuppressWarnings("unchecked")
        public <V extends View> V getView(int id) {
            // Each id is looked up at most once per holder while found. A missing id caches null,
            // so it is searched again on every call, and the setters below then throw.
            View view = mViews.get(id);
            if (view == null) {
                view = itemView.findViewById(id);
                mViews.put(id, view);
            }
            // The cast is unchecked: asking for the wrong view type fails with a
            // ClassCastException at the caller's assignment.
            return (V) view;
        }

        public BaseViewHold setText(int id, CharSequence text) {
            ((TextView) getView(id)).setText(text);
            return this;
        }

        public BaseViewHold setVisibility(int id, int visibility) {
            getView(id).setVisibility(visibility);
            return this;
        }

        public BaseViewHold setOnClickListener(int id, View.OnClickListener listener) {
            getView(id).setOnClickListener(listener);
            return this;
        }
    }
}
