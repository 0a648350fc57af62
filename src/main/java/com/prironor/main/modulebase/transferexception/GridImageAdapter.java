/*
 * Shows up to selectMax picked photos in a RecyclerView grid, plus one trailing add slot while the
 * list has room. The adapter holds the caller's list by reference, binds each photo through
 * ImgLoader, and removes entries in place when their delete mark is tapped, so the caller reads
 * the remaining photos from its own list. The add slot only calls OnAddPicClickListener; adding
 * the new photo and refreshing the grid are up to the caller.
 */
package com.prironor.main.modulebase.transferexception;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.prironor.main.core.util.img.ImgLoader;
import com.prironor.main.modulebase.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of picked photos (local paths) with an add slot while fewer than selectMax are held. The
 * add slot calls the caller back to open the picker; each photo has a delete mark.
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {

    public interface OnAddPicClickListener {
        void onAddPicClick();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    private final Activity mActivity;
    /**
     * Invoked with no null check when the add slot is tapped, so the constructor needs a non-null
     * listener.
     */
    private final OnAddPicClickListener mOnAddPicClickListener;
    private OnItemClickListener mOnItemClickListener;
    private List<String> list = new ArrayList<>();
    /**
     * No notify is issued when this changes, so the new limit shows at the next refresh of the
     * grid.
     */
    private int selectMax = 9;

    public GridImageAdapter(Activity activity, OnAddPicClickListener onAddPicClickListener) {
        this.mActivity = activity;
        this.mOnAddPicClickListener = onAddPicClickListener;
    }

    /**
     * The list is kept by reference: deleting a photo removes it from the caller's list too.
     */
    public void setList(List<String> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Counts photos only, without the add slot.
     */
    public int getSize() {
        return list.size();
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public int getSelectMax() {
        return selectMax;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * The add slot is one extra row after the photos while there is room. With selectMax 9, three
     * photos give four rows and nine photos give nine rows with no add slot.
     */
    @Override
    public int getItemCount() {
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mActivity).inflate(R.layout.base_item_image, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Position list.size() exists only when the add slot is counted, so it marks that slot.
        if (position == list.size()) {
            // the add slot
            holder.photoIv.setTag(null);
            holder.photoIv.setImageResource(R.mipmap.base_add_img);
            holder.deleteIv.setVisibility(View.GONE);
            holder.photoIv.setOnClickListener(v -> mOnAddPicClickListener.onAddPicClick());
            return;
        }
        holder.deleteIv.setVisibility(View.VISIBLE);
        ImgLoader.bindImg(mActivity, list.get(position), holder.photoIv);
        holder.photoIv.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(holder.getAdapterPosition(), v);
            }
        });
        holder.deleteIv.setOnClickListener(v -> {
            // The live adapter position is read at tap time because earlier removals shift the
            // rows that come after this one was bound.
            int index = holder.getAdapterPosition();
            if (index == RecyclerView.NO_POSITION || index >= list.size()) {
                return;
            }
            list.remove(index);
            // With selectMax 9 and nine photos, deleting index 2 leaves eight photos and a count
            // of 9. Rows 2 to 8 are then rebound, so the shifted rows get fresh handlers and row 8
            // turns into the add slot.
            notifyItemRemoved(index);
            // the add slot comes back once the grid is no longer full
            notifyItemRangeChanged(index, getItemCount() - index);
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView photoIv;
        ImageView deleteIv;

        ViewHolder(View view) {
            super(view);
            photoIv = view.findViewById(R.id.base_item_image_photo_iv);
            deleteIv = view.findViewById(R.id.base_item_image_delete_iv);
        }
    }
}
