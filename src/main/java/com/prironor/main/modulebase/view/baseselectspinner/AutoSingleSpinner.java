/*
 * Compound view whose box both shows the chosen item and takes search text. mDateBeans holds every
 * item, the adapter holds the shown subset, and mSelectBean holds the current choice. The choice
 * changes only on a row click, setSelectCode, cleanSelect, setDateBeans, or when the box loses
 * focus. select and cleanSelect turn canSelect off while they write the box, so the text watcher
 * does not reopen the popup for their own text. The dismiss listener hears row clicks and
 * focus-loss results, not changes made from code.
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
import android.widget.EditText;
import android.widget.ImageView;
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
import com.prironor.main.modulebase.warpinterface.OnTextWatcher;

import java.util.ArrayList;
import java.util.List;

/**
 * Editable single picker over any BaseSelectBean: typing filters the dropdown by name, the arrow
 * shows every item. Text that names no item is cleared when the box loses focus. Attributes come
 * from style_dictionary (head_name, head_name_color).
 */
public class AutoSingleSpinner<T extends BaseSelectBean> extends RelativeLayout {

    private Context mContext;
    private PopupWindow mPopupView;
    private EditText mAutoSelectEt;
    private ImageView mClickIv;
    /**
     * May stay null; every call checks it first.
     */
    private BaseSpinnerDismissListener<T> mListener;
    /** 能否选择 */
    private boolean canSelect = true;
    /** 最大高度 */
    final int max = DensityUtils.sp2px(getContext(), 300);
    private PopupSingleSelectAdapter<T> mAdapter;
    /**
     * Kept by reference from setDateBeans. It is null until then, which blocks both the arrow and
     * the text watcher.
     */
    private List<T> mDateBeans;
    /**
     * Current choice; getSelectCode and getSelectName return "" while it is null.
     */
    private T mSelectBean;

    public AutoSingleSpinner(Context context) {
        this(context, null);
    }

