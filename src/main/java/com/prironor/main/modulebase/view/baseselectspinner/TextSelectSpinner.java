/*
 * A drop-down multi-select field: a header text view that, when its icon is tapped, shows a popup
 * list of checkable beans under that header. setSelectBeans must run before the icon is tapped,
 * because it feeds the adapter and sizes the popup. Checking a row writes the flag back into the
 * adapter's bean. Any dismissal of the popup (commit button, icon tap or outside touch) rebuilds
 * the summary text from the selected beans. getSelectCode joins the selected beans' codes with the
 * same separator.
 */
package com.prironor.main.modulebase.view.baseselectspinner;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prironor.libdialog.DensityUtils;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.view.MyDividerDecoration;
import com.prironor.main.modulebase.R;
import com.prironor.main.modulebase.entity.bean.BaseSelectBean;
import com.prironor.main.modulebase.view.adapter.PopupCheckAdapter;
import com.prironor.main.modulebase.view.exception.ViewInitAttrException;

import java.util.List;

/**
 * 字典选择框
 */
public class TextSelectSpinner<T extends BaseSelectBean> extends RelativeLayout {

    /**
     * Kept for the inflations and resource lookups done after construction.
     */
    private Context mContext;
    /**
     * Holds this view itself, since View.inflate with a non-null root attaches the layout and
     * returns that root.
     */
    private View mView;
    /**
     * 标题
     */
    private String mHeadName;
    /**
     * 选中项显示
     */
    private TextView mTextSelectTv;
    /**
     * 选择事件绑定
     */
    private ImageView mChooseIv;
    /**
     * 选择框
     */
    private PopupWindow mPopupView;
    /**
     * 数据源适配器
     */
    private PopupCheckAdapter<T> mAdapter;
    /**
     * 选择框头部
     */
    private TextView mDictionarySelectTv;
    /**
     * 选择框尾部
     */
    private Button mPopupCommitBt;
    /**
     * 数据源
     */
    private List<T> mDateBeans;
    /**
     * 选中项目隔离符号
     */
    private String split = ",";

    /**
     * Upper bound for the popup height. Field initializers run after the super constructor, so
     * getContext() is already set here.
     */
    final int max = DensityUtils.sp2px(getContext(), 300);
    /**
     * 选择框高度
     */
    private int popupMeasuredHeight;
    /**
     * 选择框宽度
     */
    private int popupMeasuredWidth;

    public TextSelectSpinner(Context context) {
        this(context, null);
    }

