/*
 * Collects work-order search criteria from a form and hands them to WorkOrderManageActivity as a
 * serialized WorkOrderQueryParam. initView binds the widgets, fills the four spinners from
 * dictionary entries and sets the creation date to today; initEvent wires up the date picker and
 * the query button. On each query tap, getWorkOrderQueryParam reads the current widget state,
 * turns spinner names back into dictionary codes and builds a time range. The form is therefore
 * read only when the query is submitted.
 */
package com.prironor.tms.moduleworkordermanager.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.view.AutoEditTextView;
import com.prironor.main.modulebase.cache.AccessUtil;
import com.prironor.main.modulebase.cache.DepartmentAccess;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.prironor.tms.moduleworkordermanager.R;
import com.prironor.tms.moduleworkordermanager.contract.WorkOrderQueryContract;
import com.prironor.tms.moduleworkordermanager.entity.param.WorkOrderQueryParam;
import com.prironor.tms.moduleworkordermanager.presenter.WorkOrderQueryPresenter;

import org.angmarch.views.NiceSpinner;

@Route(path = "/workOrderManager/WorkOrderQueryActivity")
public class WorkOrderQueryActivity extends BaseActivity<WorkOrderQueryPresenter> implements WorkOrderQueryContract.View {


    private EditText mWorkNoEt;
    private NiceSpinner mStatusSpn;
    private NiceSpinner mEmerLevelSpn;
    private NiceSpinner mTypeSpn;
    private NiceSpinner mBarTypeSpn;
    private AutoEditTextView mCreateTimeAutv;
    private ImageView mSelectTimeIv;
    private Button mQueryBtn;

    @Override
    protected void initPresenter() {
        mPresenter = new WorkOrderQueryPresenter(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.work_order_activity_manage_query;
    }

    @Override
    protected void initView() {
        setToolbarTitle("工单查询");
        mWorkNoEt = findViewById(R.id.work_order_query_workNo_et);
        mStatusSpn = findViewById(R.id.work_order_query_status_spn);
        mEmerLevelSpn = findViewById(R.id.work_order_query_emergency_level_spn);
        mTypeSpn = findViewById(R.id.work_order_query_type_spn);
        mBarTypeSpn = findViewById(R.id.work_order_query_bar_type_spn);
        mCreateTimeAutv = findViewById(R.id.work_order_query_create_time_et);
        mSelectTimeIv = findViewById(R.id.work_order_query_create_time_iv);
        mQueryBtn = findViewById(R.id.work_order_query_btn);

        mCreateTimeAutv.setText(DateUtil.getCurrentDateStr());
        // TYPE_NULL keeps the soft keyboard from editing the date, so the text changes only
        // through the date dialog and stays in the form the range conversion below expects.
        mCreateTimeAutv.setInputType(InputType.TYPE_NULL);

        // Each spinner is filled from the dictionary type named here, and getWorkOrderQueryParam
        // looks up the selected name under the same type code, so the two strings must be changed
        // together.
        AccessUtil.selectDictionaryNameByTypeCodeQuery(this, "UrgentLevel", mEmerLevelSpn);
        AccessUtil.selectDictionaryNameByTypeCodeQuery(this, "WorkStatus", mStatusSpn);
        AccessUtil.selectDictionaryNameByTypeCodeQuery(this, "WorkType", mTypeSpn);
        AccessUtil.selectDictionaryNameByTypeCodeQuery(this, "WorkSubType", mBarTypeSpn);
    }

    @Override
    protected void initEvent() {
        mSelectTimeIv.setOnClickListener(view -> DialogUtil.showDateDialog(this, mCreateTimeAutv));

        mQueryBtn.setOnClickListener(view->{
            // Drops taps that come too soon after the previous one, so a double tap does not open
            // two result screens.
            if (ViewUtil.isFastClick()) {
                return;
            }
            Intent intent = new Intent(this, WorkOrderManageActivity.class);
            Bundle bundle = new Bundle();
            // The receiving screen must read the parameter under this same key, the fully
            // qualified class name.
            bundle.putSerializable(WorkOrderQueryParam.class.getName(), getWorkOrderQueryParam());
            intent.putExtras(bundle);
            startActivity(intent);
        });

    }

    private WorkOrderQueryParam getWorkOrderQueryParam() {
        WorkOrderQueryParam param = new WorkOrderQueryParam();
        DepartmentAccess departmentAccess = new DepartmentAccess(this);

        // When the field is empty the work number is left unset, so no work-number filter is sent.
        if (!TextUtils.isEmpty(mWorkNoEt.getText().toString())) {
            param.setWorkNo(mWorkNoEt.getText().toString().trim());
        }
        param.setUrgentLevel(AccessUtil.getDictionaryCodeByName("UrgentLevel", mEmerLevelSpn));
        param.setWorkStatus(AccessUtil.getDictionaryCodeByName("WorkStatus", mStatusSpn));
        param.setWorkType(AccessUtil.getDictionaryCodeByName("WorkType", mTypeSpn));
        param.setWorkSubType(AccessUtil.getDictionaryCodeByName("WorkSubType", mBarTypeSpn));

        // The range runs from the start of the chosen creation day to the end of the current day,
        // not the chosen one, so picking a day three days back covers those three days plus today.
        // The time suffix is appended to the field's text, so the field must hold the date alone.
        param.setCreateTimeBgn(DateUtil.formatDateUnixFromString(mCreateTimeAutv.getText().toString() + " 00:00:00:000"));
        param.setCreateTimeEnd(DateUtil.formatDateUnixFromString(DateUtil.getCurrentDateStr() + " 23:59:59:999"));
        return param;
    }

}
