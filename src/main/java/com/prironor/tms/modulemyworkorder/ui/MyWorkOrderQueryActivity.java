/*
 * Collects work-order search criteria from a form and opens the work-order list screen with them.
 * initView binds the widgets, fills the create date with today and loads the urgency and status
 * spinners from dictionary types. initEvent wires the two date pickers and the query button. A tap
 * builds a MyWorkOrderQueryParam through getWorkOrderQueryParam and puts it in a Bundle under the
 * param class's full name, which is the key the list screen has to read it back with.
 */
package com.prironor.tms.modulemyworkorder.ui;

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
import com.alibaba.android.arouter.facade.annotation.Route;
import com.prironor.tms.modulemyworkorder.R;
import com.prironor.tms.modulemyworkorder.contract.MyWorkOrderQueryContract;
import com.prironor.tms.modulemyworkorder.entity.param.MyWorkOrderQueryParam;
import com.prironor.tms.modulemyworkorder.presenter.MyWorkOrderQueryPresenter;

import org.angmarch.views.NiceSpinner;

@Route(path = "/myWorkOrder/MyWorkOrderQueryActivity")
public class MyWorkOrderQueryActivity extends BaseActivity<MyWorkOrderQueryPresenter> implements MyWorkOrderQueryContract.View {
    //控件
    private EditText mWorkNoEt;

    private NiceSpinner mStatusSpn;
    private NiceSpinner mEmeLevelSpn;
    private NiceSpinner mTypeSpn;
    private NiceSpinner mBarTypeSpn;
    private AutoEditTextView mCreateTimeAutv;
    private ImageView mCreateTimeIv;
    private AutoEditTextView mDealTimeAutv;
    private ImageView mDealTimeIv;
    private Button mQueryBtn;

    @Override
    protected void initPresenter() {
        // The presenter gets this activity as its view.
        mPresenter = new MyWorkOrderQueryPresenter(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.my_work_order_activity_query;
    }


    @Override
    protected void initView() {
        setToolbarTitle("工单查询");
        mWorkNoEt = findViewById(R.id.my_work_order_query_workNo_et);
        mStatusSpn = findViewById(R.id.my_work_order_query_status_spn);
        mEmeLevelSpn = findViewById(R.id.my_work_order_query_emergency_level_spn);
        mTypeSpn = findViewById(R.id.my_work_order_query_type_spn);
        mBarTypeSpn = findViewById(R.id.my_work_order_query_bar_type_spn);
        mCreateTimeAutv = findViewById(R.id.my_work_order_query_create_time_et);
        mCreateTimeIv = findViewById(R.id.my_work_order_query_create_time_iv);
        mDealTimeAutv = findViewById(R.id.my_work_order_query_deal_time_et);
        mDealTimeIv = findViewById(R.id.my_work_order_query_deal_time_iv);
        mQueryBtn = findViewById(R.id.my_work_order_query_btn);
        // The create date starts at today, so the create-time range built later has a day to
        // expand. TYPE_NULL keeps the soft keyboard from opening, which leaves the date picker as
        // the way to change it.
        mCreateTimeAutv.setText(DateUtil.getCurrentDateStr());
        mCreateTimeAutv.setInputType(InputType.TYPE_NULL);

        // These dictionary type codes must match the ones getWorkOrderQueryParam uses to turn the
        // selected names back into codes.
        AccessUtil.selectDictionaryNameByTypeCodeQuery(MyWorkOrderQueryActivity.this, "UrgentLevel", mEmeLevelSpn);
        AccessUtil.selectDictionaryNameByTypeCodeQuery(MyWorkOrderQueryActivity.this, "WorkStatus", mStatusSpn);


    }

    @Override
    protected void initEvent() {
        //时间选择
        mCreateTimeIv.setOnClickListener(view -> DialogUtil.showDateDialog(MyWorkOrderQueryActivity.this, mCreateTimeAutv));
        mDealTimeIv.setOnClickListener(view -> DialogUtil.showDateDialog(MyWorkOrderQueryActivity.this, mDealTimeAutv));

        mQueryBtn.setOnClickListener(view -> {
            // Rapid repeated taps are dropped, so one tap opens one list screen.
            if (ViewUtil.isFastClick()) {
                return;
            }
            Intent intent = new Intent(MyWorkOrderQueryActivity.this, MyWorkOrderListActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable(MyWorkOrderQueryParam.class.getName(), getWorkOrderQueryParam());
            intent.putExtras(bundle);
            startActivity(intent);
        });
    }


    /**
     * Turns the form into a query for the first page. Only the work number and the deal date are
     * optional. The spinner names are mapped back to codes, and each chosen day is widened to a
     * full-day range.
     */
    private MyWorkOrderQueryParam getWorkOrderQueryParam() {
        MyWorkOrderQueryParam param = new MyWorkOrderQueryParam();

        // The check runs on the untrimmed text. A field holding only spaces therefore passes and
        // sets an empty work number after trim.
        if (!TextUtils.isEmpty(mWorkNoEt.getText().toString())) {
            param.setWorkNo(mWorkNoEt.getText().toString().trim());
        }

        param.setUrgentLevel(AccessUtil.getDictionaryCodeByName("UrgentLevel", mEmeLevelSpn));

        param.setWorkStatus(AccessUtil.getDictionaryCodeByName("WorkStatus", mStatusSpn));

        // A day text D becomes "D 00:00:00:000" and "D 23:59:59:999" before DateUtil converts it.
        // The begin and end values then span the whole selected day.
        param.setCreateTimeBgn(DateUtil.formatDateUnixFromString(mCreateTimeAutv.getText().toString() + " 00:00:00:000"));
        param.setCreateTimeEnd(DateUtil.formatDateUnixFromString(mCreateTimeAutv.getText().toString() + " 23:59:59:999"));

        // The accept-time range is sent only when a deal date was picked. Otherwise that range is
        // left unset.
        if (!TextUtils.isEmpty(mDealTimeAutv.getText().toString())) {
            param.setAcceptTimeBgn(DateUtil.formatDateUnixFromString(mDealTimeAutv.getText().toString() + " 00:00:00:000"));
            param.setAcceptTimeEnd(DateUtil.formatDateUnixFromString(mDealTimeAutv.getText().toString() + " 23:59:59:999"));
        }


        // The list screen receives page 1 with 10 rows and the module tag "myWorkOrder".
        param.setPageNum(1);
        param.setPageSize(10);
        param.setModule("myWorkOrder");
        return param;
    }



}
