/*
 * Builds a top-anchored query dialog for one report, collects its filters and turns them into a
 * YDZTSXQueryParam. The constructor inflates the layout, creates the BaseDialog, binds the views,
 * fills both department spinners from the local department cache and wires the click handlers, so
 * the object is ready to show as soon as it exists. The search button closes the dialog and then
 * calls the registered OnDismissListener. getQueryParam reads the current widget state on each
 * call, so it returns whatever the user left in the form.
 */
package com.prironor.main.modulereport.request.view;

import android.content.Context;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.gson.reflect.TypeToken;
import com.prironor.libdialog.BaseDialog;
import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.core.util.GsonUtil;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.modulebase.cache.DepartmentAccess;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.entity.bean.DepartmentBean;
import com.prironor.main.modulebase.view.baseselectspinner.AutoSelectSpinner;
import com.prironor.main.modulebase.view.dictionarySpinner.DictionarySpinner;
import com.prironor.main.modulereport.R;
import com.prironor.main.modulereport.entity.param.BaseQueryParam;
import com.prironor.main.modulereport.entity.param.YDZTSXQueryParam;
import com.prironor.view.form.utils.DensityUtils;

import java.util.List;

import org.angmarch.views.NiceSpinner;

public class ReportQueryDialogYDZTSX implements IQueryDialog {

    private Context mContext;
    private BaseDialog dialog;
    private View queryView;

    private DictionarySpinner mBusinessModeDsp;
    private AutoSelectSpinner<DepartmentBean> mBillDeptAsp;
    private AutoSelectSpinner<DepartmentBean> mDiscDeptAsp;
    /**
     * The four status spinners share one encoding in getQueryParam: index 0 means no filter, and
     * any other index is sent as that index minus one.
     */
    private NiceSpinner mIsWarnSpn;
    private NiceSpinner mIsOverSpn;
    private NiceSpinner mIsFinishSpn;
    /**
     * Picks which of eleven time field pairs receives the begin and end dates; the same two date
     * texts feed every choice.
     */
    private NiceSpinner mReportDateSpn;
    private EditText mOrderDateBgnEt;
    private ImageView mOrderDateBgnSelectIv;
    private EditText mOrderDateEndEt;
    private ImageView mOrderDateEndSelectIv;
    private Button mSearchBtn;
    private NiceSpinner misErrorSpn;

    public ReportQueryDialogYDZTSX(Context context) {
        this.mContext = context;
        initView();
    }

    /**
     * Runs once from the constructor; views are looked up only in the branch that creates the
     * dialog, so they are bound before initEvent attaches listeners.
     */
    private void initView() {
        if (queryView == null) {
            queryView = View.inflate(mContext, R.layout.report_query_dialog_ydztsx, null);
        }
        if (dialog == null) {
            dialog = new BaseDialog.Builder(mContext)
                    .setWy(DensityUtils.dp2px(mContext, 45))
                    .setMargin(0, 60, 0, 60)
                    .setGravity(Gravity.TOP)
                    .setFillWidth(true)
                    .setContentView(queryView)
                    .create();

            mBillDeptAsp = queryView.findViewById(R.id.reportDialogYDZTSX_billDept_asp);
            mDiscDeptAsp = queryView.findViewById(R.id.reportDialogYDZTSX_discDept_asp);
            mBusinessModeDsp = queryView.findViewById(R.id.reportDialogYDZTSX_businessMode_dsp);
            mIsWarnSpn = queryView.findViewById(R.id.reportDialogYDZTSX_isWarn_spn);
            mIsOverSpn = queryView.findViewById(R.id.reportDialogYDZTSX_isOver_spn);
            mIsFinishSpn = queryView.findViewById(R.id.reportDialogYDZTSX_isFinished_spn);
            misErrorSpn = queryView.findViewById(R.id.reportDialogYDZTSX_isError_spn);

            mReportDateSpn = queryView.findViewById(R.id.reportDialogYDZTSX_reportDate_spn);
            mOrderDateBgnEt = queryView.findViewById(R.id.reportDialogYDZTSX_orderDateBgn_et);
            mOrderDateBgnSelectIv = queryView.findViewById(R.id.reportDialogYDZTSX_orderDateBgnSelect_iv);
            mOrderDateEndEt = queryView.findViewById(R.id.reportDialogYDZTSX_orderDateEnd_et);
            mOrderDateEndSelectIv = queryView.findViewById(R.id.reportDialogYDZTSX_orderDateEndSelect_iv);

            mSearchBtn = queryView.findViewById(R.id.reportDialogYDZTSX_search_btn);

            // Both dates start at today's date, so an untouched form queries a single day.
            mOrderDateBgnEt.setText(DateUtil.getCurrentDateStr());
            // TYPE_NULL keeps the soft keyboard from editing the text, so the date picker opened
            // by the icons is the way to change it.
            mOrderDateBgnEt.setInputType(InputType.TYPE_NULL);
            mOrderDateEndEt.setText(DateUtil.getCurrentDateStr());
            mOrderDateEndEt.setInputType(InputType.TYPE_NULL);
        }
        // The department list is read from the local cache each time initView runs.
        List<DepartmentBean> departmentBeans = new DepartmentAccess(mContext).queryAllDept();
        // Serializing the list to JSON and parsing it back twice yields two independent lists of
        // new DepartmentBean objects, so mBillDeptAsp and mDiscDeptAsp do not share list or bean
        // instances.
        List<DepartmentBean> departmentData = GsonUtil.parseArray(GsonUtil.GsonString(departmentBeans),
                new TypeToken<List<DepartmentBean>>() {
                });
        List<DepartmentBean> discDeptBeans = GsonUtil.parseArray(GsonUtil.GsonString(departmentBeans),
                new TypeToken<List<DepartmentBean>>() {
                });
        // 开单部门
        mBillDeptAsp.setSelectBeans(departmentData);
        mDiscDeptAsp.setSelectBeans(discDeptBeans);

        initEvent();
    }