    public AutoSingleSpinner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoSingleSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView(context, attrs);
        initEvent();
    }

    private void initView(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.style_dictionary);
        String headName = typedArray.getString(R.styleable.style_dictionary_head_name);
        int headTextColor = typedArray.getColor(R.styleable.style_dictionary_head_name_color, -1);
        typedArray.recycle();

        View view = inflate(mContext, R.layout.base_auto_single_spinner, this);
        TextView headTv = view.findViewById(R.id.base_auto_single_spinner_head_text);
        mAutoSelectEt = view.findViewById(R.id.base_auto_single_spinner_select_auto);
        mClickIv = view.findViewById(R.id.base_auto_single_spinner_click_iv);
        if (!TextUtils.isEmpty(headName)) {
            headTv.setText(headName);
        }
        if (headTextColor != -1) {
            headTv.setTextColor(headTextColor);
        }

        View popupView = LayoutInflater.from(mContext).inflate(R.layout.base_single_select_popup_window, null);
        RecyclerView recyclerView = popupView.findViewById(R.id.base_single_select_popup_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new MyDividerDecoration(getContext(), 1, R.color.base_divider_color_gray));
        mAdapter = new PopupSingleSelectAdapter<>(recyclerView);
        recyclerView.setAdapter(mAdapter);
        mPopupView = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupView.setBackgroundDrawable(new ColorDrawable(mContext.getResources().getColor(R.color.base_bg_color_white)));
        mPopupView.setOutsideTouchable(true);
        mPopupView.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
    }

    private void initEvent() {
        mClickIv.setOnClickListener(view -> {
            // Unlike AutoSelectSpinner, a list that is set but empty still opens, as a popup 34 px
            // tall.
            if (!canSelect || mDateBeans == null) return;
            if (ViewUtil.isFastClick()) return;
            if (mPopupView.isShowing()) {
                mPopupView.dismiss();
                return;
            }
            // false lists every item, whatever the box holds.
            showFitList(false);
        });

        mAdapter.setOnRVItemClickListener((parent, view, position) -> {
            // The position indexes the filtered data, so the bean is taken from the adapter, not
            // from mDateBeans.
            T bean = mAdapter.getData().get(position);
            select(bean);
            if (mListener != null) mListener.dismiss(bean);
        });

        mAutoSelectEt.addTextChangedListener(new OnTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!canSelect || mDateBeans == null) return;
                // Each non-empty edit refilters and opens the popup; typing alone never changes
                // mSelectBean.
                if (TextUtils.isEmpty(s.toString().trim())) return;
                showFitList(true);
            }
        });

        mAutoSelectEt.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) return;
            String text = mAutoSelectEt.getText().toString().trim();
            // Nothing to do when the box is empty with no choice, or when it still shows the
            // chosen name. The box text is compared after trimming.
            if ((TextUtils.isEmpty(text) && mSelectBean == null) || (mSelectBean != null && text.equals(mSelectBean.toString()))) return;
            T bean = getDateBeanByName(text);
            // Only an exact name counts. With "Beijing" chosen, leaving the box at "Bei" finds no
            // match, so the choice is cleared and the listener gets null.
            if (bean == null) {
                cleanSelect();
            } else {
                mSelectBean = bean;
            }
            // Runs for a match and for a clear alike, so a listener must accept null.
            if (mListener != null) mListener.dismiss(bean);
        });
    }

    /**
     * Typed text keeps the items whose name contains it; the arrow shows all items.
     */
    private void showFitList(boolean byText) {
        List<T> fitBeans = new ArrayList<>();
        String text = mAutoSelectEt.getText().toString().trim();
        for (T bean : mDateBeans) {
            // Filtering by text is a case-sensitive substring test on String.valueOf(bean).
            if (!byText || String.valueOf(bean).contains(text)) fitBeans.add(bean);
        }
        mAdapter.setData(fitBeans);
        mAdapter.notifyDataSetChanged();
        // Each row takes 45 sp, plus 34 px, capped at max. At 2 px per sp, four rows give 360 + 34
        // = 394 px, and an empty list gives 34 px.
        mPopupView.setHeight(Math.min(DensityUtils.sp2px(getContext(), 45) * fitBeans.size() + 34, max));
        if (!mPopupView.isShowing()) mPopupView.showAsDropDown(mAutoSelectEt);
    }

    /**
     * Shows the bean without reopening the popup.
     */
    private void select(T bean) {
        // The old value is restored at the end, so select never unlocks a spinner that
        // setCanEdit(false) locked.
        boolean editable = canSelect;
        canSelect = false;
        mSelectBean = bean;
        mAutoSelectEt.setText(String.valueOf(bean));
        // Puts the cursor after the chosen name, so further typing appends to it.
        mAutoSelectEt.setSelection(mAutoSelectEt.getText().length());
        // Closes the popup left open by a row click. The watcher cannot open a new one while
        // canSelect is false.
        if (mPopupView.isShowing()) mPopupView.dismiss();
        canSelect = editable;
    }

    /**
     * Replaces the items and clears the selection.
     */
    public void setDateBeans(List<T> dateBeans) {
        mDateBeans = dateBeans;
        // Clears before the new data is shown, so no choice from the old list survives; the
        // listener is not told.
        cleanSelect();
        mAdapter.setData(dateBeans);
        mAdapter.notifyDataSetChanged();
    }

    public String getSelectCode() {
        return mSelectBean == null ? "" : mSelectBean.getSelectBeanCode();
    }

    public String getSelectName() {
        return mSelectBean == null ? "" : String.valueOf(mSelectBean);
    }

    /**
     * Selects the item with this code; an unknown code changes nothing.
     */
    public void setSelectCode(String selectCode) {
        // A null list or an empty code returns at once. Otherwise the first bean with an equal
        // code wins, and the listener is not told.
        if (mDateBeans == null || TextUtils.isEmpty(selectCode)) return;
        for (T bean : mDateBeans) {
            if (selectCode.equals(bean.getSelectBeanCode())) {
                select(bean);
                return;
            }
        }
    }

    public void cleanSelect() {
        // Same save-and-restore of canSelect as in select, so setText("") does not trigger
        // filtering.
        boolean editable = canSelect;
        canSelect = false;
        mSelectBean = null;
        mAutoSelectEt.setText("");
        canSelect = editable;
    }

    /**
     * false also locks the text box.
     */
    public void setCanEdit(boolean canEdit) {
        // Also gates the arrow and the text watcher, since both check canSelect.
        canSelect = canEdit;
        mAutoSelectEt.setEnabled(canEdit);
    }

    public void setBaseSpinnerDismissListener(BaseSpinnerDismissListener<T> listener) {
        mListener = listener;
    }

    /**
     * Returns the first bean whose String.valueOf equals name exactly. With duplicate names, the
     * later ones can never be chosen by typing.
     */
    private T getDateBeanByName(String name) {
        if (mDateBeans == null) return null;
        for (T bean : mDateBeans) {
            if (name.equals(String.valueOf(bean))) return bean;
        }
        return null;
    }
}
