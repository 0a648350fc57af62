/*
 * Builds a query dialog pinned to the top of the screen. It collects two department pickers, an
 * order type, an order-date range, an arrival time and a department area. The constructor inflates
 * the layout, wraps it in a BaseDialog, looks up the widgets, requests every department area and
 * wires the search button. Search closes the dialog and then calls the registered
 * OnDismissListener. getQueryParam() reads the current widget values into a
 * DiscItemSumReportQueryParam. The area list delivered by DictionaryUtil is cached in
 * mDeptAreaList so that a chosen area name can later be turned back into its code.
 */
package com.prironor.main.modulereport.request.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;

import com.prironor.libdialog.BaseDialog;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.modulebase.DictionaryUtil;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.entity.bean.DeptAreaBean;
import com.prironor.main.modulebase.entity.dicts.OrderType;
import com.prironor.main.modulebase.view.date.DateChooseView;
import com.prironor.main.modulebase.view.date.DateIntervalChooseView;
import com.prironor.main.modulebase.view.dept.DeptInfoView;
import com.prironor.main.modulereport.R;
import com.prironor.main.modulereport.entity.param.BaseQueryParam;
import com.prironor.main.modulereport.entity.param.DiscItemSumReportQueryParam;
import com.prironor.view.form.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

import org.angmarch.views.NiceSpinner;

/**
 *
 * 到货统计查询对话框
 */

public class ReportQueryDialogDHTJ implements IQueryDialog{

    private Context mContext;
    private View queryView;
    private BaseDialog dialog;

    private DeptInfoView mDiscDeptDv, mBillDeptDv;
    private NiceSpinner mOrderTypeSpn;
    private DateIntervalChooseView mOrderDateDiv;
    private DateChooseView marriveTimeDv;
    private NiceSpinner mDeptAreaSpn;

    private Button mSearchBtn;
    private OnDismissListener onDismissListener;
    /**缓存*/
    private List<DeptAreaBean> mDeptAreaList;

    public ReportQueryDialogDHTJ(Context mContext) {
        this.mContext = mContext;
        initView();
    }

    /**
     * Called only from the constructor, so both null checks pass and the layout and dialog are
     * created once per instance.
     */
    private void initView(){
        if(queryView == null){
            queryView = View.inflate(mContext, R.layout.report_query_dialog_dhtj,null);
        }
        if(dialog == null){
            dialog = new BaseDialog.Builder(mContext)
                    .setWy(DensityUtils.dp2px(mContext, 45))
                    .setMargin(0, 60, 0, 60)
                    .setGravity(Gravity.TOP)
                    .setFillWidth(true)
                    .setContentView(queryView)
                    .create();

            mDiscDeptDv = queryView.findViewById(R.id.reportDialogDHTJ_discDep_dv);
            mBillDeptDv = queryView.findViewById(R.id.reportDialogDHTJ_billDept_dv);
            mOrderTypeSpn = queryView.findViewById(R.id.reportDialogDHTJ_orderType_spn);
            mOrderDateDiv = queryView.findViewById(R.id.reportDialogDHTJ_orderDate_div);
            marriveTimeDv = queryView.findViewById(R.id.reportDialogDHTJ_arriveTime_dv);
            mDeptAreaSpn = queryView.findViewById(R.id.reportDialogDHTJ_deptArea_spn);
            mSearchBtn = queryView.findViewById(R.id.reportDialogDHTJ_search_btn);

        }
        // The callback caches the full list and feeds the spinner a blank first entry followed by
        // each area's name. Spinner position n therefore corresponds to list index n-1, and the
        // blank entry lets the user pick no area. Until the callback runs, mDeptAreaList stays
        // null.
        DictionaryUtil.selectAllDeptArea(deptAreaList -> {
            mDeptAreaList = deptAreaList;
            List<String> areaNames = new ArrayList<>();
            areaNames.add("");
            for(DeptAreaBean areaBean: deptAreaList){
                areaNames.add(areaBean.getAreaName());
            }
            mDeptAreaSpn.attachDataSource(areaNames);
        });
        // Must follow the view lookups above, because initEvent dereferences mSearchBtn.
        initEvent();
    }

    @Override
    public void show() {
        if(dialog != null){
            dialog.show();
        }
    }

    private void initEvent(){
        // A tap is dropped when ViewUtil.isFastClick() reports true. Otherwise the dialog closes
        // before the listener is told, and with no listener set the button does nothing.
        mSearchBtn.setOnClickListener(v -> {
            if(ViewUtil.isFastClick()){
                return;
            }
            if(onDismissListener != null){
                dismiss();
                onDismissListener.dismiss();
            }
        });
    }

    @Override
    public BaseQueryParam getQueryParam() {
        DiscItemSumReportQueryParam queryParam = new DiscItemSumReportQueryParam();
        queryParam.setBillDeptId(mBillDeptDv.getDeptId());
        queryParam.setBillDeptType(mBillDeptDv.getDeptTypeCode());
        queryParam.setDiscDeptId(mDiscDeptDv.getDeptId());
        queryParam.setDiscDeptType(mDiscDeptDv.getDeptTypeCode());
        queryParam.setOrderDateBgn(mOrderDateDiv.getBgnTime());
        queryParam.setOrderDateEnd(mOrderDateDiv.getEndTime());
        // OrderType maps the spinner's displayed label back to a code. String.valueOf turns a null
        // selection into the text "null" rather than throwing.
        queryParam.setOrderType(OrderType.getOrderTypeCode(String.valueOf(mOrderTypeSpn.getSelectedItem())));
        // The single arrival-time chooser supplies both the start and the end of the arrival
        // range.
        queryParam.setStartArriveTime(marriveTimeDv.getBgnTime());
        queryParam.setEndArriveTime(marriveTimeDv.getEndTime());
        // If the area callback has not delivered yet, iterating the null list throws a
        // NullPointerException. That exception is caught, so the param is returned without an area
        // code.
        try {
            queryParam.setAreaCode(getDeptAreaCode(String.valueOf(mDeptAreaSpn.getSelectedItem()), mDeptAreaList));
        }catch (NullPointerException e){
        }
        // The module field carries the name of the permission found by a fixed code; the other
        // dialogs here each pass a different code.
        queryParam.setModule(new PermissionAccess(mContext).getPermissionByCode("Z.02.02").getName());
        return queryParam;
    }

    @Override
    public void setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    private void dismiss(){
        if(dialog != null && dialog.isShowing()){
            dialog.dismiss();
        }
    }

    /**
     * Scans in order and returns the code of the first area whose name equals areaName. It returns
     * "" for a null name or when nothing matches, so choosing the blank leading spinner entry
     * yields "" unless some area's name is itself blank.
     */
    private String getDeptAreaCode(String areaName, List<DeptAreaBean> deptAreaList){
        String areaCode = "";
        if(areaName == null){
            return areaCode;
        }
        for(DeptAreaBean areaBean: deptAreaList){
            if(areaBean.getAreaName().equals(areaName)){
                areaCode = areaBean.getAreaCode();
                break;
            }
        }
        return areaCode;
    }
}