    public TextSelectSpinner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextSelectSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initView(context, attrs);
        initEvent();
    }

    private void initView(Context context, AttributeSet attrs) {
        TypedArray typeA = context.obtainStyledAttributes(attrs, R.styleable.style_dictionary);
        mHeadName = typeA.getString(R.styleable.style_dictionary_head_name);
        // When the attribute is not given, the layout's own head color is kept.
        int headNameColor = typeA.getColor(R.styleable.style_dictionary_head_name_color, -1);
        // hasValue is needed because -1 is a real color (opaque white), so the value alone cannot
        // tell "absent" from "white".
        boolean hasHeadNameColor = typeA.hasValue(R.styleable.style_dictionary_head_name_color);
        typeA.recycle();
        // Inflating into this adds the layout's children to the spinner, so the lookups below
        // search this view.
        mView = View.inflate(mContext, R.layout.base_text_select_spinner, this);
        TextView headTv = mView.findViewById(R.id.dictionary_spinner_select_head_text);
        mDictionarySelectTv = mView.findViewById(R.id.base_text_spinner_select_text);
        mChooseIv = mView.findViewById(R.id.dictionary_spinner_select_iv);
        mTextSelectTv = mView.findViewById(R.id.dictionary_spinner_select_edit);
        if (!TextUtils.isEmpty(mHeadName)) {
            headTv.setText(mHeadName);
        }
        if (hasHeadNameColor) {
            headTv.setTextColor(headNameColor);
        }
        initSelectPopupWindow();
    }

    private void initSelectPopupWindow() {
        // Inflated without a parent, so the popup's size comes from the WRAP_CONTENT arguments
        // below rather than the layout's own params.
        View popupView = LayoutInflater.from(mContext).inflate(R.layout.base_check_popup_window, null);
        mPopupCommitBt = popupView.findViewById(R.id.base_check_commit_btn);
        mPopupView = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置能够触摸
        mPopupView.setBackgroundDrawable(new ColorDrawable(mContext.getResources().getColor(R.color.base_bg_color_white)));
        //设置触摸外部可点击关闭
        mPopupView.setOutsideTouchable(true);
        //设置选择列表
        initPopupRv(popupView);
    }

    private void initPopupRv(View popupView) {
        RecyclerView popupRv = popupView.findViewById(R.id.base_check_popup_rv);
        popupRv.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        MyDividerDecoration myDividerDecoration = new MyDividerDecoration(getContext(), LinearLayout.VERTICAL, R.color.base_divider_color_gray);
        popupRv.addItemDecoration(myDividerDecoration);
        // The adapter is made once here; later data changes only swap its list through
        // setSelectBeans.
        mAdapter = new PopupCheckAdapter<>(popupRv);
        popupRv.setAdapter(mAdapter);
        // Writes the check state straight into the bean at that adapter position, so isSelect()
        // already reflects it when the popup closes.
        mAdapter.setOnItemChildCheckedChangeListener((group, button, position, checked) -> mAdapter.getData().get(position).setSelect(checked));
    }

    /**
     * 设置选择项目
     *
     * @param beans T
     */
    public void setSelectBeans(List<T> beans) {
        // Kept so the icon click can tell "never set" (null) from "empty", and so the getters can
        // read the selection.
        this.mDateBeans = beans;
        mAdapter.setData(mDateBeans);
        mAdapter.notifyDataSetChanged();
        //数据设置完后调整一下宽高
        recycleSelectTextWith();
    }

    private void initEvent() {
        //显示选择框
        mChooseIv.setOnClickListener(v -> {

            // Tapping before setSelectBeans has been called throws instead of opening an empty
            // popup.
            if (mDateBeans == null) {
                throw new ViewInitAttrException("请初始化数据源");
            }
            //没数据时提示
            if (mDateBeans != null && mDateBeans.size() == 0) {
                ToastUtil.showToast("暂无数据");
                return;
            }
            //防止连点
            if (ViewUtil.isFastClick()) {
                return;
            }
            //关闭选择
            if (mPopupView.isShowing()) {
                mPopupView.dismiss();
                return;
            }
            //显示选择框
            mPopupView.showAsDropDown(mDictionarySelectTv);
        });
        //点击确定选择
        mPopupCommitBt.setOnClickListener(v -> {
            //防止连点
            if (ViewUtil.isFastClick()) {
                return;
            }
            //关闭选择框
            if (mPopupView.isShowing()) {
                // Dismissing here also refreshes the summary text through the dismiss listener.
                mPopupView.dismiss();
            }
        });
        //选择框关闭时的监听
        mPopupView.setOnDismissListener(() -> mTextSelectTv.setText(getSelectName()));
    }

    /**
     * 获取选择数据
     */
    private String getSelectName() {
        // Returns "" when there is no data; it also returns "" when nothing is selected.
        if (mDateBeans == null) return "";
        String selectName = "";
        for (T t : mDateBeans) {
            if (t.isSelect()) {
                // For example, with only the first and third of three beans selected, showing "A"
                // and "C", the loop builds "A,C,", and the trim below gives "A,C".
                selectName += t.toString() + split;
            }
        }
        //去掉最后的split
        if (!TextUtils.isEmpty(selectName) && selectName.endsWith(split)) {
            // Drops one character, which matches split only while split is one character long.
            selectName = selectName.substring(0, selectName.length() - 1);
        }
        return selectName;
    }

    /**
     * 获取选择Code数据
     */
    public String getSelectCode() {
        // Same joining as getSelectName but with getSelectBeanCode(), so selected codes "1" and
        // "3" give "1,3".
        if (mDateBeans == null) return "";
        String selectName = "";
        for (T t : mDateBeans) {
            if (t.isSelect()) {
                selectName += t.getSelectBeanCode() + split;
            }
        }
        //去掉最后的split
        if (!TextUtils.isEmpty(selectName) && selectName.endsWith(split)) {
            selectName = selectName.substring(0, selectName.length() - 1);
        }
        return selectName;
    }

    private void recycleSelectTextWith() {
        // Must run first: it fills popupMeasuredWidth and popupMeasuredHeight, which are read
        // below.
        measuredRecycleView();
        int mTextWidth = mDictionarySelectTv.getMeasuredWidth();
        if (mTextWidth == 0) {
            // A spec of 0 is UNSPECIFIED, so a view not yet laid out reports its natural
            // wrap-content width.
            mDictionarySelectTv.measure(0, 0);
            mTextWidth = mDictionarySelectTv.getMeasuredWidth();
        }
        mTextWidth += DensityUtils.sp2px(getContext(), 5);
        //取赋值width
        if (popupMeasuredWidth > mTextWidth) {
            // Only widens the header, never narrows it, so the header is at least as wide as the
            // popup list.
            mDictionarySelectTv.getLayoutParams().width = popupMeasuredWidth;
        }
        //高度不超过最大值
        int height = Math.min(popupMeasuredHeight, max);
        mPopupView.setHeight(height);
        //解决被软键盘顶起的问题
        mPopupView.setClippingEnabled(false);
    }

    private void measuredRecycleView() {
        String tempStr = "";
        for (T selectBean : mAdapter.getData()) {
            // Uses a strict greater-than, so among labels of equal length the later one replaces
            // the earlier.
            if (tempStr.length() > selectBean.toString().length()) {
                continue;
            }
            tempStr = selectBean.toString();
        }
        //用最长的名字来重新测量控件宽度和高度
        int itemCount = mAdapter.getData().size();
        // Inflates one throwaway row holding the longest label so its width can be measured
        // without the list being laid out.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_base_check_spiner_layout, null);
        TextView vinEd = itemView.findViewById(R.id.item_base_check_name_tv);
        vinEd.setText(tempStr);
        // A freshly inflated view has a measured width of 0, so the measure(0, 0) branch below is
        // taken.
        int mTextWidth = itemView.getMeasuredWidth();
        if (mTextWidth == 0) {
            itemView.measure(0, 0);
            mTextWidth = itemView.getMeasuredWidth();
        }
        //取最大值width
        popupMeasuredWidth = Math.max(mTextWidth, DensityUtils.sp2px(getContext(), 115));
        //取高度
        popupMeasuredHeight = DensityUtils.sp2px(getContext(), 35) * itemCount +
                DensityUtils.sp2px(getContext(), 40) + 17 * 2;
    }
}
