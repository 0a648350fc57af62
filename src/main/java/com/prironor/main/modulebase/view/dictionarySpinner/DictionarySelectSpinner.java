/*
 * A multi-select dropdown over the dictionary entries of one type code, with a header label, a
 * text field that shows the selection and an icon that opens a checkbox popup. The constructor
 * reads the required dictionary_type attribute, loads the matching entries through
 * DictionaryAccess, sizes the popup and the select text to fit them, and then wires the events.
 * Ticking a checkbox only flags the bean; the text field is refreshed when the popup is dismissed,
 * or directly by selectAll and setDictionaryCode. Selections are read back as comma-joined names
 * or codes.
 */
package com.prironor.main.modulebase.view.dictionarySpinner;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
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
import com.prironor.main.modulebase.cache.DictionaryAccess;
import com.prironor.main.modulebase.entity.bean.DictionaryBean;
import com.prironor.main.modulebase.view.adapter.PopupCheckAdapter;
import com.prironor.main.modulebase.view.exception.ViewInitAttrException;

import java.util.List;

/**
 * 数据字典类型选择
 */
public class DictionarySelectSpinner extends RelativeLayout {
    private String mDictionaryType;
    private String mHeadName;
    private View mView;
    private TextView mDictionarySelectTv;
    private ImageView mChooseIv;
    private TextView mDictionarySelectEt;
    private PopupCheckAdapter<DictionaryBean> mAdapter;
    private DictionaryAccess mAccess;
    private List<DictionaryBean> mDictionaryBeans;
    /**
     * Separator used both to parse codes in setDictionaryCode and to join the names and codes
     * returned to callers.
     */
    private String split = ",";
    private PopupWindow mPopupView;
    private Button mPopupCommitBt;
    private int popupMeasuredWidth;
    private int popupMeasuredHeight;
    /**
     * Field initializers run after the RelativeLayout constructor returns, so getContext() is
     * already set here. The value caps the popup height in recycleSelectTextWith.
     */
    final int max = DensityUtils.sp2px(getContext(),300);
    private Context mContext;

    public DictionarySelectSpinner(Context context) {
        this(context,null);
    }

    public DictionarySelectSpinner(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    public DictionarySelectSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView(context,attrs);
        initEvent();
    }

    private void initView(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.style_dictionary);
        mHeadName = typedArray.getString(R.styleable.style_dictionary_head_name);
        mDictionaryType = typedArray.getString(R.styleable.style_dictionary_dictionary_type);
        // The dictionary type decides which entries are loaded, so an empty or missing
        // dictionary_type throws ViewInitAttrException during inflation.
        if (TextUtils.isEmpty(mDictionaryType)) {
            throw new ViewInitAttrException("\u6570\u636e\u5b57\u5178\u7c7b\u578b\u4e0d\u80fd\u4e3a\u7a7a");
        }
        typedArray.recycle();

        mView = View.inflate(mContext, R.layout.base_text_select_spinner, this);
        TextView headNameTv = mView.findViewById(R.id.dictionary_spinner_select_head_text);
        mDictionarySelectTv = mView.findViewById(R.id.base_text_spinner_select_text);
        mChooseIv = mView.findViewById(R.id.dictionary_spinner_select_iv);
        mDictionarySelectEt = mView.findViewById(R.id.dictionary_spinner_select_edit);


        if (!TextUtils.isEmpty(mHeadName)) {
            headNameTv.setText(mHeadName);
        }

