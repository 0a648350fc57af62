/*
 * A read-only single-choice spinner: a header label and a TextView that opens a PopupWindow list
 * of BaseSelectBean items when tapped. setDateBeans loads the items and sizes the text and popup
 * from the longest item text. Tapping an item stores it as mSelectBean, shows its text and
 * notifies the listener. The name and code setters select an item programmatically, falling back
 * to the first item when no item matches. A default_select_name attribute is required at
 * inflation.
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
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prironor.libdialog.DensityUtils;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.view.MyDividerDecoration;
import com.prironor.main.modulebase.R;
import com.prironor.main.modulebase.entity.bean.BaseSelectBean;
import com.prironor.main.modulebase.view.BaseSpinnerDismissListener;
import com.prironor.main.modulebase.view.adapter.PopupSingleSelectAdapter;
import com.prironor.main.modulebase.view.exception.ViewInitAttrException;

import java.util.List;

/**
 * T is the item type held by the adapter, the data list and the selection, and it is also what the
 * listener receives.
 */
public class SingleSpinner<T extends BaseSelectBean> extends RelativeLayout {

    private Context mContext;
    /**
     * PopView
     */
    private PopupWindow mPopupView;
    private View mView;
    private TextView mSelectTv;
    /**
     * 弹窗高度
     */
    private int popupMeasuredHeight;

    private int popupMeasuredWidth;

    /**
     * Raw listener, called with the tapped item only when a tap closes an open popup.
     */
    private BaseSpinnerDismissListener mListener;
    /** 能否选择 */
    private boolean canSelect = true;

    /** 显示名称 */
    private String mHeadName;
    /** 默认选中名称 */
    private String mSelectText;
    /**
     * 最大高度
     */
    final int max = DensityUtils.sp2px(getContext(), 300);
    /**
     * PopupSingleSelect适配器
     */
    private PopupSingleSelectAdapter<T> mAdapter;
    /**
     * 字典类型
     */
    private String mDictionaryType;
    /**
     * 数据集合
     */
    private List<T> mDateBeans;
    /**
     * 选中对象
     **/
    private T mSelectBean;

    public SingleSpinner(Context context) {
        this(context, null);
    }

