/*
 * A search-form widget that collects a department name and, optionally, a department type. The
 * constructor reads the XML attributes, inflates the layout and, when types are shown, builds a
 * single-select popup from dictionary data; only then does initEvent wire the listeners that use
 * those views. Typing in the name field triggers a lookup through AccessUtil, and tapping the type
 * label toggles the popup. Callers read the results through getDeptName, getDeptId and
 * getDeptTypeCode, and can reset them with clearInfo.
 */
package com.prironor.main.modulebase.view.dept;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.view.AutoEditTextView;
import com.prironor.main.core.view.MyDividerDecoration;
import com.prironor.main.modulebase.R;
import com.prironor.main.modulebase.cache.AccessUtil;
import com.prironor.main.modulebase.cache.DictionaryAccess;
import com.prironor.main.modulebase.entity.bean.DictionaryBean;
import com.prironor.main.modulebase.view.adapter.PopupSingleSelectAdapter;
import com.prironor.main.modulebase.view.exception.ViewInitAttrException;
import com.prironor.main.modulebase.warpinterface.OnTextWatcher;

import java.util.List;

/**
 * 用于查询的时候选择部门
 */
public class DeptInfoView extends RelativeLayout {

    private Context mContext;
    private View mView;
    private AutoEditTextView mDeptNameEt;
    private TextView mDeptTypeSelectTv;
    private String mDefaultDeptText;
    private PopupWindow mPopupView;
    private PopupSingleSelectAdapter<DictionaryBean> mAdapter;
    /**
     * Null until the user picks a popup row, and cleared again by clearInfo; getDeptTypeCode
     * returns "" while it is null.
     */
    private DictionaryBean mSelectDeptTypeBean;
    private boolean mShowDeptType = true;
    private boolean canSelect = true;


    public DeptInfoView(Context context) {
        this(context,null);
    }