        initSelectPopupWindow();
    }

    /**
     * 弹出框初始化
     */
    private void initSelectPopupWindow() {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.base_check_popup_window, null);
        mPopupCommitBt = contentView.findViewById(R.id.base_check_commit_btn);
        mPopupView = new PopupWindow(contentView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        mPopupView.setBackgroundDrawable(new ColorDrawable(mContext.getResources().getColor(R.color.base_bg_color_white)));
        mPopupView.setOutsideTouchable(true);

        initPopupRv(contentView);
    }
    private void initPopupRv(View contentView) {
        RecyclerView rv = contentView.findViewById(R.id.base_check_popup_rv);
        LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        rv.setLayoutManager(manager);
        rv.addItemDecoration(new MyDividerDecoration(getContext(),1,R.color.base_divider_color_gray));

        mAdapter = new PopupCheckAdapter<DictionaryBean>(rv);
        rv.setAdapter(mAdapter);
        mAccess = new DictionaryAccess(mContext);
        // The beans kept here are the list that selectAll, setDictionaryCode and the getters
        // iterate over.
        mDictionaryBeans = mAccess.queryDictionaryByTypeCode(mDictionaryType);
        mAdapter.setData(mDictionaryBeans);
        // Runs after setData, because the sizing reads the adapter's data to find the longest name
        // and the row count.
        recycleSelectTextWith();
        // A checkbox change only updates the bean's select flag; the visible text is not rewritten
        // until the popup is dismissed.
        mAdapter.setOnItemChildCheckedChangeListener((parent, buttonView, position, isChecked) ->
                mAdapter.getData().get(position).setSelect(isChecked));


    }

    private void initEvent() {
        mChooseIv.setOnClickListener(v -> {
            if (ViewUtil.isFastClick()){
                return;
            }
            if (mPopupView.isShowing()) {
                mPopupView.dismiss();
            } else {
                mPopupView.showAsDropDown(mDictionarySelectTv);
            }
        });
        // The commit button only dismisses the popup; the dismiss listener then writes the joined
        // names into the text field.
        mPopupCommitBt.setOnClickListener(v -> {
            if (ViewUtil.isFastClick()){
                return;
            }
            if (mPopupView.isShowing()){
                mPopupView.dismiss();
            }
        });
        // Fires on every dismissal, whether from the commit button, the icon toggle or an outside
        // touch, so the text field reflects the checks each time the popup closes.
        mPopupView.setOnDismissListener(() -> mDictionarySelectEt.setText(getSelectDictionaryName()));

    }


    /**
     * 全选下拉框
     */
    public void selectAll(){

        if (null == mDictionaryBeans || mDictionaryBeans.isEmpty()){
           return;
        }
        for (DictionaryBean dictionaryBean : mDictionaryBeans) {
            dictionaryBean.setSelect(true);
        }
        // 重新赋值
        mDictionarySelectEt.setText(getSelectDictionaryName());
    }

    /**
     * 设置当前选中的下拉框
     * 一个或多个，逗号隔开
     */
    public void setDictionaryCode(String code){

        if (TextUtils.isEmpty(code)){
            return;
        }
        if (null == mDictionaryBeans || mDictionaryBeans.isEmpty()){
            return;
        }

        // Each code is trimmed before comparison, so "01, 03" checks the beans with codes "01" and
        // "03".
        String[] codes = code.split(split);
        for (DictionaryBean dictionaryBean : mDictionaryBeans) {
            // Each bean whose code equals one of the listed codes is checked. Earlier checks are never cleared
            // here.
            for (String c : codes) {
                if (c.trim().equals(dictionaryBean.getDictionaryCode())) {
                    dictionaryBean.setSelect(true);
                }
            }
        }
        // 重新赋值
        mDictionarySelectEt.setText(getSelectDictionaryName());
    }

    public String getSelectDictionaryName () {
        String dictionaryName = "";
        for (DictionaryBean dictionaryBean : mDictionaryBeans ) {
            if (dictionaryBean.isSelect()){
                // Selected beans contribute their toString() value followed by a comma, so two
                // selected beans build "A,B," before the trailing comma is cut off. With nothing
                // selected the result is "".
                dictionaryName += dictionaryBean.toString() + split;
            }
        }
        if (!TextUtils.isEmpty(dictionaryName) && dictionaryName.endsWith(split)) {
            dictionaryName = dictionaryName.substring(0,dictionaryName.length() - 1);
        }
        return dictionaryName;
    }

    public String getSelectDictionaryCode () {
        String dictionaryCode= "";
        for (DictionaryBean dictionaryBean : mDictionaryBeans ) {
            if (dictionaryBean.isSelect()){
                // Same joining as getSelectDictionaryName, but with dictionary codes, so the order
                // follows the bean list rather than the order of selection.
                dictionaryCode += dictionaryBean.getDictionaryCode() + split;
            }
        }
        if (!TextUtils.isEmpty(dictionaryCode) && dictionaryCode.endsWith(split)) {
            dictionaryCode = dictionaryCode.substring(0,dictionaryCode.length() - 1);
        }
        return dictionaryCode;
    }



    /**
     * 开始动态设置长度
     */
    private void recycleSelectTextWith() {
        measuredRecycleView();
        // 获取选择框显示的宽度
        int selectWidth = mDictionarySelectTv.getMeasuredWidth();

        // 第一次进来没宽度，需要特殊处理
        if (selectWidth == 0) {
            // measure(0,0) passes UNSPECIFIED specs, giving the view's natural size when no layout
            // pass has happened yet.
            mDictionarySelectTv.measure(0,0);
            selectWidth = mDictionarySelectTv.getMeasuredWidth();
        }

        // Example: if sp2px(5) is 10 and the select text measures 200 px, selectWidth becomes 210;
        // a popup width of 230 then widens the select text to 230, while a popup width of 200
        // leaves it unchanged.
        selectWidth = selectWidth + DensityUtils.sp2px(getContext(),5);

        if (popupMeasuredWidth > selectWidth) {
            // 重新动态设置一遍
            mDictionarySelectTv.getLayoutParams().width = popupMeasuredWidth;
        }

        // 高度不超过最大值，超过部分只显示滚动框
        int popupHeight = Math.min(popupMeasuredHeight,max);
        // Example: with sp2px(35)=70, sp2px(40)=80 and 5 entries, the measured height is
        // 70*5+80+34 = 464, which is used as is unless max is smaller.
        mPopupView.setHeight(popupHeight);
        // 允许弹出框超出屏幕范围
        mPopupView.setClippingEnabled(false);
    }

    /**
     * 测量出来弹出框的宽度和高度
     */
    private void measuredRecycleView() {
        String maxName = "";
        // 获取最长的名称
        for (DictionaryBean p : mAdapter.getData()) {
            // The <= comparison means that among names of equal length the later one wins; on an
            // empty list maxName stays "".
            if (maxName.length() <= p.getDictionaryName().length()) {
                maxName = p.getDictionaryName();
            }
        }
        // 获取列表项的个数
        int dictionaryCnt = mAdapter.getData().size();

        // 获取列表每一项的宽度
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.item_base_check_spiner_layout, null);
        TextView spinnerItemTv = contentView.findViewById(R.id.item_base_check_name_tv);
        spinnerItemTv.setText(maxName);

        int itemWidth = contentView.getMeasuredWidth();
        // 第一次没有宽度，需要measure一次获取宽高
        if (itemWidth == 0){
            // The item view was just inflated and never laid out, so its natural width is taken
            // from an UNSPECIFIED measure of the row holding the longest name.
            contentView.measure(0,0);
            itemWidth = contentView.getMeasuredWidth();
        }
        // The width is never below sp2px(115), even for short names or an empty list.
        popupMeasuredWidth = Math.max(itemWidth,DensityUtils.sp2px(getContext(),115));
        // The height grows linearly with the entry count; with zero entries it is sp2px(40)+34.
        popupMeasuredHeight = DensityUtils.sp2px(getContext(),35) * dictionaryCnt +
                DensityUtils.sp2px(getContext(),40) + 34;
    }
}
