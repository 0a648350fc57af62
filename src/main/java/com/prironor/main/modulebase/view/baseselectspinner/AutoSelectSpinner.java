/*
 * Compound view with a head label, an editable box, an arrow and a popup of check rows. mDateBeans
 * holds every item while the adapter holds the shown subset. Both hold the same bean objects, so a
 * check made through the filtered list stays on the full list. Typing or the arrow calls
 * showFitList, which fills and sizes the popup. Closing the popup, by the commit button or a tap
 * outside, writes the checked names into the box under the mSettingText guard, and getSelectCode
 * reads codes from the same select flags.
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
import android.widget.EditText;
import android.widget.ImageView;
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
import com.prironor.main.modulebase.warpinterface.OnTextWatcher;

import java.util.ArrayList;
import java.util.List;

/**
 * Multi-select picker with a search box: typing filters the check list by name, the arrow shows
 * every item. When the popup closes the box shows the checked names joined by ",". Attributes
 * come from style_dictionary (head_name, head_name_color).
 */
public class AutoSelectSpinner<T extends BaseSelectBean> extends RelativeLayout {

    private static final String SPLIT = ",";

    private Context mContext;
    private EditText mSelectEt;
    private ImageView mChooseIv;
    private PopupWindow mPopupView;
    private Button mPopupCommitBt;
    /**
     * Its data is the list last passed to showFitList or setSelectBeans, so row positions index
     * that list, not mDateBeans.
     */
    private PopupCheckAdapter<T> mAdapter;
    private List<T> mDateBeans;
    /** true while the box text is set by code, so the filter does not run */
    private boolean mSettingText;
    /**
     * Height cap of the popup: 300 sp converted to pixels.
     */
    final int max = DensityUtils.sp2px(getContext(), 300);

    public AutoSelectSpinner(Context context) {
        this(context, null);
    }

    public AutoSelectSpinner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoSelectSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView(context, attrs);
        initEvent();
    }

    private void initView(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.style_dictionary);
        String headName = typedArray.getString(R.styleable.style_dictionary_head_name);
        // -1 marks the color as unset, so a head color equal to -1 (opaque white) leaves the
        // layout's color in place.
        int headTextColor = typedArray.getColor(R.styleable.style_dictionary_head_name_color, -1);
        typedArray.recycle();

        View view = inflate(mContext, R.layout.base_auto_select_spinner, this);
        TextView headTv = view.findViewById(R.id.base_auto_select_spinner_head_text);
        mSelectEt = view.findViewById(R.id.base_auto_select_spinner_select_et);
        mChooseIv = view.findViewById(R.id.base_auto_select_spinner_click_iv);
        if (!TextUtils.isEmpty(headName)) {
            headTv.setText(headName);
        }
        if (headTextColor != -1) {
            headTv.setTextColor(headTextColor);
        }

        View popupView = LayoutInflater.from(mContext).inflate(R.layout.base_check_popup_window, null);
        mPopupCommitBt = popupView.findViewById(R.id.base_check_commit_btn);
        RecyclerView recyclerView = popupView.findViewById(R.id.base_check_popup_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new MyDividerDecoration(getContext(), 1, R.color.base_divider_color_gray));
        mAdapter = new PopupCheckAdapter<>(recyclerView);
        recyclerView.setAdapter(mAdapter);
        mPopupView = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupView.setBackgroundDrawable(new ColorDrawable(mContext.getResources().getColor(R.color.base_bg_color_white)));
        mPopupView.setOutsideTouchable(true);
        // Sets the popup to work with the soft keyboard, so the box can keep taking input while
        // the list is open.
        mPopupView.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
    }

    private void initEvent() {
        mChooseIv.setOnClickListener(v -> {
            // Without items the arrow only shows a toast, so the popup is never opened empty from
            // here.
            if (mDateBeans == null || mDateBeans.isEmpty()) {
                ToastUtil.showToast("暂无数据");
                return;
            }
            if (ViewUtil.isFastClick()) return;
            if (mPopupView.isShowing()) {
                mPopupView.dismiss();
                return;
            }
            showFitList("");
        });
        mSelectEt.addTextChangedListener(new OnTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // mSettingText stops the box text written on dismiss or in setSelectBeans from
                // reopening the popup. A null list means setSelectBeans has not run yet.
                if (mSettingText || mDateBeans == null) return;
                String text = s.toString().trim();
                // Clearing the box leaves the popup as it is rather than listing every item.
                if (TextUtils.isEmpty(text)) return;
                showFitList(text);
            }
        });
        // Writes the new state onto the bean behind the filtered row. The box text is not touched
        // until the popup closes.
        mAdapter.setOnItemChildCheckedChangeListener((parent, button, position, checked) ->
                mAdapter.getData().get(position).setSelect(checked));
        mPopupCommitBt.setOnClickListener(v -> {
            if (mPopupView.isShowing()) mPopupView.dismiss();
        });
        // Every close, whichever way it happens, rewrites the box from all checked items, so any
        // search text is replaced.
        mPopupView.setOnDismissListener(() -> {
            mSettingText = true;
            mSelectEt.setText(join(false));
            mSettingText = false;
        });
    }

    /**
     * Shows the items whose name contains text ("" shows all).
     */
    private void showFitList(String text) {
        List<T> fitBeans = new ArrayList<>();
        for (T bean : mDateBeans) {
            // Matching is a case-sensitive substring test on String.valueOf(bean). Since "" is
            // contained in every name, the arrow lists all items.
            if (String.valueOf(bean).contains(text)) fitBeans.add(bean);
        }
        mAdapter.setData(fitBeans);
        mAdapter.notifyDataSetChanged();
        // Each row takes 35 sp, plus 40 sp more and 34 px, capped at max. At 2 px per sp, three
        // rows give 210 + 80 + 34 = 324 px under a 600 px cap, while ten rows give 814 px and are
        // cut to 600.
        mPopupView.setHeight(Math.min(DensityUtils.sp2px(getContext(), 35) * fitBeans.size()
                + DensityUtils.sp2px(getContext(), 40) + 34, max));
        if (!mPopupView.isShowing()) mPopupView.showAsDropDown(mSelectEt);
    }

    /**
     * Sets the items; their select flags are the checked state.
     */
    public void setSelectBeans(List<T> beans) {
        // Held by reference: checking in the popup changes the select flags on the caller's beans.
        mDateBeans = beans;
        mAdapter.setData(beans);
        mAdapter.notifyDataSetChanged();
        mSettingText = true;
        mSelectEt.setText(join(false));
        mSettingText = false;
    }

    /**
     * Codes of the checked items joined by ",", in list order; "" when none.
     */
    public String getSelectCode() {
        return join(true);
    }

    private String join(boolean code) {
        List<String> parts = new ArrayList<>();
        if (mDateBeans != null) {
            for (T bean : mDateBeans) {
                // Names and codes both follow list order and skip unchecked beans. With A (code
                // a1) and C (code c3) checked and B not, names give "A,C" and codes give "a1,c3";
                // with none checked TextUtils.join returns "".
                if (bean.isSelect()) parts.add(code ? bean.getSelectBeanCode() : String.valueOf(bean));
            }
        }
        return TextUtils.join(SPLIT, parts);
    }
}