    public SingleSpinner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * initView creates mSelectTv and mAdapter, which initEvent then wires up, so this order is
     * required.
     */
    public SingleSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView(context, attrs);
        initEvent();
    }

    private void initView(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.style_dictionary);

        mHeadName = typedArray.getString(R.styleable.style_dictionary_head_name);
        // The default name is shown until a selection is made. Leaving the attribute out makes
        // inflation fail with ViewInitAttrException.
        mSelectText = typedArray.getString(R.styleable.style_dictionary_default_select_name);

        if(TextUtils.isEmpty(mSelectText)){
            throw new ViewInitAttrException("默认选择名称不能为空");
        }

        mDictionaryType = typedArray.getString(R.styleable.style_dictionary_dictionary_type);
        int headTextColor = typedArray.getColor(R.styleable.style_dictionary_head_name_color, -1);
        typedArray.recycle();

        mView = inflate(mContext, R.layout.dictionary_spinner, this);
        TextView headTv = mView.findViewById(R.id.dictionary_spinner_head_text);
        mSelectTv = mView.findViewById(R.id.dictionary_spinner_select_text);

        if (!TextUtils.isEmpty(mHeadName)) {
            headTv.setText(mHeadName);
        }

        if (!TextUtils.isEmpty(mSelectText)) {
            mSelectTv.setText(mSelectText);
        }

        if(headTextColor != -1){
            headTv.setTextColor(headTextColor);
        }

        initSelectPopupWindow();
    }

    private void initEvent() {

        // Opens whatever the adapter currently holds; before setDateBeans that is whatever the
        // adapter started with. canSelect and the fast-click guard can both swallow the tap.
        mSelectTv.setOnClickListener(view -> {
            if (!canSelect) return;
            if (ViewUtil.isFastClick()) return;
            if (mPopupView.isShowing()) {
                mPopupView.dismiss();
                return;
            }
            mPopupView.showAsDropDown(mSelectTv);
        });

        // Unlike the setters, a tap notifies the listener, and only if the popup was showing.
        mAdapter.setOnRVItemClickListener((adapterView, view, i) -> {
            mSelectBean = mAdapter.getData().get(i);
            mSelectTv.setText(mSelectBean.toString());
            if (mPopupView.isShowing()) {
                mPopupView.dismiss();
                if(mListener != null) mListener.dismiss(mSelectBean);
            }
        });
    }


    private void initSelectPopupWindow() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.base_single_select_popup_window, null);
        initPopupRv(view);
        // No input method mode is set because this spinner has no text entry.
        mPopupView = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupView.setBackgroundDrawable(new ColorDrawable(mContext.getResources().getColor(R.color.base_bg_color_white)));
        mPopupView.setOutsideTouchable(true);
    }

    private void initPopupRv(View view) {
        RecyclerView recyclerView = view.findViewById(R.id.base_single_select_popup_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new MyDividerDecoration(getContext(), 1, R.color.base_divider_color_gray));
        mAdapter = new PopupSingleSelectAdapter<>(recyclerView);
        recyclerView.setAdapter(mAdapter);
    }

    /**
     * After loading, the text view and popup are resized from the new items, so this should be
     * called once the view can be measured.
     */
    public void setDateBeans(List<T> dateBeans) {
        mDateBeans = dateBeans;
        mAdapter.setData(mDateBeans);
        mAdapter.notifyDataSetChanged();
        recycleSelectTextWith();
    }

    public String getSelectCode() {
        if (mSelectBean == null) return "";

        return mSelectBean.getSelectBeanCode();
    }

    public String getSelectName() {
        if (mSelectBean == null) return "";

        return mSelectBean.toString();
    }

    /**
     * Accepts any non-null bean, even one not in the data list; the list is left unchanged.
     */
    public void setSelectBean(T selectBean) {
        if (selectBean == null) return;
        mSelectBean = selectBean;
        mSelectTv.setText(selectBean.toString());
    }

    /**
     * With data present and a non-blank name, a name that matches no item still selects the first
     * item.
     */
    public void setSelectName(String selectName) {
        T dateBean = getDateBeanByName(selectName);
        if(dateBean == null) return;

        mSelectBean = dateBean;
        mSelectTv.setText(dateBean.toString());
    }

    /**
     * Same fallback as setSelectName: an unmatched non-blank code selects the first item.
     */
    public void setDictionaryCode(String selectCode) {
        T dateBean = getDateBeanByCode(selectCode);

        if(dateBean == null) return;

        mSelectBean = dateBean;
        mSelectTv.setText(dateBean.toString());
    }

    /**
     * First exact toString match wins. Returns null only for missing data, an empty list or a
     * blank name.
     */
    private T getDateBeanByName(String selectName){
        if(mDateBeans == null || mDateBeans.size() == 0 || TextUtils.isEmpty(selectName)) return null;

        for (int i = 0 ; i < mDateBeans.size() ; i++){
            T dateBean = mDateBeans.get(i);
            if(selectName.equals(dateBean.toString())) return dateBean;
        }
        return mDateBeans.get(0);
    }

    private T getDateBeanByCode(String selectCode){
        if(mDateBeans == null || mDateBeans.size() == 0 || TextUtils.isEmpty(selectCode)) return null;

        for (int i = 0 ; i < mDateBeans.size() ; i++){
            T dateBean = mDateBeans.get(i);
            if(selectCode.equals(dateBean.getSelectBeanCode())) return dateBean;
        }
        return mDateBeans.get(0);
    }

    public void setCanEdit(boolean canEdit){
        canSelect = canEdit;
    }

    public void setBaseSpinnerDismissListener(BaseSpinnerDismissListener<T> listener){
        mListener = listener;
    }

    /**
     * If the popup width exceeds the text view's measured width plus 5sp, the text view's layout
     * width is set to the popup width so the two line up. Popup height is capped at max (300sp).
     * Disabling clipping lets the popup extend past the screen edge.
     */
    private void recycleSelectTextWith() {
        measuredRecycleView();
        //重绘获取text宽度
        int selectTvWith = mSelectTv.getMeasuredWidth();
        if (selectTvWith == 0) {
            mSelectTv.measure(0, 0);
            selectTvWith = mSelectTv.getMeasuredWidth();
        }

        selectTvWith += DensityUtils.sp2px(getContext(), 5);
        if (popupMeasuredWidth > selectTvWith) {
            mSelectTv.getLayoutParams().width = popupMeasuredWidth;
        }

        int systemH = Math.min(popupMeasuredHeight, max);
        mPopupView.setHeight(systemH);
        //屏蔽外屏
        mPopupView.setClippingEnabled(false);
    }

    /**
     * 获取最合适的PopupWindow Size
     */
    private void measuredRecycleView() {

        // Picks the longest item text. Equal lengths replace the earlier one, so the last longest
        // item wins. For an empty list the text stays "".
        String text = "";
        List<T> selectBeans = mAdapter.getData();

        for (T selectBean : selectBeans) {
            if (text.length() > selectBean.toString().length()) continue;
            text = selectBean.toString();
        }

        int size = mAdapter.getData().size();

        // A throwaway item view is inflated only to measure that text. measure(0, 0) is an
        // unspecified measure, so the result is the text's natural width.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_base_single_select_spiner_layout, null);
        TextView nameTv = inflate.findViewById(R.id.item_base_single_select_name_tv);
        nameTv.setText(text);

        int width = nameTv.getMeasuredWidth();
        if (width == 0) {
            nameTv.measure(0, 0);
            width = nameTv.getMeasuredWidth();
        }
        int itemWidth = DensityUtils.sp2px(getContext(), 25) + width;
        int minWidth = DensityUtils.sp2px(getContext(), 115);

        // Height is 45sp per item plus 34px. For example, if 45sp is 90px, three items give
        // 90*3+34 = 304px. Width is the text width plus 25sp, but at least 115sp.
        popupMeasuredHeight = DensityUtils.sp2px(getContext(), 45) * size + 34;
        popupMeasuredWidth = Math.max(itemWidth, minWidth);
    }
}
