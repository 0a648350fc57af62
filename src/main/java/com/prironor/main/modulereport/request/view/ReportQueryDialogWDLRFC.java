/*
 * Filter dialog for a department profit query that switches between a month mode and a day-range
 * mode. At construction it fetches the organization list from the server to fill a spinner. The
 * radio buttons toggle which date layout is visible, and the picker icons write dates or a month
 * into the text fields. getQueryParam reads the radio state to decide which date fields go into a
 * StatisticsDeptProfitDtlParam. It then maps the chosen organization name back to an id, using the
 * list cached by the network callback.
 */
package com.prironor.main.modulereport.request.view;

import android.content.Context;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.codbking.widget.DatePickerUtil;
import com.prironor.libdialog.BaseDialog;
import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.modulebase.api.CommonService;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.entity.bean.OrganizeFrameworkBean;
import com.prironor.main.modulebase.entity.dicts.ProfitStatus;
import com.prironor.main.modulebase.view.dept.DeptInfoView;
import com.prironor.main.modulereport.R;
import com.prironor.main.modulereport.entity.param.BaseQueryParam;
import com.prironor.main.modulereport.entity.param.StatisticsDeptProfitDtlParam;
import com.prironor.view.form.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

import org.angmarch.views.NiceSpinner;

/**
 * Holds the organization list fetched from the server so that getQueryParam can turn a spinner
 * name back into an id.
 */
public class ReportQueryDialogWDLRFC implements IQueryDialog {

    private BaseDialog dialog;
    private Context mContext;
    private View queryView;

    /** 查询条件 **/
    private RadioButton mReportTypeByMonthRbtn;    // 分月
    private RadioButton mReportTypeByDayRbtn;      // 分日
    private DeptInfoView mProfitDeptDv;            // 利润部门
    private EditText mProfitDateBgnEt;             // 利润日期起
    private ImageView mProfitDateBgnSelectIv;
    private EditText mProfitDateEndEt;             // 利润日期止
    private ImageView mProfitDateEndSelectIv;
    private EditText mProfitMonthEt;               // 利润月份
    private ImageView mProfitMonthSelectIv;
    private Button mSearchBtn;
    private ConstraintLayout mProfitMonthLayout;
    private ConstraintLayout mProfitDayLayout;
    private ConstraintLayout mProfitStatusLayout;
    private NiceSpinner mProfitStatusSpn;
    private ConstraintLayout mAuditUserLayout;
    private AutoCompleteTextView mAuditUserEt;    // 审核人
    private NiceSpinner mOrganizeSpn;             // 事业部

    private OnDismissListener onDismissListener;

    // 事业部信息
    private List<OrganizeFrameworkBean> mOrganizeFrameworkBeanList;

    public ReportQueryDialogWDLRFC(Context context) {
        mContext = context;
        initView();
    }


