/*
 * Shows a labelled text view that opens a drop-down PopupWindow of dictionary entries and records
 * the entry the user taps. Construction reads XML attributes, inflates the layout and builds the
 * popup with its RecyclerView. When a dictionary type is given, it loads entries from
 * DictionaryAccess, optionally filters them by a comma list of codes, and puts a placeholder entry
 * at the top. After each data load the popup size is computed from the longest entry name and the
 * entry count. The chosen entry lives in one field that the tap handler, setters and getters
 * share.
 */
package com.prironor.main.modulebase.view.dictionarySpinner;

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
import com.prironor.main.modulebase.cache.DictionaryAccess;
import com.prironor.main.modulebase.entity.bean.DictionaryBean;
import com.prironor.main.modulebase.view.adapter.PopupSingleSelectAdapter;
import com.prironor.main.modulebase.view.exception.ViewInitAttrException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DictionarySpinner extends RelativeLayout {

    private TextView headNameTv;

    private TextView mDictionarySelectTv;

    private View mView;

    private Context mContext;

    private PopupWindow mPopupView;

    private PopupSingleSelectAdapter<DictionaryBean> mAdapter;

    private String mHeadName;

    private String mSelectText;

    private String mDictionaryType;

    private DictionaryAccess mAccess;

    /**
     * Currently chosen entry. It is null until the user taps an item or a setter finds one, and
     * while it is null the name and code getters return an empty string.
     */
    private DictionaryBean mSeDictionaryBean;

    /**
     * Entries shown in the popup. When this class builds the list, the first element is the
     * placeholder entry.
     */
    private List<DictionaryBean> mDictionaryBeans;

    private String mDefaultTypeCode;

    /**
     * Controls only the tap on the select text. When it is false the popup cannot be opened, but
     * the public setters still change the selection.
     */
    private boolean canSelect = true;

    /**
     * 下拉框收起监听
     */
    private DictionarySpinnerDismissListener dismissListener;

    /**
     * Popup size in pixels, written by measuredRecycleView and read right after by
     * recycleSelectTextWith.
     */
    private int popupMeasuredHeight;

    private int popupMeasuredWidth;

    /**
     * Upper bound for the popup height, 300sp in pixels. Field initializers run after the
     * superclass constructor, so getContext() already returns the context here.
     */
    final int max = DensityUtils.sp2px(getContext(), 300);

    public DictionarySpinner(Context context) {
        this(context, null);
    }

    public DictionarySpinner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DictionarySpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView(context, attrs);
        initEvent();
    }

    private void initView(final Context context, AttributeSet attrs) {
        // The default select name is required and throws when absent. So mSelectText is never
        // empty after construction, and it serves as the placeholder entry's name.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.style_dictionary);
        mHeadName = ta.getString(R.styleable.style_dictionary_head_name);
        mSelectText = ta.getString(R.styleable.style_dictionary_default_select_name);
        if (TextUtils.isEmpty(mSelectText)) {
            throw new ViewInitAttrException("默认选择名称不能为空");
        }
        mDictionaryType = ta.getString(R.styleable.style_dictionary_dictionary_type);
        mDefaultTypeCode = ta.getString(R.styleable.style_dictionary_default_type_code);
        // -1 marks an absent colour attribute; only a supplied colour overrides the layout's head
        // text colour.
        int headNameColor = ta.getColor(R.styleable.style_dictionary_head_name_color, -1);
        ta.recycle();
        mView = View.inflate(mContext, R.layout.dictionary_spinner, this);
        headNameTv = mView.findViewById(R.id.dictionary_spinner_head_text);
        mDictionarySelectTv = mView.findViewById(R.id.dictionary_spinner_select_text);
        if (!TextUtils.isEmpty(mHeadName)) {
            headNameTv.setText(mHeadName);
        }
        if (!TextUtils.isEmpty(mSelectText)) {
            mDictionarySelectTv.setText(mSelectText);
        }
        if (headNameColor != -1) {
            headNameTv.setTextColor(headNameColor);
        }
        // Must run after the attributes are read, because the popup list is loaded from
        // mDictionaryType and mDefaultTypeCode.
        initSelectPopupWindow();
    }

    private void initEvent() {
        // Tapping the select text toggles the popup: a visible popup is dismissed, otherwise it
        // drops down under the text view. Taps are ignored when selection is disabled or ViewUtil
        // reports a fast repeat click.
        mDictionarySelectTv.setOnClickListener(view -> {
            if (!canSelect) {
                return;
            }
            if (ViewUtil.isFastClick()) {
                return;
            }
            if (mPopupView.isShowing()) {
                mPopupView.dismiss();
                return;
            }
            mPopupView.showAsDropDown(mDictionarySelectTv);
        });

        // mAdapter is created during initView, so this listener can only be attached after it. The
        // dismiss listener is notified only when the popup was visible at the moment of the tap.
        mAdapter.setOnRVItemClickListener((group, view, position) -> {
            mSeDictionaryBean = mAdapter.getData().get(position);
            mDictionarySelectTv.setText(mSeDictionaryBean.getDictionaryName());
            if (mPopupView.isShowing()) {
                mPopupView.dismiss();
                if (dismissListener != null) {
                    dismissListener.dismiss(mSeDictionaryBean);
                }
            }
        });
    }

    /**
     * 初始化选择PopupWindow
     */
    private void initSelectPopupWindow() {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.base_single_select_popup_window, null);
        mPopupView = new PopupWindow(inflate, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupView.setBackgroundDrawable(new ColorDrawable(mContext.getResources().getColor(R.color.base_bg_color_white)));
        mPopupView.setOutsideTouchable(true);
        initPopupRv(inflate);
    }

    /**
     * 初始化PopupRv
     */
    private void initPopupRv(View view) {
        RecyclerView recyclerView = view.findViewById(R.id.base_single_select_popup_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new MyDividerDecoration(getContext(), LinearLayoutManager.VERTICAL, R.color.base_divider_color_gray));
        mAdapter = new PopupSingleSelectAdapter<>(recyclerView);
        recyclerView.setAdapter(mAdapter);
        // Without a dictionary type the list stays empty until setDictionaryDate supplies data,
        // and no popup size is computed yet.
        if (TextUtils.isEmpty(mDictionaryType)) {
            return;
        }
        mAccess = new DictionaryAccess(mContext);
        mDictionaryBeans = mAccess.queryDictionaryByTypeCode(mDictionaryType);
        // Keeps only entries whose code appears in the comma-separated default codes, in query
        // order. For codes "A,C" and queried entries A, B, C, the list becomes A, C before the
        // placeholder is added.
        if (!TextUtils.isEmpty(mDefaultTypeCode)) {
            String[] split = mDefaultTypeCode.split(",");
            List<String> s = Arrays.asList(split);
            List<DictionaryBean> dictionaryBeans = new ArrayList<>();
            for (DictionaryBean mDictionaryBean : mDictionaryBeans) {
                if (s.contains(mDictionaryBean.getDictionaryCode())) {
                    dictionaryBeans.add(mDictionaryBean);
                }
            }
            mDictionaryBeans = dictionaryBeans;
        }
        // The placeholder has an empty code and the default select text as its name, so picking it
        // makes getSelectDictionaryCode return an empty string.
        DictionaryBean dictionaryBeanAll = new DictionaryBean("", mSelectText);
        mDictionaryBeans.add(0, dictionaryBeanAll);
        mAdapter.setData(mDictionaryBeans);
        recycleSelectTextWith();
    }

    /**
     * 设置数据源
     */
    public void setDictionaryDate(List<DictionaryBean> mDictionaryBeans) {
        // The placeholder is inserted into the caller's own list, which is then kept as the data
        // source. That list must therefore accept additions.
        DictionaryBean dictionaryBeanAll = new DictionaryBean("", mSelectText);
        mDictionaryBeans.add(0, dictionaryBeanAll);
        this.mDictionaryBeans = mDictionaryBeans;
        mAdapter.setData(this.mDictionaryBeans);
        mAdapter.notifyDataSetChanged();
        recycleSelectTextWith();
    }

    public String getSelectDictionaryCode() {
        return mSeDictionaryBean == null ? "" : mSeDictionaryBean.getDictionaryCode();
    }

    public String getSelectDictionaryName() {
        return mSeDictionaryBean == null ? "" : mSeDictionaryBean.getDictionaryName();
    }

    public DictionaryBean getSelectDictionaryBean() {
        return mSeDictionaryBean;
    }

    /**
     * Stores the bean as given, without checking that it is in the list; null leaves the selection
     * unchanged.
     */
    public void setDictionaryBean(DictionaryBean bean) {
        if (bean == null) {
            return;
        }
        this.mSeDictionaryBean = bean;
        mDictionarySelectTv.setText(mSeDictionaryBean.getDictionaryName());
    }

    /**
     * 设置字典中名称
     */
    public void setDictionaryName(String dictionaryName) {
        // An empty name or no loaded entries does nothing. A name not in the list selects the
        // first entry, which is the placeholder when this class built the list.
        DictionaryBean dictionaryBeanByName = getDictionaryBeanByName(dictionaryName);
        if (dictionaryBeanByName == null) {
            return;
        }
        this.mSeDictionaryBean = dictionaryBeanByName;
        mDictionarySelectTv.setText(dictionaryBeanByName.getDictionaryName());
    }

    /**
     * 设置字典中代码
     */
    public void setDictionaryCode(String dictionaryCode) {
        // A null or empty code, or no loaded entries, clears the selection and restores the
        // default text. An unknown non-empty code selects the first entry instead.
        DictionaryBean dictionaryBeanByCode = getDictionaryBeanByCode(dictionaryCode);
        if (dictionaryBeanByCode != null) {
            this.mSeDictionaryBean = dictionaryBeanByCode;
            mDictionarySelectTv.setText(dictionaryBeanByCode.getDictionaryName());
        } else {
            this.mSeDictionaryBean = null;
            mDictionarySelectTv.setText(mSelectText);
        }
    }

    /**
     * 字典名称获取字典
     */
    private DictionaryBean getDictionaryBeanByName(String dictionaryName) {
        if (mDictionaryBeans == null || mDictionaryBeans.size() == 0) {
            return null;
        }
        if (TextUtils.isEmpty(dictionaryName)) {
            return null;
        }
        // Linear search for an exact name match; when names repeat, the earliest match wins.
        for (int i = 0; i < mDictionaryBeans.size(); i++) {
            DictionaryBean dictionaryBean = mDictionaryBeans.get(i);
            if (dictionaryName.equals(dictionaryBean.getDictionaryName())) {
                return dictionaryBean;
            }
        }
        return mDictionaryBeans.get(0);
    }

    /**
     * 字典编码获取字典
     */
    private DictionaryBean getDictionaryBeanByCode(String dictionaryCode) {
        if (mDictionaryBeans == null || mDictionaryBeans.size() == 0) {
            return null;
        }
        if (TextUtils.isEmpty(dictionaryCode)) {
            return null;
        }
        for (int i = 0; i < mDictionaryBeans.size(); i++) {
            DictionaryBean dictionaryBean = mDictionaryBeans.get(i);
            if (dictionaryCode.equals(dictionaryBean.getDictionaryCode())) {
                return dictionaryBean;
            }
        }
        return mDictionaryBeans.get(0);
    }

    public void setCanEdit(boolean canSelect) {
        this.canSelect = canSelect;
    }

    /**
     * 设置标题颜色颜色
     */
    public void setHeadColor(int headColor) {
        headNameTv.setTextColor(headColor);
    }

    public void setDictionarySpinnerDismissListener(DictionarySpinnerDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public interface DictionarySpinnerDismissListener {
        void dismiss(DictionaryBean bean);
    }

    /**
     * Computes the popup size from the current adapter data. It widens the select text view to the
     * popup width when the popup is wider than the text plus 5sp, then caps the popup height at
     * max.
     */
    private void recycleSelectTextWith() {
        measuredRecycleView();
        int selectWidth = mDictionarySelectTv.getMeasuredWidth();
        if (selectWidth == 0) {
            // Before the first layout pass the measured width is 0; measuring with unspecified
            // specs gives the text's natural width.
            mDictionarySelectTv.measure(0, 0);
            selectWidth = mDictionarySelectTv.getMeasuredWidth();
        }

        final int minSelectWidth = selectWidth + DensityUtils.sp2px(getContext(), 5);

        if (popupMeasuredWidth > minSelectWidth) {
            mDictionarySelectTv.getLayoutParams().width = popupMeasuredWidth;
        }

        int min = Math.min(popupMeasuredHeight, max);

        mPopupView.setHeight(min);

        // Lets the popup window extend past the screen edges instead of being clipped to them.
        mPopupView.setClippingEnabled(false);
    }

    /**
     * 测量RecycleView 最大文字列表
     */
    private void measuredRecycleView() {
        String maxName = "";
        // Picks the longest name by character count. Because of <=, a later name of equal length
        // replaces an earlier one.
        for (DictionaryBean bean : mAdapter.getData()) {
            if (maxName.length() <= bean.getDictionaryName().length()) {
                maxName = bean.getDictionaryName();
            }
        }
        final int count = mAdapter.getData().size();

        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_base_single_select_spiner_layout, null);
        TextView nameTv = itemView.findViewById(R.id.item_base_single_select_name_tv);
        nameTv.setText(maxName);

        // The freshly inflated item has never been measured, so the fallback measure with
        // unspecified specs supplies the natural width of the longest name.
        int width = nameTv.getMeasuredWidth();
        if (width == 0) {
            nameTv.measure(0, 0);
            width = nameTv.getMeasuredWidth();
        }
        final int maxRvTvWidth = width + DensityUtils.sp2px(getContext(), 25);
        final int minPopWidth = DensityUtils.sp2px(getContext(), 115);

        // Height allows 45sp per row plus a fixed 34 px, so three entries give three times 45sp
        // plus 34, later capped at 300sp. Width is the longest name plus 25sp, but never less than
        // 115sp.
        popupMeasuredHeight = DensityUtils.sp2px(getContext(), 45) * count + 34;
        popupMeasuredWidth = Math.max(maxRvTvWidth, minPopWidth);
    }
}
