/*
 * Builds a top-anchored, full-width filter dialog and turns its department, order-type, date-range
 * and signer fields into a CustSigninSumReportQueryParam. Construction inflates and binds the
 * views once. It then attaches a text watcher that looks up users as the signer is typed, and a
 * debounced search button that closes the dialog and notifies the listener. Unlike its siblings,
 * this dialog loads no cached list data at construction.
 */
package com.prironor.main.modulereport.request.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;

import com.prironor.libdialog.BaseDialog;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.modulebase.cache.AccessUtil;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.entity.dicts.OrderType;
import com.prironor.main.modulebase.view.date.DateIntervalChooseView;
import com.prironor.main.modulebase.view.dept.DeptInfoView;
import com.prironor.main.modulereport.R;
import com.prironor.main.modulereport.entity.param.BaseQueryParam;
import com.prironor.main.modulereport.entity.param.CustSigninSumReportQueryParam;
import com.prironor.view.form.utils.DensityUtils;

import org.angmarch.views.NiceSpinner;

public class ReportQueryDialogTHTJ implements IQueryDialog {

    private BaseDialog dialog;
    private Context mContext;

    private View queryView;
    private DeptInfoView mBillDeptDv;       // 开单部门
    private DeptInfoView mDiscDeptDv;       // 到达部门
    private NiceSpinner mOrderTypeSpn;      // 单据类型
    private DateIntervalChooseView mShpDateDiv;  // 收货日期
    private AutoCompleteTextView mOrderSalesEt;  // 签收人

    private Button mSearchBtn;

    private OnDismissListener onDismissListener;

    public ReportQueryDialogTHTJ(Context context) {
        mContext = context;
        initView();
    }

    private void initView() {
        if (queryView == null) {
            queryView = View.inflate(mContext, R.layout.report_query_dialog_thtj, null);
        }
        if (dialog == null) {
            dialog = new BaseDialog.Builder(mContext)
                    .setWy(DensityUtils.dp2px(mContext, 45))
                    .setMargin(0, 60, 0, 60)
                    .setGravity(Gravity.TOP)
                    .setFillWidth(true)
                    .setContentView(queryView).create();

            // Binding order does not matter here; each view is looked up by its own id.
            mDiscDeptDv = queryView.findViewById(R.id.reportDialogTHTJ_discDep_dv);
            mBillDeptDv = queryView.findViewById(R.id.reportDialogTHTJ_billDept_dv);
            mOrderTypeSpn = queryView.findViewById(R.id.reportDialogTHTJ_orderType_spn);
            mShpDateDiv = queryView.findViewById(R.id.reportDialogTHTJ_shpDate_div);
            mOrderSalesEt = queryView.findViewById(R.id.reportDialogTHTJ_orderSales_et);
            mSearchBtn = queryView.findViewById(R.id.reportDialogTHTJ_search_btn);
        }

        initEvent();
    }

    @Override
    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }

    private void initEvent() {
        // Only onTextChanged does any work; the before and after hooks are left empty.
        mOrderSalesEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every keystroke passes the field itself to AccessUtil.selectUserByQry, which
                // drives the suggestions for this field.
                AccessUtil.selectUserByQry(mContext, mOrderSalesEt);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Repeat taps are dropped. Without a listener the tap does nothing, and the dialog is
        // closed before the listener is called.
        mSearchBtn.setOnClickListener(view -> {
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
        CustSigninSumReportQueryParam queryParam = new CustSigninSumReportQueryParam();

        // For each department both the id and its type code are sent, taken from the same
        // DeptInfoView.
        queryParam.setBillDeptId(mBillDeptDv.getDeptId());
        queryParam.setBillDeptType(mBillDeptDv.getDeptTypeCode());

        queryParam.setDiscDeptId(mDiscDeptDv.getDeptId());
        queryParam.setDiscDeptType(mDiscDeptDv.getDeptTypeCode());

        // The displayed order-type text is turned into a code through OrderType. A null selection
        // reaches it as the string "null".
        String orderTypeName = String.valueOf(mOrderTypeSpn.getSelectedItem());
        queryParam.setOrderType(OrderType.getOrderTypeCode(orderTypeName));

        // The range bounds are passed as DateIntervalChooseView returns them, with no check that
        // begin precedes end.
        queryParam.setShpTimeBen(mShpDateDiv.getBgnTime());
        queryParam.setShpTimeEnd(mShpDateDiv.getEndTime());
        // The signer is sent as the raw typed text, not as a chosen user id.
        queryParam.setSignUser(mOrderSalesEt.getText().toString());
        PermissionAccess permissionAccess = new PermissionAccess(mContext);
        // The module name comes from the cached permission entry for this dialog's own fixed code.
        String moduleName = permissionAccess.getPermissionByCode("Z.02.05").getName();
        queryParam.setModule(moduleName);
        return queryParam;
    }

    @Override
    public void setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    /**
     * This only dismisses a showing dialog, so it has no effect when the dialog is already hidden.
     */
    private void dismiss() {
        if (dialog == null) {
            return;
        }

        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