    private void initView() {
        if (queryView == null) {
            queryView = View.inflate(mContext, R.layout.report_query_dialog_wdlrfc, null);
        }
        if (dialog == null) {
            dialog = new BaseDialog.Builder(mContext)
                    .setWy(DensityUtils.dp2px(mContext, 45))
                    .setMargin(0, 60, 0, 60)
                    .setGravity(Gravity.TOP)
                    .setFillWidth(true)
                    .setContentView(queryView).create();
            mReportTypeByMonthRbtn = queryView.findViewById(R.id.reportDialogWDLRFC_reportTypeByMonth_rbtn);
            mReportTypeByDayRbtn = queryView.findViewById(R.id.reportDialogWDLRFC_reportTypeByDay_rbtn);
            mProfitDeptDv = queryView.findViewById(R.id.reportDialogWDLRFC_profitDeptName_dv);
            mProfitDateBgnEt = queryView.findViewById(R.id.reportDialogWDLRFC_profitDateBgn_et);
            mProfitDateBgnSelectIv = queryView.findViewById(R.id.reportDialogWDLRFC_profitDateBgnSelect_iv);
            mProfitDateEndEt = queryView.findViewById(R.id.reportDialogWDLRFC_profitDateEnd_et);
            mProfitDateEndSelectIv = queryView.findViewById(R.id.reportDialogWDLRFC_profitDateEndSelect_iv);
            mProfitMonthEt = queryView.findViewById(R.id.reportDialogWDLRFC_profitMonth_et);
            mProfitMonthSelectIv = queryView.findViewById(R.id.reportDialogWDLRFC_profitMonthSelect_iv);
            mSearchBtn = queryView.findViewById(R.id.reportDialogWDLRFC_search_btn);
            mProfitMonthLayout = queryView.findViewById(R.id.reportDialogWDLRFC_profitMonth_layout);
            mProfitStatusLayout = queryView.findViewById(R.id.reportDialogWDLRFC_profitStatus_layout);
            mProfitStatusSpn = queryView.findViewById(R.id.reportDialogWDLRFC_profitStatus_spn);
            mAuditUserLayout = queryView.findViewById(R.id.reportDialogWDLRFC_auditUser_layout);
            mAuditUserEt = queryView.findViewById(R.id.reportDialogWDLRFC_auditUser_et);
            mOrganizeSpn = queryView.findViewById(R.id.reportDialogWDLRFC_organize_spn);
            mProfitDayLayout = queryView.findViewById(R.id.reportDialogWDLRFC_profitDay_layout);

            // TYPE_NULL keeps the soft keyboard from editing the two day fields, so they are meant
            // to be filled through the date pickers. The month field is not restricted this way.
            mProfitDateBgnEt.setInputType(InputType.TYPE_NULL);
            mProfitDateEndEt.setInputType(InputType.TYPE_NULL);
        }

        // The organization request starts during construction and its result arrives later through
        // onNext. Until then the spinner is empty and mOrganizeFrameworkBeanList is null, which
        // makes getOrganizeId return "".
        RetrofitUtil.init()
                .create(CommonService.class)
                .selectAllOrganizeFramework("deptProfitReport")
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<OrganizeFrameworkBean>>>(null) {
                    @Override
                    public void onNext(BaseResponse<List<OrganizeFrameworkBean>> listBaseResponse) {
                        // Names are added in server order, then "全部" is inserted at index 0.
                        // Spinner positions are therefore one ahead of list positions, which is
                        // why the lookup goes by name and never by index.
                        mOrganizeFrameworkBeanList = listBaseResponse.getRows();
                        List<String> organizeNameList = new ArrayList<>();
                        for (OrganizeFrameworkBean organizeFrameworkBean : mOrganizeFrameworkBeanList) {
                            organizeNameList.add(organizeFrameworkBean.getOrganizeName());
                        }
                        organizeNameList.add(0, "全部");
                        mOrganizeSpn.attachDataSource(organizeNameList);
                    }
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
        // Each radio listener acts only when its own button becomes checked, so switching modes
        // relies on the newly checked button to swap the visible layouts.
        mReportTypeByMonthRbtn.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                mProfitMonthLayout.setVisibility(View.VISIBLE);
                mProfitDayLayout.setVisibility(View.GONE);
            }
        });

        mReportTypeByDayRbtn.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                mProfitMonthLayout.setVisibility(View.GONE);
                mProfitDayLayout.setVisibility(View.VISIBLE);
            }
        });

        // The picker writes the chosen date straight into the given EditText, and getQueryParam
        // later reads it as text.
        mProfitDateBgnSelectIv.setOnClickListener(view -> DialogUtil.showDateDialog(mContext, mProfitDateBgnEt));

        mProfitDateEndSelectIv.setOnClickListener(view -> DialogUtil.showDateDialog(mContext, mProfitDateEndEt));

        // The month uses a separate month-only picker, and its text is sent unchanged as the
        // month.
        mProfitMonthSelectIv.setOnClickListener(view -> DatePickerUtil.showMonthDialog(mContext, mProfitMonthEt));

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
    public BaseQueryParam getQueryParam(){
        StatisticsDeptProfitDtlParam queryParam = new StatisticsDeptProfitDtlParam();

        // These are two separate checks. If neither button is checked, no statistics type and no
        // dates are set.
        if (mReportTypeByMonthRbtn.isChecked()) {
            queryParam.setProfitStasticsType("33102");
            queryParam.setMonth(mProfitMonthEt.getText().toString());
        }
        if (mReportTypeByDayRbtn.isChecked()) {
            queryParam.setProfitStasticsType("33103");
            // Each picked day is padded to a full-day span before conversion. Picking the same day
            // for both bounds gives begin at 00:00:00:000 and end at 23:59:59:999 of that day, so
            // the whole day is covered.
            queryParam.setProfitDateBegin(DateUtil.formatDateUnixFromString(mProfitDateBgnEt.getText().toString() + " 00:00:00:000"));
            queryParam.setProfitDateEnd(DateUtil.formatDateUnixFromString(mProfitDateEndEt.getText().toString() + " 23:59:59:999"));
        }

        // The status spinner's display text is converted to a status value through ProfitStatus.
        queryParam.setProfitStatus(ProfitStatus.profitStatus(String.valueOf(mProfitStatusSpn.getSelectedItem())));

        queryParam.setAuditUser(mAuditUserEt.getText().toString());

        queryParam.setDeptId(mProfitDeptDv.getDeptId());
        queryParam.setDeptType(mProfitDeptDv.getDeptTypeCode());
        // Choosing "全部" or any name with no matching bean yields an empty organization id.
        queryParam.setOrganizeId(getOrganizeId(String.valueOf(mOrganizeSpn.getSelectedItem())));

        PermissionAccess permissionAccess = new PermissionAccess(mContext);
        // The module name comes from the cached permission entry for this dialog's fixed code.
        String moduleName = permissionAccess.getPermissionByCode("Z.02.29").getName();
        queryParam.setModule(moduleName);

        return queryParam;
    }

    @Override
    public void setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    private void dismiss() {
        if (dialog == null) {
            return;
        }

        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * This is a linear scan by exact name, and the first match wins. It returns "" both when the
     * list has not arrived yet and when no bean matches, for example with the "全部" entry.
     */
    private String getOrganizeId(String organizeName) {
        if (mOrganizeFrameworkBeanList == null) {
            return "";
        }
        for (OrganizeFrameworkBean organizeFrameworkBean : mOrganizeFrameworkBeanList) {
            if (organizeFrameworkBean.getOrganizeName().equals(organizeName)) {
                return organizeFrameworkBean.getOrganizeId();
            }
        }
        return "";
    }
}
