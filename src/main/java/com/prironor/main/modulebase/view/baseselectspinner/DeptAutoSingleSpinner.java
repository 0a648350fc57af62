/*
 * An editable department picker that shows a header label, an EditText and a drop-down icon, and
 * lists DeptListBean entries in a PopupWindow anchored under the icon. Typing filters the list
 * through getFitList and opens the popup. Tapping an entry fills the text and sets mSelectBean.
 * Losing focus resolves the typed text back to an entry by name, or clears it. Entries whose text
 * contains both "(从" and "转)" are shown by their midway department name, and
 * getSelectCode/getSelectName report the midway fields for them. Until setDataBeans supplies a
 * list, icon clicks and typing do nothing.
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
import com.prironor.main.modulebase.entity.bean.DeptListBean;
import com.prironor.main.modulebase.view.BaseSpinnerDismissListener;
import com.prironor.main.modulebase.view.adapter.PopupSingleSelectAdapter;
import com.prironor.main.modulebase.warpinterface.OnTextWatcher;

import java.util.ArrayList;
import java.util.List;

/**
 * T does not type the stored entries, which are always DeptListBean; it only appears in the
 * listener setter.
 */
public class DeptAutoSingleSpinner<T extends BaseSelectBean> extends RelativeLayout {

    private Context mContext;
    /**
     * PopView
     */
    private PopupWindow mPopupView;
    private View mView;
    private EditText mAutoSelectEt;
    /**
     * 下拉图标
     */
    private ImageView mClickIv;
    /**
     * 弹窗高度
     */
    private int popupMeasuredHeight;

    private int popupMeasuredWidth;

    /**
     * Raw listener. It receives the chosen bean after an item tap while the popup is open, and the
     * resolved bean, possibly null, whenever the EditText loses focus with non-empty text.
     */
    private BaseSpinnerDismissListener mListener;

    /**
     * 能否选择
     */
    private boolean canSelect = true;

    /**
     * 显示名称
     */
    private String mHeadName;
    /**
     * 最大高度
     */
    final int max = DensityUtils.sp2px(getContext(), 300);
    /**
     * PopupSingleSelect适配器
     */
    private PopupSingleSelectAdapter<DeptListBean> mAdapter;
    /**
     * 字典类型
     */
    private String mDictionaryType;
    /**
     * 点击搜索 匹配搜索的数据
     **/
    private boolean fitOnClick = false;
    /**
     * 数据集合
     */
    private List<DeptListBean> mDateBeans;
    /**
     * 选中对象
     **/
    private DeptListBean mSelectBean;
    private String mSelectText;
    private String toString;

    public DeptAutoSingleSpinner(Context context) {
        this(context, null);
    }