    public DeptInfoView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }
    /**
     * initView must run before initEvent, because initEvent attaches listeners to the views, popup
     * and adapter that initView creates.
     */
    public DeptInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;

        initView(context,attrs);
        initEvent();

    }

    private void initView(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.style_dept_info);
        String deptInfoNameText = typedArray.getString(R.styleable.style_dept_info_dept_info_name);
        // A -1 result is taken to mean the attribute is absent, and the text keeps the color set
        // in the layout.
        int deptInfoNameColor = typedArray.getColor(R.styleable.style_dept_info_name_color, -1);
        mShowDeptType = typedArray.getBoolean(R.styleable.style_dept_info_show_dept_type, true);
        // When type selection is enabled, a default type label is required, so an empty or missing
        // default_dept_type throws ViewInitAttrException during inflation.
        if (mShowDeptType) {
            mDefaultDeptText = typedArray.getString(R.styleable.style_dept_info_default_dept_type);
            if (TextUtils.isEmpty(mDefaultDeptText)){
                throw new ViewInitAttrException("\u9ed8\u8ba4\u90e8\u95e8\u7c7b\u578b\u4e0d\u80fd\u4e3a\u7a7a");
            }
        }
        // The popup and adapter are built only when mShowDeptType is true, so canSelect mirrors
        // that flag to keep the click handler from touching a null mPopupView.
        canSelect = mShowDeptType;
        typedArray.recycle();

        mView = View.inflate(mContext, R.layout.base_dept_info, this);
        TextView deptInfoNameText2 = mView.findViewById(R.id.dept_info_head_text);
        mDeptNameEt = mView.findViewById(R.id.dept_info_dept_name_et);
        mDeptTypeSelectTv = mView.findViewById(R.id.dept_info_spinner_select_text);
        mDeptTypeSelectTv.setVisibility(mShowDeptType?View.VISIBLE:View.GONE);
        if (!TextUtils.isEmpty(deptInfoNameText)) {
            deptInfoNameText2.setText(deptInfoNameText);
        }
        if (deptInfoNameColor != -1) {
            deptInfoNameText2.setTextColor(deptInfoNameColor);
        }


        if (mShowDeptType) {
            if (!TextUtils.isEmpty(mDefaultDeptText)) {
                mDeptTypeSelectTv.setText(mDefaultDeptText);
            }
        }
        if (mShowDeptType) {
            initSelectPopupWindow();
        }

    }
    private void initEvent() {
        mDeptNameEt.addTextChangedListener(new OnTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every keystroke and hands the edit view itself to AccessUtil for the
                // name query.
                AccessUtil.getDeptNameByQry(mContext, mDeptNameEt);
            }
        });

        mDeptTypeSelectTv.setOnClickListener(v -> {
            if (!canSelect) {
                return;
            }
            if (ViewUtil.isFastClick()){
                return;
            }
            // Tapping the label while the popup is open closes it, so the same control both opens
            // and closes the list.
            if (mPopupView.isShowing()) {
                mPopupView.dismiss();
            } else {
                mPopupView.showAsDropDown(mDeptTypeSelectTv);
            }
        });
        if (mShowDeptType) {
            // Registered only when the adapter exists. Choosing row 0 stores the default bean,
            // whose code is "", so getDeptTypeCode then returns the same empty code as when
            // nothing was chosen.
            mAdapter.setOnRVItemClickListener((parent, view, position) -> {
                mSelectDeptTypeBean = mAdapter.getData().get(position);
                mDeptTypeSelectTv.setText(mSelectDeptTypeBean.getDictionaryName());
                if (mPopupView.isShowing()){
                    mPopupView.dismiss();
                }
            });
        }

    }

    /**
     * 初始化弹出框
     */
    private void initSelectPopupWindow() {
        View contentView = LayoutInflater.from(mContext)
                .inflate(R.layout.base_single_select_popup_window, null);
        mPopupView = new PopupWindow(contentView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        mPopupView.setBackgroundDrawable(new ColorDrawable(mContext.getResources().getColor(R.color.base_bg_color_white)));
        // With a background drawable set, touches outside the window dismiss it.
        mPopupView.setOutsideTouchable(true);

        initPopupRv(contentView);
    }

    private void initPopupRv(View contentView) {
        RecyclerView rv = contentView.findViewById(R.id.base_single_select_popup_rv);
        LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        rv.setLayoutManager(manager);
        rv.addItemDecoration(new MyDividerDecoration(getContext(), 1, R.color.base_divider_color_gray));
        mAdapter = new PopupSingleSelectAdapter<>(rv);
        rv.setAdapter(mAdapter);
        DictionaryAccess access = new DictionaryAccess(mContext);
        // The dictionary entries for the department-type code come from DictionaryAccess; the
        // default label is then prepended as row 0 with an empty code, so the user can switch back
        // to "no specific type".
        List<DictionaryBean> dictionaryBeans = access.queryDictionaryByTypeCode(mContext.getResources().getString(R.string.base_dictionary_type_dept_type));

        DictionaryBean dictionaryBean = new DictionaryBean("", mDefaultDeptText);
        dictionaryBeans.add(0, dictionaryBean);
        mAdapter.setData(dictionaryBeans);
    }

    public void setDeptName(String deptName) {
        mDeptNameEt.setText(deptName);
    }

    public void setCanEdit(boolean canEdit) {
        mDeptNameEt.setEnabled(canEdit);
    }

    /**
     * Sets the name field to empty text, which also fires the text watcher once, and restores the
     * type label to the default.
     */
    public void clearInfo() {
        mDeptNameEt.setText("");
        if (mShowDeptType) {
            mSelectDeptTypeBean = null;
            mDeptTypeSelectTv.setText(mDefaultDeptText);
        }

    }

    public String getDeptTypeCode() {
        String typeCode = "";
        // With type selection hidden, the code is always "", whatever else has happened.
        if (!mShowDeptType){
            return typeCode;
        }
        if (mSelectDeptTypeBean != null) {
            typeCode = mSelectDeptTypeBean.getDictionaryCode();
        }
        return typeCode;
    }

    public String getDeptName () {
        return CommonUtil.getText(mDeptNameEt);
    }

    public String getDeptId () {
        // The ID is resolved from the text currently in the name field, not from any stored
        // selection.
        return AccessUtil.getDeptIdByName(mDeptNameEt);
    }

}
