/*
 * Builds a full-width query dialog pinned to the top of the screen for a transfer statistics
 * report. It maps one department spinner, one dictionary spinner and four date-range views into a
 * ZHTJBQueryParam. The constructor inflates the layout, builds the dialog, binds the widgets,
 * loads the department list and wires the search button. Clicking search closes the dialog and
 * then calls the registered OnDismissListener. getQueryParam reads the widgets whenever it is
 * called.
 */
package com.prironor.main.modulereport.request.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;

import com.prironor.libdialog.BaseDialog;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.modulebase.cache.DepartmentAccess;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.entity.bean.DepartmentBean;
import com.prironor.main.modulebase.view.baseselectspinner.AutoSelectSpinner;
import com.prironor.main.modulebase.view.date.DateChooseView;
import com.prironor.main.modulebase.view.dictionarySpinner.DictionarySpinner;
import com.prironor.main.modulereport.R;
import com.prironor.main.modulereport.entity.param.BaseQueryParam;
import com.prironor.main.modulereport.entity.param.ZHTJBQueryParam;
import com.prironor.view.form.utils.DensityUtils;

import java.util.List;

/**
 * 转货统计表
 */
public class ReportQueryDialogZHTJB implements IQueryDialog {

    /**
     * Built once in initView and reused for every show, so the values entered survive a dismiss.
     */
    private BaseDialog dialog;
    private View queryView;
    private Context mContext;

    /**
     * view
     */
    private Button mSearchBtn;                                        		//查询按钮
    /**
     * Each date view supplies a begin time and an end time, which getQueryParam copies into a
     * matching pair of fields.
     */
    private DateChooseView mArriveTimeDv;                         			//到货日期
    private DateChooseView mOrderDateDv;                           			//开单日期
    private AutoSelectSpinner<DepartmentBean> mTransDeptAsp;                //转货部门
    private DateChooseView mTransTimeDv;                          			//转货日期
    private DateChooseView mXlfcTimeDv;
    private DictionarySpinner mTransOutStatusDsp;							//转出状态

    private OnDismissListener onDismissListener;

    public ReportQueryDialogZHTJB(Context context) {
        mContext = context;
        initView();
    }

    private void initView() {
        if (queryView == null) {
            queryView = View.inflate(mContext, R.layout.report_query_dialog_zhtjb, null);
        }
        // When called from the constructor these fields are always null, so both blocks run once
        // for each instance.
        if (dialog == null) {
            dialog = new BaseDialog.Builder(mContext)
                    .setWy(DensityUtils.dp2px(mContext, 45))
                    .setMargin(0, 60, 0, 60)
                    .setGravity(Gravity.TOP)
                    .setFillWidth(true)
                    .setContentView(queryView)
                    .create();
            //view
            mTransDeptAsp = queryView.findViewById(R.id.reportDialogZHTJB_transDept_asp);
            mTransOutStatusDsp = queryView.findViewById(R.id.reportDialogZHTJB_transOutStatus_dsp);
            mTransTimeDv = queryView.findViewById(R.id.reportDialogZHTJB_transTime_dv);
            
            mArriveTimeDv = queryView.findViewById(R.id.reportDialogZHTJB_arriveTime_dv);
            mOrderDateDv = queryView.findViewById(R.id.reportDialogZHTJB_orderDate_dv);
            mXlfcTimeDv = queryView.findViewById(R.id.reportDialogZHTJB_xlfcTime_dv);
            
            mSearchBtn = queryView.findViewById(R.id.reportDialogZHTJB_search_btn);

        }

        // The cached department list goes straight to the only department spinner, with no JSON
        // copy.
        List<DepartmentBean> deptBeans = new DepartmentAccess(mContext).queryAllDept();
        mTransDeptAsp.setSelectBeans(deptBeans);
        // initEvent must run after the button is bound, or setting its listener would fail on
        // null.
        initEvent();
    }

    @Override
    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }

    private void initEvent() {
        mSearchBtn.setOnClickListener(v -> {
            // Fast repeated clicks are dropped. With no listener registered the click does nothing
            // at all. Otherwise the dialog closes before the listener is called.
            if (ViewUtil.isFastClick()) {
                return;
            }
            if (onDismissListener != null) {
                dismiss();
                onDismissListener.dismiss();
            }
        });
    }


    @Override
    public BaseQueryParam getQueryParam() {
        // The transfer time pair goes to setTransTimeBen and setTransTimeEnd. For the arrival
        // pair, getBgnTime feeds setStartArriveTime and getEndTime feeds setEndArriveTime.
        ZHTJBQueryParam param = new ZHTJBQueryParam();
        param.setTransDeptId(mTransDeptAsp.getSelectCode());
        param.setTransTimeBen(mTransTimeDv.getBgnTime());
        param.setTransTimeEnd(mTransTimeDv.getEndTime());
        
        param.setEndArriveTime(mArriveTimeDv.getEndTime());
        param.setStartArriveTime(mArriveTimeDv.getBgnTime());
        param.setOrderDateBgn(mOrderDateDv.getBgnTime());
        param.setOrderDateEnd(mOrderDateDv.getEndTime());
        param.setXlfcTimeBgn(mXlfcTimeDv.getBgnTime());
        param.setXlfcTimeEnd(mXlfcTimeDv.getEndTime());
        // The dictionary code of the selected item is sent, not its displayed label.
        param.setTransOutStatus(mTransOutStatusDsp.getSelectDictionaryCode());
        // The module is the name of the permission found in the local cache under a fixed code.
        param.setModule(new PermissionAccess(mContext).getPermissionByCode("Z.02.39").getName());
        return param;
    }

    @Override
    public void setOnDismissListener(OnDismissListener onDismissListener) {
        // A single listener slot: a new call overwrites the old listener, and null disables the
        // search action.
        this.onDismissListener = onDismissListener;
    }

    private void dismiss() {
        // Skips dismissing when the dialog is not currently showing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }


}
