/*
 * Shows a top-anchored query dialog for account records and turns its inputs into a
 * PrepayAccountQueryParam. The constructor inflates the layout, creates the BaseDialog, binds the
 * views, requests the company list for the company spinner and wires the listeners. The department
 * name field calls AccessUtil on every text change, and getQueryParam later maps the field back to
 * a department id. The search button closes the dialog and then calls the registered
 * OnDismissListener.
 */
package com.prironor.main.modulereport.request.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;

import com.prironor.libdialog.BaseDialog;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.modulebase.DictionaryUtil;
import com.prironor.main.modulebase.cache.AccessUtil;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.entity.bean.CompanyBean;
import com.prironor.main.modulebase.view.baseselectspinner.SingleSpinner;
import com.prironor.main.modulebase.view.dictionarySpinner.DictionarySpinner;
import com.prironor.main.modulereport.R;
import com.prironor.main.modulereport.entity.param.BaseQueryParam;
import com.prironor.main.modulereport.entity.param.PrepayAccountQueryParam;
import com.prironor.view.form.utils.DensityUtils;

public class ReportQueryDialogYFKZHGL implements IQueryDialog {

    private Context mContext;
    private BaseDialog dialog;
    private View queryView;

    private EditText mAccountNoEt;
    private EditText mAccountNameEt;
    private DictionarySpinner mPrAmountTypeDs;
    private AutoCompleteTextView mDeptNameEt;
    private SingleSpinner<CompanyBean> mAccountCompanySs;
    private Button mSearchBtn;

    public ReportQueryDialogYFKZHGL(Context context) {
        this.mContext = context;
        initView();
    }

    private void initView() {
        if (queryView == null) {
            queryView = View.inflate(mContext, R.layout.report_query_dialog_yfkzhgl, null);
        }
        if (dialog == null) {
            dialog = new BaseDialog.Builder(mContext)
                    .setWy(DensityUtils.dp2px(mContext, 45))
                    .setMargin(0, 60, 0, 60)
                    .setGravity(Gravity.TOP)
                    .setFillWidth(true)
                    .setContentView(queryView)
                    .create();

            mAccountNoEt = queryView.findViewById(R.id.reportDialogYFKZHGL_account_no_et);
            mAccountNameEt = queryView.findViewById(R.id.reportDialogYFKZHGL_account_name_et);
            mPrAmountTypeDs = queryView.findViewById(R.id.reportDialogYFKZHGL_pr_amount_type_ds);
            mDeptNameEt = queryView.findViewById(R.id.reportDialogYFKZHGL_deptName_et);
            mAccountCompanySs = queryView.findViewById(R.id.reportDialogYFKZHGL_account_company_ss);
            mSearchBtn = queryView.findViewById(R.id.reportDialogYFKZHGL_search_btn);
        }
        // 所属公司
        DictionaryUtil.selectAllCompany(companyBeans -> {
            companyBeans.add(0, new CompanyBean("", "全部"));
            mAccountCompanySs.setDateBeans(companyBeans);
        });

        initEvent();
    }

    @Override
    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }

    private void initEvent() {
        // Every text change calls AccessUtil.getDeptNameByQry with the field itself; the before
        // and after hooks do nothing.
        mDeptNameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                AccessUtil.getDeptNameByQry(mContext, mDeptNameEt);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mSearchBtn.setOnClickListener(view -> {
            if (ViewUtil.isFastClick()) {
                return;
            }

            // Without a registered listener the button neither closes the dialog nor notifies
            // anyone; fast repeat clicks are dropped above.
            if (onDismissListener != null) {
                dismiss();
                onDismissListener.dismiss();
            }
        });
    }

    @Override
    public BaseQueryParam getQueryParam() {
        PrepayAccountQueryParam queryParam = new PrepayAccountQueryParam();
        queryParam.setAccountNo(CommonUtil.getText(mAccountNoEt));
        queryParam.setAccountName(CommonUtil.getText(mAccountNameEt));
        queryParam.setAmountType(mPrAmountTypeDs.getSelectDictionaryCode());
        // AccessUtil derives the department id from the field itself, not from any state kept in
        // this class.
        queryParam.setOrganizeId(AccessUtil.getDeptIdByName(mDeptNameEt));
        // The settle center type is fixed for this dialog, and the module name comes from the
        // permission cache by a fixed code.
        queryParam.setSettleCenterType("51902");
        queryParam.setOrganizeCompanyId(mAccountCompanySs.getSelectCode());
        queryParam.setModule(new PermissionAccess(mContext).getPermissionByCode("Z.03.01").getName());
        return queryParam;
    }

    /**
     * Stays null until setOnDismissListener is called.
     */
    private OnDismissListener onDismissListener;

    @Override
    public void setOnDismissListener(IQueryDialog.OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    /**
     * Dismisses only a dialog that is showing.
     */
    private void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
