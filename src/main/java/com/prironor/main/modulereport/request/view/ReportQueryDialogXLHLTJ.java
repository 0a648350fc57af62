/*
 * Shows a query dialog in which the user picks a department mode, a begin and an end month, and
 * bill and DiscDept departments, then turns those choices into a LineDataSummaryQueryParam. The
 * constructor inflates the layout and builds the dialog. It fills both department spinners from
 * the department cache, presets both month fields to the current month and wires the listeners.
 * The month fields take no typed input; tapping either one opens a month picker that writes into
 * it. Pressing search hides the dialog and then calls the registered OnDismissListener, and
 * getQueryParam reads the widgets' values at the time it is called.
 */
package com.prironor.main.modulereport.request.view;

import android.content.Context;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.codbking.widget.DatePickerUtil;
import com.google.gson.reflect.TypeToken;
import com.prironor.libdialog.BaseDialog;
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
import com.prironor.main.modulereport.entity.param.LineDataSummaryQueryParam;
import com.prironor.view.form.utils.DensityUtils;

import java.util.List;

public class ReportQueryDialogXLHLTJ implements IQueryDialog {
    private OnDismissListener onDismissListener;
    private Context mContext;
    private View queryView;
    private BaseDialog dialog;
    private DictionarySpinner mDeptModeDsp;
    private EditText mOrderDateBgnEt;
    private EditText mOrderDateEndEt;
    private AutoSelectSpinner<DepartmentBean> mDiscDeptAsp;
    private AutoSelectSpinner<DepartmentBean> mBillDeptAsp;
    private Button mSearchBtn;

    public ReportQueryDialogXLHLTJ(Context context) {
        mContext = context;
        initView();
    }

    /**
     * Layout inflation and widget lookup run only while the dialog has not yet been built, while
     * the department lists and month defaults below are set on every call.
     */
    private void initView() {
        if (queryView == null) {
            queryView = View.inflate(mContext, R.layout.report_query_dialog_xlhltj, null);
        }
        if (dialog == null) {
            dialog = new BaseDialog.Builder(mContext)
                    .setWy(DensityUtils.dp2px(mContext, 45))
                    .setMargin(0, 60, 0, 60)
                    .setGravity(Gravity.TOP)
                    .setFillWidth(true)
                    .setContentView(queryView)
                    .create();

            mBillDeptAsp = queryView.findViewById(R.id.reportDialogXLHLTJ_billDept_asp);
            mDiscDeptAsp = queryView.findViewById(R.id.reportDialogXLHLTJ_discDept_asp);
            mDeptModeDsp = queryView.findViewById(R.id.reportDialogXLHLTJ_deptMode_dsp);
            mOrderDateBgnEt = queryView.findViewById(R.id.reportDialogXLHLTJ_orderDateBgn_et);
            mOrderDateEndEt = queryView.findViewById(R.id.reportDialogXLHLTJ_orderDateEnd_et);
            mSearchBtn = queryView.findViewById(R.id.reportDialogXLHLTJ_search_btn);
        }

        // Two JSON round trips of the same cached departments give the bill and DiscDept spinners
        // separate list instances.
        List<DepartmentBean> departmentBeans = new DepartmentAccess(mContext).queryAllDept();
        List<DepartmentBean> billDeptList = GsonUtil.parseArray(GsonUtil.GsonString(departmentBeans), new TypeToken<List<DepartmentBean>>() {
        });
        List<DepartmentBean> discDeptList = GsonUtil.parseArray(GsonUtil.GsonString(departmentBeans), new TypeToken<List<DepartmentBean>>() {
        });
        mBillDeptAsp.setSelectBeans(billDeptList);
        mDiscDeptAsp.setSelectBeans(discDeptList);

        // Both months start at DateUtil's current-month string, so a search made without touching
        // the pickers sends the same month as begin and end.
        mOrderDateBgnEt.setText(DateUtil.getCurrentMonthStr());
        // TYPE_NULL keeps the soft keyboard from editing the field, which leaves the month picker
        // as the way to change it.
        mOrderDateBgnEt.setInputType(InputType.TYPE_NULL);
        mOrderDateEndEt.setText(DateUtil.getCurrentMonthStr());
        mOrderDateEndEt.setInputType(InputType.TYPE_NULL);

        initEvent();
    }

    @Override
    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }

    private void initEvent() {
        // Each picker is bound to its own field and writes the chosen month straight into that
        // EditText.
        mOrderDateBgnEt.setOnClickListener(v -> DatePickerUtil.showMonthDialog(mContext, mOrderDateBgnEt));
        mOrderDateEndEt.setOnClickListener(v -> DatePickerUtil.showMonthDialog(mContext, mOrderDateEndEt));

        // Fast repeated taps are dropped. Without a listener the button does nothing; otherwise
        // the dialog is hidden before the listener is notified.
        mSearchBtn.setOnClickListener(v -> {
            if (ViewUtil.isFastClick()) {
                return;
            }
            if (onDismissListener != null) {
                ReportQueryDialogXLHLTJ.this.dismiss();
                onDismissListener.dismiss();
            }
        });
    }

    @Override
    public BaseQueryParam getQueryParam() {
        LineDataSummaryQueryParam param = new LineDataSummaryQueryParam();
        // The month strings are passed exactly as shown in the fields, with no parsing or range
        // check, so a begin month later than the end month is sent unchanged.
        param.setBillDeptMode(mDeptModeDsp.getSelectDictionaryCode());
        param.setOrderDateMonthBgn(mOrderDateBgnEt.getText().toString());
        param.setOrderDateMonthEnd(mOrderDateEndEt.getText().toString());
        param.setDiscDeptId(mDiscDeptAsp.getSelectCode());
        param.setBillDeptId(mBillDeptAsp.getSelectCode());
        // The module name is resolved from the permission cache by a fixed code on each call.
        param.setModule(new PermissionAccess(mContext).getPermissionByCode("Z.02.52").getName());
        return param;
    }

    @Override
    public void setOnDismissListener(OnDismissListener listener) {
        onDismissListener = listener;
    }

    /**
     * Dismisses only a dialog that is showing, so calling it twice has no extra effect.
     */
    private void dismiss() {
        if (dialog != null) {
            if (dialog.isShowing()) dialog.dismiss();
        }
    }
}
