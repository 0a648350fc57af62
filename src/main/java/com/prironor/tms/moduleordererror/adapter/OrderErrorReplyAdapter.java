/*
 * Shows each ErrorReplyBean as a row with the replying department, the reply date, the reply
 * content and an optional four-column grid of reply pictures. Picture URLs arrive as one
 * comma-separated string. Each piece gets Config.baseIp as a prefix, is wrapped as a network-type
 * ImageModel and is handed to a new ImageAdapter set on the row's nested RecyclerView.
 */
package com.prironor.tms.moduleordererror.adapter;

import android.app.Activity;
import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.core.Config;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.core.util.StringUtils;
import com.prironor.main.modulebase.adapter.ImageAdapter;
import com.prironor.main.modulebase.entity.model.ImageModel;
import com.prironor.tms.moduleordererror.R;
import com.prironor.tms.moduleordererror.entity.bean.ErrorReplyBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：差异回复信息显示列表
 */

public class OrderErrorReplyAdapter extends BGARecyclerViewAdapter<ErrorReplyBean> {

    private Context mContext;
    private Activity mActivity;

    /**
     * The same Activity fills both fields. It is the context for the grid layout manager and the
     * host passed to ImageAdapter.
     */
    public OrderErrorReplyAdapter(RecyclerView mRecyclerView,Activity activity) {
        super(mRecyclerView, R.layout.item_order_error_reply);
        this.mContext = activity;
        this.mActivity = activity;
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, ErrorReplyBean model) {
        helper.setText(R.id.item_order_error_reply_dept_name_tv, model.getReplyDeptName());
        // The fixed label is joined straight to the formatted time, with no separator between
        // them.
        helper.setText(R.id.item_order_error_reply_time_tv, "回复日期" + DateUtil.formatUnixToString(model.getReplyTime()));
        helper.setText(R.id.item_order_error_reply_content_tv, model.getReplyContent());

        // Pictures are bound only when the reply has image URLs. Otherwise the picture list is
        // cleared.
        if (!StringUtils.isEmpty(model.getReplyImgUrl())) {
            RecyclerView mPictureRv = helper.getView(R.id.item_order_error_reply_pic_rv);
            // Every bind builds a new four-column layout manager and a new ImageAdapter for the
            // nested picture list.
            mPictureRv.setLayoutManager(new GridLayoutManager(mContext, 4));
            ImageAdapter imageAdapter = new ImageAdapter(mActivity);
            // For example "a.jpg,b.jpg" gives two entries, each becoming baseIp followed by the
            // name. A trailing comma adds no empty entry, because String.split drops trailing
            // empty strings.
            String[] picList = model.getReplyImgUrl().split(",");
            List<ImageModel> mImageList = new ArrayList<>();
            for (String aPicList : picList) {
                // 1003：网络图片
                mImageList.add(new ImageModel(1003, Config.baseIp + aPicList));
            }
            mPictureRv.setAdapter(imageAdapter);
            imageAdapter.setNewData(mImageList);
        } else {
            RecyclerView mPictureRv = helper.getView(R.id.item_order_error_reply_pic_rv);
            // Rows are recycled, so clearing the adapter keeps a reply without pictures from
            // showing images bound for an earlier row.
            mPictureRv.setAdapter(null);
        }
    }
}