    @Override
    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }

    /**
     * Called after all views are bound; each icon opens DialogUtil's date dialog targeting its own
     * EditText.
     */
    private void initEvent() {
        mOrderDateBgnSelectIv.setOnClickListener(view -> DialogUtil.showDateDialog(mContext, mOrderDateBgnEt));
        mOrderDateEndSelectIv.setOnClickListener(view -> DialogUtil.showDateDialog(mContext, mOrderDateEndEt));

        mSearchBtn.setOnClickListener(view -> {
            // A click that ViewUtil.isFastClick reports as fast is dropped entirely.
            if (ViewUtil.isFastClick()) {
                return;
            }

            // With no listener registered the search button does nothing, not even close the
            // dialog; when one is set, the dialog is closed before the listener is told.
            if (onDismissListener != null) {
                dismiss();
                onDismissListener.dismiss();
            }
        });
    }

    /**
     * Builds a fresh parameter object from the widgets on every call; nothing is kept between
     * calls.
     */
    @Override
    public BaseQueryParam getQueryParam() {
        YDZTSXQueryParam queryParam = new YDZTSXQueryParam();
        // Department ids come from each AutoSelectSpinner's current selection code.
        queryParam.setBillDeptId(mBillDeptAsp.getSelectCode());
        queryParam.setDiscDeptId(mDiscDeptAsp.getSelectCode());
        queryParam.setBusinessMode(mBusinessModeDsp.getSelectDictionaryCode());
        // Example: spinner indices 0, 1 and 2 become "", "0" and "1"; the empty string leaves this
        // filter open.
        if (mIsWarnSpn.getSelectedIndex() == 0) {
            queryParam.setIsWarn("");
        } else {
            queryParam.setIsWarn(String.valueOf(mIsWarnSpn.getSelectedIndex() - 1));
        }
        if (mIsOverSpn.getSelectedIndex() == 0) {
            queryParam.setIsOver("");
        } else {
            queryParam.setIsOver(String.valueOf(mIsOverSpn.getSelectedIndex() - 1));
        }
        if (mIsFinishSpn.getSelectedIndex() == 0) {
            queryParam.setIsFinished("");
        } else {
            queryParam.setIsFinished(String.valueOf(mIsFinishSpn.getSelectedIndex() - 1));
        }
        if (misErrorSpn.getSelectedIndex() == 0) {
            queryParam.setIsReportError("");
        } else {
            queryParam.setIsReportError(String.valueOf(misErrorSpn.getSelectedIndex() - 1));
        }
        // Only the pair matching the selected index is set. For example, index 2 fills FbrkTimeBgn
        // and FbrkTimeEnd and leaves the other ten pairs unset, and an index outside 0 to 10 sets
        // no time pair at all.
        int selectIndex = mReportDateSpn.getSelectedIndex();
        if (selectIndex == 0) {
            // The begin text gets the start of the day appended and the end text gets its last
            // millisecond, so equal begin and end dates cover one whole day before
            // DateUtil.formatDateUnixFromString converts them.
            queryParam.setOrderTimeBgn(DateUtil.formatDateUnixFromString(
                    mOrderDateBgnEt.getText().toString() + " 00:00:00:000"));
            queryParam.setOrderTimeEnd(DateUtil.formatDateUnixFromString(
                    mOrderDateEndEt.getText().toString() + " 23:59:59:999"));
        } else if (selectIndex == 1) {
            queryParam.setWdfcTimeBgn(DateUtil.formatDateUnixFromString(
                    mOrderDateBgnEt.getText().toString() + " 00:00:00:000"));
            queryParam.setWdfcTimeEnd(DateUtil.formatDateUnixFromString(
                    mOrderDateEndEt.getText().toString() + " 23:59:59:999"));
        } else if (selectIndex == 2) {
            queryParam.setFbrkTimeBgn(DateUtil.formatDateUnixFromString(
                    mOrderDateBgnEt.getText().toString() + " 00:00:00:000"));
            queryParam.setFbrkTimeEnd(DateUtil.formatDateUnixFromString(
                    mOrderDateEndEt.getText().toString() + " 23:59:59:999"));
        } else if (selectIndex == 3) {
            queryParam.setFbfcTimeBgn(DateUtil.formatDateUnixFromString(
                    mOrderDateBgnEt.getText().toString() + " 00:00:00:000"));
            queryParam.setFbfcTimeEnd(DateUtil.formatDateUnixFromString(
                    mOrderDateEndEt.getText().toString() + " 23:59:59:999"));
        } else if (selectIndex == 4) {
            queryParam.setXlrkTimeBgn(DateUtil.formatDateUnixFromString(
                    mOrderDateBgnEt.getText().toString() + " 00:00:00:000"));
            queryParam.setXlrkTimeEnd(DateUtil.formatDateUnixFromString(
                    mOrderDateEndEt.getText().toString() + " 23:59:59:999"));
        } else if (selectIndex == 5) {
            queryParam.setXlfcTimeBgn(DateUtil.formatDateUnixFromString(
                    mOrderDateBgnEt.getText().toString() + " 00:00:00:000"));
            queryParam.setXlfcTimeEnd(DateUtil.formatDateUnixFromString(
                    mOrderDateEndEt.getText().toString() + " 23:59:59:999"));
        } else if (selectIndex == 6) {
            queryParam.setDzTimeBgn(DateUtil.formatDateUnixFromString(
                    mOrderDateBgnEt.getText().toString() + " 00:00:00:000"));
            queryParam.setDzTimeEnd(DateUtil.formatDateUnixFromString(
                    mOrderDateEndEt.getText().toString() + " 23:59:59:999"));
        } else if (selectIndex == 7) {
            queryParam.setPsckTimeBgn(DateUtil.formatDateUnixFromString(
                    mOrderDateBgnEt.getText().toString() + " 00:00:00:000"));
            queryParam.setPsckTimeEnd(DateUtil.formatDateUnixFromString(
                    mOrderDateEndEt.getText().toString() + " 23:59:59:999"));
        } else if (selectIndex == 8) {
            queryParam.setWzckTimeBgn(DateUtil.formatDateUnixFromString(
                    mOrderDateBgnEt.getText().toString() + " 00:00:00:000"));
            queryParam.setWzckTimeEnd(DateUtil.formatDateUnixFromString(
                    mOrderDateEndEt.getText().toString() + " 23:59:59:999"));
        } else if (selectIndex == 9) {
            queryParam.setQsTimeBgn(DateUtil.formatDateUnixFromString(
                    mOrderDateBgnEt.getText().toString() + " 00:00:00:000"));
            queryParam.setQsTimeEnd(DateUtil.formatDateUnixFromString(
                    mOrderDateEndEt.getText().toString() + " 23:59:59:999"));
        } else if (selectIndex == 10) {
            queryParam.setOverTimeBgn(DateUtil.formatDateUnixFromString(
                    mOrderDateBgnEt.getText().toString() + " 00:00:00:000"));
            queryParam.setOverTimeEnd(DateUtil.formatDateUnixFromString(
                    mOrderDateEndEt.getText().toString() + " 23:59:59:999"));
        }
        // The module name comes from the permission cache by a fixed code, and the module list id
        // below is a fixed constant; neither depends on user input.
        queryParam.setModule(new PermissionAccess(mContext).getPermissionByCode("Z.02.45").getName());
        queryParam.setModuleListId("25101");
        return queryParam;
    }

    /**
     * Set by setOnDismissListener and null until then.
     */
    private IQueryDialog.OnDismissListener onDismissListener;

    @Override
    public void setOnDismissListener(IQueryDialog.OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    /**
     * Closes only a dialog that is currently showing, so calling it on a hidden dialog has no
     * effect.
     */
    private void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