    public DeptAutoSingleSpinner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * initView must run first, because initEvent attaches listeners to mClickIv, mAdapter and
     * mAutoSelectEt, which initView creates.
     */
    public DeptAutoSingleSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView(context, attrs);
        initEvent();
    }

    private void initView(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.style_dictionary);

        mHeadName = typedArray.getString(R.styleable.style_dictionary_head_name);
        mDictionaryType = typedArray.getString(R.styleable.style_dictionary_dictionary_type);
        // -1 marks "attribute not set", so a colour whose int value is -1 (opaque white) also
        // leaves the layout's own colour in place.
        int headTextColor = typedArray.getColor(R.styleable.style_dictionary_head_name_color, -1);
        fitOnClick = typedArray.getBoolean(R.styleable.style_dictionary_fit_on_click, false);
        typedArray.recycle();

        // Passing this as the root attaches the inflated layout to this RelativeLayout, so mView
        // is this view itself.
        mView = inflate(mContext, R.layout.base_auto_single_spinner, this);

        TextView headTv = mView.findViewById(R.id.base_auto_single_spinner_head_text);
        mAutoSelectEt = mView.findViewById(R.id.base_auto_single_spinner_select_auto);
        mClickIv = mView.findViewById(R.id.base_auto_single_spinner_click_iv);

        if (!TextUtils.isEmpty(mHeadName)) {
            headTv.setText(mHeadName);
        }

        if(headTextColor != -1){
            headTv.setTextColor(headTextColor);
        }

        initSelectPopupWindow();
    }

    private void initEvent() {

        // The icon toggles the popup: a second tap closes it. Opening passes false, so an empty
        // text or, with fitOnClick, a filter with no hits shows the whole list.
        mClickIv.setOnClickListener(view -> {
            if (!canSelect) return;
            if (ViewUtil.isFastClick()) return;
            if (mPopupView.isShowing()) {
                mPopupView.dismiss();
                return;
            }

            if (mDateBeans == null) return;

            recyclePopupRvDate(false);
            mPopupView.showAsDropDown(mClickIv);
        });

        // The setText calls below trigger the text watcher, which refilters while the popup is
        // still open; the popup is then dismissed.
        mAdapter.setOnRVItemClickListener((adapterView, view, i) -> {
            mSelectBean = mAdapter.getData().get(i);

            // A transfer entry is displayed by its midway name. Its full text is kept in toString,
            // and the cursor is moved to the end of the shown name.
            if (mSelectBean.toString().contains("(从") && mSelectBean.toString().contains("转)")) {
                toString = mSelectBean.toString();
                mAutoSelectEt.setText(mSelectBean.getMidwayDeptName());
                mAutoSelectEt.setSelection(mSelectBean.getMidwayDeptName().toString().length());
            } else {
                toString = "";
                mAutoSelectEt.setText(mSelectBean.toString());
                mAutoSelectEt.setSelection(mSelectBean.toString().length());
            }

            // The listener fires only when the popup was open at the time of the tap.
            if (mPopupView.isShowing()) {
                mPopupView.dismiss();
                if (mListener != null) mListener.dismiss(mSelectBean);
            }



        });

        // Fires for programmatic setText as well as typing. That is why the setters clear
        // canSelect around their setText calls. Blank text returns early, so clearing the field
        // never opens the popup.
        mAutoSelectEt.addTextChangedListener(new OnTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!canSelect) return;

                if (mDateBeans == null) return;

                if (TextUtils.isEmpty(mAutoSelectEt.getText().toString().trim())) return;

                recyclePopupRvDate(true);
                if (!mPopupView.isShowing()) {
                    mPopupView.showAsDropDown(mClickIv);
                }
            }
        });

        // On losing focus, the typed text must match an entry or the field is wiped. Blank text
        // just drops the selection without notifying the listener.
        mAutoSelectEt.setOnFocusChangeListener((view, b) -> {

            if (!b) {
                String text = mAutoSelectEt.getText().toString().trim();
                if (TextUtils.isEmpty(text)) {
                    mSelectBean = null;
                    return;
                }

                // The field holds the midway name of a selected transfer entry. That name does not
                // equal the entry's toString, so it is accepted as-is instead of being looked up.
                if (mSelectBean != null && mSelectBean.toString().contains("(从") && mSelectBean.toString().contains("转)") && text.equals(mSelectBean.getMidwayDeptName()))
                    return;

                // For a transfer entry matched by dept name, this lookup itself sets mSelectBean,
                // rewrites the field to the midway name and closes the popup.
                DeptListBean dateBean = getDateBeanByName(text);
                // On no match, the field is emptied (the watcher ignores the empty text) and the
                // selection ends up null. The listener is still called with null.
                if (dateBean == null) {
                    mAutoSelectEt.setText("");
                    mSelectBean = null;
                }
                mSelectBean = dateBean;

                if (mListener != null) mListener.dismiss(dateBean);
            }
        });
    }


    private void initSelectPopupWindow() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.base_single_select_popup_window, null);
        initPopupRv(view);
        mPopupView = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupView.setBackgroundDrawable(new ColorDrawable(mContext.getResources().getColor(R.color.base_bg_color_white)));
        mPopupView.setOutsideTouchable(true);
        // INPUT_METHOD_NEEDED lets the popup work with the soft keyboard, so the user can keep
        // typing into the EditText while the list is shown.
        mPopupView.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
    }

    private void initPopupRv(View view) {
        RecyclerView recyclerView = view.findViewById(R.id.base_single_select_popup_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new MyDividerDecoration(getContext(), 1, R.color.base_divider_color_gray));
        mAdapter = new PopupSingleSelectAdapter<>(recyclerView);
        recyclerView.setAdapter(mAdapter);
    }

    /**
     * isChangeTxt is true when called from the text watcher and false from the icon click.
     * getFitList uses it to choose between filtering and falling back to the full list.
     */
    private void recyclePopupRvDate(boolean isChangeTxt) {
        mAdapter.setData(getFitList(isChangeTxt));
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Substring match against the trimmed text. Transfer entries are compared only on the part
     * before "(从", so for an entry "A(从B转)" the text "B" does not match but "A" does. With
     * fitOnClick, an empty text yields nothing to filter, and an icon click with zero hits shows
     * every entry.
     */
    private List<DeptListBean> getFitList(boolean isChangeTxt) {
        List<DeptListBean> fitBeans = new ArrayList<>();
        if(fitOnClick){
            String startInd  = mAutoSelectEt.getText().toString().trim();
            if (!TextUtils.isEmpty(startInd)) {
                for (DeptListBean bean : mDateBeans) {
                    String beanName = bean.toString();
                    if (beanName.contains("(从") && beanName.contains("转)")) {
                        beanName =   beanName.split("\\(从")[0];
                    }

                    if (beanName.contains(startInd)) fitBeans.add(bean);
                }
            }
            if (!isChangeTxt && fitBeans.size() == 0) fitBeans.addAll(mDateBeans);
        }else if(isChangeTxt){
            String startInd  = mAutoSelectEt.getText().toString().trim();
            for (DeptListBean bean : mDateBeans) {
                String beanName = bean.toString();
                if (beanName.contains("(从") && beanName.contains("转)")) {
                    beanName =   beanName.split("\\(从")[0];
                }

                if (beanName.contains(startInd)) fitBeans.add(bean);
            }
        }else{
            // Icon click without fitOnClick: always the complete list.
            fitBeans.addAll(mDateBeans);
        }

        return fitBeans;
    }

    /**
     * The list is stored by reference, so setSelectBean may later insert into the caller's list.
     * Clearing the text first leaves no stale selection tied to the old data.
     */
    public void setDataBeans(List<DeptListBean> dateBeans) {
        mSelectBean = null;
        mAutoSelectEt.setText("");
        mDateBeans = dateBeans;
        mAdapter.setData(mDateBeans);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Without a selection, this also wipes any unmatched text left in the field. A bean with a
     * midway name reports the midway dept id instead of its own code.
     */
    public String getSelectCode() {
        if (mSelectBean == null) mAutoSelectEt.setText("");

        if (mSelectBean == null) return "";
        if (TextUtils.isEmpty(mSelectBean.getMidwayDeptName())) {
            return mSelectBean.getSelectBeanCode();
        } else {

            return mSelectBean.getMidwayDeptId();
        }
    }

    /**
     * Mirrors getSelectCode: a non-empty midway name takes priority over the bean's own text.
     */
    public String getSelectName() {
        if (mSelectBean == null) return "";
        if (TextUtils.isEmpty(mSelectBean.getMidwayDeptName())) {
            return mSelectBean.toString();
        } else {
            return mSelectBean.getMidwayDeptName();
        }
    }

    public DeptListBean getSelectBean() {
        return mSelectBean;
    }

    /**
     * canSelect is cleared so that the setText below does not make the watcher open the popup. A
     * bean whose code is absent from the data is inserted at index 0, so later code lookups find
     * it.
     */
    public void setSelectBean(DeptListBean selectBean) {
        if (selectBean == null) return;
        canSelect = false;
        mSelectBean = selectBean;
        mAutoSelectEt.setText(selectBean.toString());
        popupDismiss();
        canSelect = true;
        if (getDateBeanByCode(selectBean.getSelectBeanCode()) == null) {
            if (mDateBeans != null) mDateBeans.add(0, mSelectBean);
        }
    }

    /**
     * Does nothing for unknown names. A transfer entry matched by dept name has already been
     * applied inside getDateBeanByName, and is applied again here with the midway name.
     */
    public void setSelectName(String selectName) {
        DeptListBean dateBean = getDateBeanByName(selectName);
        if (dateBean == null) return;

        canSelect = false;
        mSelectBean = dateBean;
        mAutoSelectEt.setText(dateBean.toString().contains("(从") && dateBean.toString().contains("转)") ? dateBean.getMidwayDeptName() : dateBean.toString());
        popupDismiss();
        canSelect = true;
    }

    /**
     * Unlike setSelectName, this shows the full toString even for transfer entries.
     */
    public void setSelectCode(String selectCode) {
        DeptListBean dateBean = getDateBeanByCode(selectCode);
        if (dateBean == null) return;

        canSelect = false;
        mSelectBean = dateBean;
        mAutoSelectEt.setText(dateBean.toString());
        popupDismiss();
        canSelect = true;
    }

    public void cleanSelect() {
        mSelectBean = null;
        mAutoSelectEt.setText("");
    }

    private void popupDismiss() {
        if (mPopupView.isShowing()) mPopupView.dismiss();
    }

    /**
     * First match in list order wins. Transfer entries match on getDeptName and are selected as a
     * side effect. All other entries match only on their exact toString. Returns null for missing
     * data, an empty list or a blank name.
     */
    private DeptListBean getDateBeanByName(String selectName) {
        if (mDateBeans == null || mDateBeans.size() == 0 || TextUtils.isEmpty(selectName)) return null;

        for (int i = 0; i < mDateBeans.size(); i++) {
            DeptListBean deptListBean = mDateBeans.get(i);
            if (deptListBean.toString().contains("(从") && deptListBean.toString().contains("转)") && selectName.equals(deptListBean.getDeptName())) {
                mSelectBean = deptListBean;
                mAutoSelectEt.setText(deptListBean.getMidwayDeptName());
                mPopupView.dismiss();
                return deptListBean;
            } else if (selectName.equals(deptListBean.toString())) {
                return deptListBean;
            }
        }
        return null;
    }

    /**
     * Exact comparison of getSelectBeanCode. Returns null for missing data, an empty list or a
     * blank code.
     */
    private DeptListBean getDateBeanByCode(String selectCode) {
        if (mDateBeans == null || mDateBeans.size() == 0 || TextUtils.isEmpty(selectCode)) return null;

        for (int i = 0; i < mDateBeans.size(); i++) {
            DeptListBean dateBean = mDateBeans.get(i);
            if (selectCode.equals(dateBean.getSelectBeanCode())) return dateBean;
        }
        return null;
    }

    /**
     * Blocks icon clicks and text-driven filtering only; item taps and focus-loss resolution still
     * run.
     */
    public void setCanEdit(boolean canEdit) {
        canSelect = canEdit;
    }

    public void setBaseSpinnerDismissListener(BaseSpinnerDismissListener<T> listener) {
        mListener = listener;
    }

    private void recyclePopHeight() {
        int size = mAdapter.getData().size();
        popupMeasuredHeight = DensityUtils.sp2px(getContext(), 45) * size + 34;
        int systemH = Math.min(popupMeasuredHeight, max);
        mPopupView.setHeight(systemH);
    }

    private void recycleSelectTextWith() {
        measuredRecycleView();
        //重绘获取text宽度
        int selectTvWith = mAutoSelectEt.getMeasuredWidth();
        if (selectTvWith == 0) {
            mAutoSelectEt.measure(0, 0);
            selectTvWith = mAutoSelectEt.getMeasuredWidth();
        }
        selectTvWith += DensityUtils.sp2px(getContext(), 5);
        if (popupMeasuredWidth > selectTvWith) {
            mAutoSelectEt.getLayoutParams().width = popupMeasuredWidth;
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

        String text = "";
        List<DeptListBean> selectBeans = mAdapter.getData();

        for (DeptListBean selectBean : selectBeans) {
            if (text.length() > selectBean.toString().length()) continue;
            text = selectBean.toString();
        }

        int size = mAdapter.getData().size();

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

        popupMeasuredHeight = DensityUtils.sp2px(getContext(), 45) * size + 34;
        popupMeasuredWidth = Math.max(itemWidth, minWidth);
    }

}
