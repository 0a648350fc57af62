/*
 * Displays a list of images in a RecyclerView, optionally followed by one extra add tile that
 * opens the picker for the remaining slots. The data list holds the images. Both getItemCount and
 * onBindViewHolder treat the position equal to data.size() as that tile, which exists only while
 * allowEdit is set and fewer than selectMax images are held. Tapping an image opens the preview
 * route with every URL, and tapping a delete icon removes that image in place. Configure the
 * adapter with the chained setters before filling it through setNewData.
 */
package com.prironor.main.modulebase.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.prironor.main.core.Config;
import com.prironor.main.core.util.img.ImgChoice;
import com.prironor.main.core.util.img.ImgLoader;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulebase.R;
import com.prironor.main.modulebase.entity.model.ImageModel;

import java.util.ArrayList;
import java.util.List;

public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ViewHolder> {

    private Activity mActivity;
    private List<ImageModel> data;

    /**
     * Upper bound on images: reaching it hides the add tile, and setNewData rejects any list
     * longer than this.
     */
    private int selectMax = 9;

    /**
     * Passed to ImgChoice.choosePic on each add-tile tap; it stays 0 unless the two-argument
     * constructor sets it.
     */
    private int mRequestCode = 0;

    /**
     * Turns on both the delete icons and the add tile.
     */
    private boolean allowEdit = false;
    /**
     * Only changes which icon the add tile shows.
     */
    private boolean mustSelect = false;

    public ImageAdapter(Activity mActivity) {
        this.mActivity = mActivity;
        this.data = new ArrayList<>();
    }

    public ImageAdapter(Activity mActivity, int requestCode) {
        this.mActivity = mActivity;
        this.mRequestCode = requestCode;
        this.data = new ArrayList<>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.base_item_image, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // This position exists only when getItemCount added the extra slot, so this branch is the
        // add tile.
        if (position == data.size()) {
            holder.photoIv.setImageResource(mustSelect ? R.mipmap.base_add_img_blue : R.mipmap.base_add_img);
            holder.deleteIv.setVisibility(View.GONE);
            // Asks only for the free slots: with selectMax 9 and 3 images, up to 6 can be chosen.
            holder.photoIv.setOnClickListener(view -> ImgChoice.choosePic(mActivity, selectMax - data.size(), mRequestCode));

        } else {
            ImageModel model;
            holder.deleteIv.setVisibility(allowEdit?View.VISIBLE:View.GONE);

            model = data.get(position);
            // Only item types 1002 and 1003 load an image into the view; any other type loads
            // nothing here.
            switch (model.getItemType()) {
                case 1002:
                    ImgLoader.bindImg(mActivity, model.getImgUrl(), holder.photoIv);
                    break;

                case 1003:
                    ImgLoader.bindImg(mActivity, model.getImgUrl(), holder.photoIv);
                    break;

                default:
                    break;
            }

            // preview image.
            holder.photoIv.setOnClickListener(view -> {
                // The position is read at click time and sent as a string, so it stays correct
                // after earlier deletions have shifted this item.
                ARouter.getInstance()
                        .build("/base/PreviewPhotoActivity")
                        .withString("currentPosition", String.valueOf(holder.getAdapterPosition()))
                        .withStringArrayList("urls", getAbsoluteImageUrlList())
                        .navigation();
            });
        }

        holder.deleteIv.setOnClickListener(view -> {
            // Read at click time rather than using the bound position, which goes stale once
            // earlier items are removed.
            int adapterPosition = holder.getAdapterPosition();
            data.remove(adapterPosition);
            ImageAdapter.this.notifyItemRemoved(adapterPosition);
            // Removing an image from a full list makes getItemCount grow by one again, so the add
            // tile must be announced. With selectMax 9 and 9 images, one delete leaves 8, and the
            // tile is inserted at position 8.
            if (allowEdit && data.size() == selectMax - 1) {
                ImageAdapter.this.notifyItemInserted(data.size());
            }
        });
    }

    @Override
    public int getItemCount() {
        // The add tile counts as one extra item only while editing is allowed and the cap is not
        // yet reached.
        if (data.size() < selectMax && allowEdit) {
            return data.size() + 1;
        }
        return data.size();
    }

    /**
     * 获取全部图片集合
     */
    private ArrayList<String> getAbsoluteImageUrlList() {
        ArrayList<String> images = new ArrayList<>();
        // URLs are used exactly as stored and in list order, so they match the position sent to
        // the preview.
        for (ImageModel model : data) {
            images.add(model.getImgUrl());
        }
        return images;
    }

    /**
     * 上传域名不用加基础ip
     */
    public ArrayList<String> getUploadImageUrlList() {
        ArrayList<String> images = new ArrayList<>();
        for (ImageModel model : data) {
            // URLs that do not contain Config.baseIp are left out of the result; for matching
            // URLs, every occurrence of it is removed.
            if(model.getImgUrl().contains(Config.baseIp)) {
                images.add(model.getImgUrl().replace(Config.baseIp, ""));
            }
        }
        return images;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        ImageView photoIv;
        ImageView deleteIv;

        ViewHolder(View view) {
            super(view);
            photoIv = view.findViewById(R.id.base_item_image_photo_iv);
            deleteIv = view.findViewById(R.id.base_item_image_delete_iv);
        }
    }

    /**
     * 默认有拍照按钮，若不需要拍照按钮设置最大数为0
     * @param models
     */
    public void setNewData(List<ImageModel> models) {
        // A null list is ignored, and the current images stay.
        if (models == null) return;

        // A list that is too long only shows a toast; the old data is kept and the new list is not
        // trimmed.
        if (models.size() > selectMax) {
            ToastUtil.showToast("最多只能上传"+selectMax+"张图片！");
            return;
        }

        // The passed list itself becomes the backing list, so deletions made in the adapter also
        // appear in the caller's list.
        data = models;
        this.notifyDataSetChanged();
    }

    /**
     * These setters return this for chaining and do not notify the adapter, so the list reflects
     * them only after the next notify call.
     */
    public ImageAdapter setSelectMax(int selectMax) {
        this.selectMax = selectMax;
        return this;
    }

    public ImageAdapter setAllowEdit(boolean allowEdit) {
        this.allowEdit = allowEdit;
        return this;
    }

    public ImageAdapter setMustSelect(boolean mustSelect) {
        this.mustSelect = mustSelect;
        return this;
    }
}
