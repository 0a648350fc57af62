/*
 * Drives a query dialog with a begin and end voucher month, a department spinner, a subject level
 * spinner and a DeptInfoView, and converts them into a SubjectProfitQueryParam. The constructor
 * builds the dialog once, loads every department into the spinner and wires the listeners. Tapping
 * either month field or its icon opens a year-month picker that writes into that field. Search
 * requires both months to be filled before it closes the dialog and calls the OnDismissListener.
 * getQueryParam then reads the inputs exactly as they stand.
 */
package com.prironor.main.modulereport.request.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.codbking.widget.bean.DateType;
import com.prironor.libdialog.BaseDialog;
import com.prironor.main.core.util.DatePickerUtil;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulebase.cache.DepartmentAccess;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.entity.bean.DepartmentBean;
import com.prironor.main.modulebase.view.baseselectspinner.AutoSelectSpinner;
import com.prironor.main.modulebase.view.dept.DeptInfoView;
import com.prironor.main.modulebase.view.dictionarySpinner.DictionarySpinner;
import com.prironor.main.modulereport.R;
import com.prironor.main.modulereport.entity.param.BaseQueryParam;
import com.prironor.main.modulereport.entity.param.SubjectProfitQueryParam;
import com.prironor.view.form.utils.DensityUtils;

import java.util.List;

import org.angmarch.views.NiceSpinner;

public class ReportQueryDialogLRB implements IQueryDialog { //利润表查询

    private Context             mContext;
    private View                queryView;
    private BaseDialog          dialog;
    private OnDismissListener   onDismissListener;

    private EditText            mVoucherMonthBgnEt;
    private ImageView           mVoucherMonthBgnIv;
    private EditText            mVoucherMonthEndEt;
    private ImageView           mVoucherMonthEndIv;
    private AutoSelectSpinner<DepartmentBean>  mDeptAsp;
    private NiceSpinner         mSubjectLevelNsp;
    private DeptInfoView        mBelongDeptDv;
    private Button              mSearchBtn;
    private DictionarySpinner   mBusinessModeDsp;

    public ReportQueryDialogLRB(Context context){
        this.mContext = context;
        initView();
    }

    private void initView() {
        if(queryView == null){
            queryView = View.inflate(mContext, R.layout.report_query_dialog_lrb, null);
        }

        // The builder places the dialog at the top at full width, with margins of 60 above and
        // below and an offset of 45 dp converted to pixels.
        if(dialog == null){
            dialog = new BaseDialog.Builder(mContext)
                    .setWy(DensityUtils.dp2px(mContext,45.0F) )
                    .setMargin(0,60,0,60)
                    .setGravity(Gravity.TOP)
                    .setFillWidth(true)
                    .setContentView(queryView).create();

            mVoucherMonthBgnEt = queryView.findViewById(R.id.reportDialogLRB_voucherMonthBgn_et);
            mVoucherMonthBgnIv = queryView.findViewById(R.id.reportDialogLRB_voucherMonthBgn_iv);
            mVoucherMonthEndEt = queryView.findViewById(R.id.reportDialogLRB_voucherMonthEnd_et);
            mVoucherMonthEndIv = queryView.findViewById(R.id.reportDialogLRB_voucherMonthEnd_iv);
            mDeptAsp = queryView.findViewById(R.id.reportDialogLRB_dept_asp);
            mSubjectLevelNsp = queryView.findViewById(R.id.reportDialogLRB_subjectLevel_nsp);
            mBelongDeptDv = queryView.findViewById(R.id.reportDialogLRB_belongDept_dv);
            mSearchBtn = queryView.findViewById(R.id.reportDialogLRB_search_btn);
        }

        DepartmentAccess departmentAccess = new DepartmentAccess(mContext);
        List<DepartmentBean> bills = departmentAccess.queryAllDept();
        // Unlike the other department pickers, the list from queryAllDept is passed straight in,
        // since only one spinner uses it.
        mDeptAsp.setSelectBeans(bills);

        initEvent();
    }

    @Override
    public void show(){
        if(dialog != null){
            dialog.show();
        }
    }

    private void initEvent() {

        // The field and its icon both open the same picker for the same EditText, so tapping
        // either one works. TYPE_YM limits the choice to year and month, and taps that isFastClick
        // reports as too quick are ignored.
        mVoucherMonthBgnEt.setOnClickListener(v -> {
            if(ViewUtil.isFastClick()){return;}
            DatePickerUtil.showMinuteDialog(mContext,mVoucherMonthBgnEt, DateType.TYPE_YM);
        });

        mVoucherMonthBgnIv.setOnClickListener(v->{
            if(ViewUtil.isFastClick()){return;}
            DatePickerUtil.showMinuteDialog(mContext,mVoucherMonthBgnEt,DateType.TYPE_YM);
        });

        // The end month follows the same pattern, with the field and the icon both targeting
        // mVoucherMonthEndEt.
        mVoucherMonthEndEt.setOnClickListener(v -> {
            if(ViewUtil.isFastClick()){return;}
            DatePickerUtil.showMinuteDialog(mContext,mVoucherMonthEndEt, DateType.TYPE_YM);
        });

        mVoucherMonthEndIv.setOnClickListener(v ->{
            if(ViewUtil.isFastClick()){return;}
            DatePickerUtil.showMinuteDialog(mContext,mVoucherMonthEndEt,DateType.TYPE_YM);
        });

        //查询
        mSearchBtn.setOnClickListener(v -> {

            // Taps that isFastClick reports as too quick return before any checks are made.
            if(ViewUtil.isFastClick()){return;}

            // Both months are required. If either text is empty, a toast asks for a month, the
            // dialog stays open and the listener is not called.
            if(TextUtils.isEmpty(mVoucherMonthBgnEt.getText().toString()) ||
                    TextUtils.isEmpty(mVoucherMonthEndEt.getText().toString())){
                //月份为必选项
                ToastUtil.showToast("请选择月份");
                return;
            }

            // After validation passes, the dialog is dismissed first and the listener is notified
            // second, but only when a listener has been set.
            if(onDismissListener != null){
                dismiss();
                onDismissListener.dismiss();
            }
        });
    }

    @Override
    public BaseQueryParam getQueryParam() {

        SubjectProfitQueryParam queryParam = new SubjectProfitQueryParam();

        // The month texts are passed exactly as they appear in the fields, in whatever form the
        // picker wrote them.
        queryParam.setVoucherMonthBgn(mVoucherMonthBgnEt.getText().toString());
        queryParam.setVoucherMonthEnd(mVoucherMonthEndEt.getText().toString());
        queryParam.setDeptId(mDeptAsp.getSelectCode());
        // Subject level is the spinner's zero-based index plus one, sent as text. For example, the
        // first entry gives "1" and the third gives "3".
        queryParam.setSubjectLevel(String.valueOf(mSubjectLevelNsp.getSelectedIndex() +1));
        // Only the id from the DeptInfoView is sent here, and its type code is not used.
        queryParam.setBelongDeptId(mBelongDeptDv.getDeptId());
        //获取模块名：Z.02.61
        PermissionAccess permissionAccess = new PermissionAccess(mContext);
        // The module name is the name of the permission stored under code Z.02.61, fetched again
        // on each call.
        queryParam.setModule(permissionAccess.getPermissionByCode("Z.02.61").getName());


        return queryParam;
    }

    @Override
    public void setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    private void dismiss(){
        // Dismisses only a dialog that exists and is showing.
        if(dialog != null && dialog.isShowing()){
            dialog.dismiss();
        }
    }
}
