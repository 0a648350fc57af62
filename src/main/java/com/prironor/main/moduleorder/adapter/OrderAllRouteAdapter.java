/*
 * Shows one order's history in a RecyclerView: first the order's event rows, then one row for each
 * detail line of the order. The constructor fixes both counts and reverses the event list it
 * holds. getItemViewType and onBindViewHolder split positions at mainRouteSize, and
 * onCreateViewHolder chooses the matching holder. The click listener is handed to each holder when
 * it is created, so setOnItemClickListener must be called before the list first lays out its rows.
 */
package com.prironor.main.moduleorder.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.core.util.PhoneFormatCheckUtils;
import com.prironor.main.core.util.StringUtils;
import com.prironor.main.moduleorder.R;
import com.prironor.main.moduleorder.entity.bean.OrderMainRouteBean;

import java.util.Collections;
import java.util.List;

public class OrderAllRouteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View types. TYPE_MAIN and TYPE_CHILD are also the type values passed to OnItemClickListener,
     * and the top row reports TYPE_MAIN as well.
     */
    public final static int TYPE_CHILD = 2;
    private static final int TYPE_TOP = 0;
    private static final int TYPE_MAIN = 1;

    private Context mContext;
    private int mainRouteSize;
    private String mOrderStaus;
    public OrderSubunitRouteItemAdapter orderSubunitRouteItemAdapter;
    private LayoutInflater mInflater;
    private List<OrderMainRouteBean.EventRouteListBean> mMainDataList;
    private List<OrderMainRouteBean.OrderDtlListBean> mChildDataList;

    /**
     * Stays 0 when the bean has no detail list, so getItemCount then counts only event rows and
     * mChildDataList stays null.
     */
    private int childRouteSize = 0;
    private OnItemClickListener mClickListener;

    /**
     * getEventRouteList() and getOrderHdr() must not be null here, because size() and
     * getOrderStatusValue() are called on them.
     */
    public OrderAllRouteAdapter(Context context, OrderMainRouteBean data) {
        mInflater = LayoutInflater.from(context);
        mContext = context;
        mMainDataList = data.getEventRouteList();
        mOrderStaus = data.getOrderHdr().getOrderStatusValue();
        mainRouteSize = mMainDataList.size();
        if (data.getOrderDtlList() != null) {
            mChildDataList = data.getOrderDtlList();
            childRouteSize = mChildDataList.size();
        }
        // Runs after the size is taken, which reversal does not change. With events [A, B, C], C
        // is shown first as the top row and A last.
        Collections.reverse(mMainDataList);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Top and ordinary event rows share one layout and differ only in what onBindViewHolder
        // sets on it.
        if (viewType == TYPE_TOP || viewType == TYPE_MAIN) {
            View view = mInflater.inflate(R.layout.order_fragment_order_route_main_recy_item, parent, false);
            // The holder keeps the listener present at this moment, so a listener set later never
            // reaches holders that already exist.
            OrderAllRouteAdapter.MainViewHolder mainHolder = new OrderAllRouteAdapter.MainViewHolder(view, mClickListener);
            return mainHolder;
        } else {
            View view = mInflater.inflate(R.layout.order_fragment_order_route_subunit_recy_item, null);
            OrderAllRouteAdapter.ChildViewHolder ChildHolder = new OrderAllRouteAdapter.ChildViewHolder(view, mClickListener);
            return ChildHolder;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The same split as getItemViewType, so the cast matches the holder made for that view
        // type.
        if (position < mainRouteSize) {
            MainViewHolder mainViewHolder = (MainViewHolder) holder;
            // Both branches set the line and the dot, because a recycled holder may still carry
            // the other row's look.
            if (getItemViewType(position) == TYPE_TOP) {
                mainViewHolder.mOrderRouteItemTopLineTv.setVisibility(View.INVISIBLE);
                mainViewHolder.mOrderRouteItemDotRv.setBackgroundResource(R.drawable.order_route_shape_select);
            } else if (getItemViewType(position) == TYPE_MAIN) {
                mainViewHolder.mOrderRouteItemTopLineTv.setVisibility(View.VISIBLE);
                mainViewHolder.mOrderRouteItemDotRv.setBackgroundResource(R.drawable.order_route_shape_unselect);
            }
            mainViewHolder.bindHolder(mMainDataList.get(position));
        } else {
            ChildViewHolder childViewHolder = (ChildViewHolder) holder;
           // Child index is the position minus the event count: with 3 events, position 5 binds
           // detail item 2.
           childViewHolder.bindHolder(mChildDataList.get(position - mainRouteSize));
            // The nested list in the detail layout is hidden on every bind and never filled here.
            childViewHolder.mSubunitRecyView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return mainRouteSize+childRouteSize;
    }

    @Override
    public int getItemViewType(int position) {
        // The mainRouteSize check keeps an order with no events from making position 0 a top row,
        // so position 0 then falls through to a detail row.
        if (position == 0 && mainRouteSize > 0) {
            return TYPE_TOP;
        } else if (position < mainRouteSize) {
            return TYPE_MAIN;
        } else if (position>= mainRouteSize && position < mainRouteSize + childRouteSize) {
            return TYPE_CHILD;
        }else{
            return TYPE_MAIN;
        }
    }

    public void setOnItemClickListener(OrderAllRouteAdapter.OnItemClickListener listener) {
        mClickListener = listener;
    }

    /**
     * Returns only the detail items, never the events, and an empty list rather than null when the
     * bean had none.
     */
    public List<OrderMainRouteBean.OrderDtlListBean> getData() {
        return mChildDataList!= null ? mChildDataList : Collections.emptyList();
    }


    public class MainViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private TextView mOrderRouteItemTimeTv;
        private TextView mOrderRouteItemTopLineTv;
        private TextView mOrderRouteItemDotRv;
        private TextView mOrderRouteItemDeptNameTv;
        private TextView mOrderRouteItemOperateTypeTv;
        private TextView mOrderRouteItemOrderStausTv;
        private TextView mOrderRouteOrderContecnt;
        private OnItemClickListener mListener;

        public MainViewHolder(View itemView, OnItemClickListener mListener) {
            super(itemView);
            this.mListener = mListener;
            itemView.setOnClickListener(this);
            mOrderRouteItemTimeTv = itemView.findViewById(R.id.order_route_order_route_time_tv);
            mOrderRouteItemTopLineTv = itemView.findViewById(R.id.order_route_order_dot_line_tv);
            mOrderRouteItemDotRv = itemView.findViewById(R.id.order_route_order_dot_tv);
            mOrderRouteItemDeptNameTv = itemView.findViewById(R.id.order_route_order_deptname_tv);
            mOrderRouteItemOperateTypeTv = itemView.findViewById(R.id.order_route_order_operate_type_tv);
            mOrderRouteItemOrderStausTv = itemView.findViewById(R.id.order_route_order_staus_tv);
            mOrderRouteOrderContecnt = itemView.findViewById(R.id.order_route_order_content_tv);

        }

        @SuppressLint("SetTextI18n")
        public void bindHolder(OrderMainRouteBean.EventRouteListBean mData) {
            //需要拆分时间格式
            String mStrTime = DateUtil.formatLongDate(mData.getEventTime()).substring(0, 11);
            String mStrHouse = DateUtil.formatLongDate(mData.getEventTime()).substring(11, 19);
            mOrderRouteItemTimeTv.setText(mStrTime + "\n" + mStrHouse);
            mOrderRouteItemDeptNameTv.setText("【" + mData.getDeptName() + "】【" + mData.getUserName() + "】");
            //订单状态
            mOrderRouteItemOrderStausTv.setText(mData.getEventNodeValue());
            mOrderRouteItemOperateTypeTv.setText( CommonUtil.judgmentTxtValue(mData.getRelationData1Value()) );
            // The operation type text is hidden when the raw relation value is empty, whatever
            // judgmentTxtValue would have shown.
            mOrderRouteItemOperateTypeTv.setVisibility(TextUtils.isEmpty(mData.getRelationData1Value())  ? View.GONE : View.VISIBLE);
            // Splitting on "】" drops every closing bracket and any trailing empty pieces. The loop
            // adds the bracket back to every piece except a last one with no "【". For example,
            // "到达【联系电话：X】完成" gives ["到达【联系电话：X", "完成"]; only the first piece gets "】" back.
            String[] strCotent = mData.getEventLog().split("】");
            String mOrderContentStr = "";

            String encode;
            for (int i = 0; i < strCotent.length; i++) {
                if (i != (strCotent.length - 1)
                        || (i == (strCotent.length - 1) && strCotent[i].contains("【"))) {
                    strCotent[i]=strCotent[i]+"】";
                    // With the "联系电话：" label, the number is the text after that label. Without it,
                    // the number is whatever stands inside the first bracket pair.
                    String phone=strCotent[i].contains("联系电话：")
                        ? StringUtils.substringBetween(strCotent[i],"【联系电话：","】"):
                            StringUtils.substringBetween(strCotent[i],"【","】");
                    // The label is put back inside the highlighted bracket so the visible text
                    // keeps it.
                    String RemoteCallNum= strCotent[i].contains("联系电话：") ? "联系电话：" :"";

                    // Only a non-empty value that isPhoneLegal accepts gets highlighted; anything
                    // else is left as it was.
                    if (!StringUtils.isEmpty(phone) && PhoneFormatCheckUtils.isPhoneLegal(phone)) {
                        // Each piece holds exactly one "】", the one added at its end, so
                        // substringAfter yields an empty string. The rewrite keeps the text before
                        // the first "【" and wraps the bracket in a blue font tag.
                        encode= StringUtils.substringBefore(strCotent[i], "【")
                                  +    "<font color='#41acff'>"+"【"+RemoteCallNum+phone+"】"+"</font>"
                                  + StringUtils.substringAfter(strCotent[i],"】");
                        strCotent[i]=encode;
                    }
                }
                mOrderContentStr = mOrderContentStr + strCotent[i];
            }
            // fromHtml turns the font tags into coloured spans, and the whole log text is parsed
            // as HTML along with them.
            mOrderRouteOrderContecnt.setText( Html.fromHtml(mOrderContentStr));

        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                // Reports TYPE_MAIN for both the top row and the other event rows.
                mListener.onItemClick(v, getPosition(), TYPE_MAIN);
            }
        }
    }

    public class ChildViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView mSubunitRouteTv;
        private TextView mSubunitRouteStausTv;
        private TextView mSubunitDeptNameTv;
        private RecyclerView mSubunitRecyView;
        private OnItemClickListener mListener;

        public ChildViewHolder(View itemView, OnItemClickListener mListener) {
            super(itemView);
            this.mListener = mListener;
            itemView.setOnClickListener(this);

            mSubunitRouteTv =itemView.findViewById(R.id.order_subunit_route_orderno_tv);
            mSubunitRouteStausTv=itemView.findViewById(R.id.order_subunit_route_order_staus_tv);
            mSubunitDeptNameTv=itemView.findViewById(R.id.order_subunit_route_deptname_tv);
            mSubunitRecyView=itemView.findViewById(R.id.order_subunit_route_recy);

        }

        @SuppressLint("SetTextI18n")
        public void  bindHolder(OrderMainRouteBean.OrderDtlListBean mData){
            mSubunitRouteTv.setText(mData.getOrderBarNo());
            mSubunitRouteStausTv.setText( mData.getOrderBarStatusValue());
            // The current department is wrapped in the same brackets used by the event rows.
            mSubunitDeptNameTv.setText( "【" + mData.getCurrentDeptName() + "】");


        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                // The position is the adapter position, which counts the event rows too. A caller
                // reading getData() must subtract the number of events, for example position 4
                // with 3 events is detail item 1.
                mListener.onItemClick(v, getPosition(), TYPE_CHILD);
            }
        }
    }

    /**
     * type is TYPE_MAIN for any event row and TYPE_CHILD for a detail row.
     */
    public  interface OnItemClickListener {
        void onItemClick(View view, int pos, int type);
    }

}
