/*
 * Shows the follow-up records of one work order and lets the user add one. setQueryParam copies
 * the order's id, number and status into fields. loadFragment requests the records by work number,
 * and setTrackingList puts them into the adapter. The add button opens the add screen with those
 * three values, and a successful result triggers the same request again. One static instance is
 * shared and is cleared in onDestroy.
 */
package com.prironor.tms.modulemyworkorder.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prironor.main.core.ui.BaseFragment;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.tms.modulemyworkorder.R;
import com.prironor.tms.modulemyworkorder.adapter.OperationRecordAdapter;
import com.prironor.tms.modulemyworkorder.contract.MyWorkOrderOperationRecordContract;
import com.prironor.tms.modulemyworkorder.entity.bean.MyWorkOrderBean;
import com.prironor.tms.modulemyworkorder.entity.bean.OperationRecordBean;
import com.prironor.tms.modulemyworkorder.entity.param.AddOperationRecordParam;
import com.prironor.tms.modulemyworkorder.presenter.MyWorkOrderOperationRecordPresenter;

import java.util.List;

public class MyWorkOrderOperationRecordFragment extends BaseFragment<MyWorkOrderOperationRecordPresenter> implements MyWorkOrderOperationRecordContract.View {

    private static MyWorkOrderOperationRecordFragment mInstance;

    /**
     * Uses the same double-checked lock on the class as the details fragment, so every caller gets
     * one instance until it is destroyed.
     */
    public static MyWorkOrderOperationRecordFragment getInstance() {
        if (mInstance == null){
            synchronized (MyWorkOrderOperationRecordFragment.class){
                if (mInstance == null){
                    mInstance = new MyWorkOrderOperationRecordFragment();
                }
            }
        }
        return mInstance;
    }

    private RecyclerView mRv;
    private OperationRecordAdapter mAdapter;
    private Button mAddBtn;

    private MyWorkOrderBean mWorkOrderBean;
    private AddOperationRecordParam addOperationRecordParam;
    private String mWorkId;
    private String mWorkNo;
    private String mWorkStatus;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.my_work_order_fragment_wo_operation_record , container , false);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new MyWorkOrderOperationRecordPresenter(this);

    }

    /**
     * Copies id, number and status once, at call time. Nothing in this class updates them later,
     * so the add screen always gets the values from when the order was handed over.
     */
    public void setQueryParam(MyWorkOrderBean workOrderBean) {
        mWorkOrderBean = workOrderBean;
        mWorkId = workOrderBean.getWorkId();
        mWorkNo = workOrderBean.getWorkNo();
        mWorkStatus = workOrderBean.getWorkStatus();
    }

    @Override
    protected boolean initView(View view) {
        mRv = view.findViewById(R.id.work_order_operation_record_rv);
        mAddBtn = view.findViewById(R.id.work_order_add_record_btn);
        // 初始化mRv
        mRv.setLayoutManager(new LinearLayoutManager(getActivity() , LinearLayoutManager.VERTICAL ,false));
        // The adapter is given the RecyclerView and the activity and holds the rows that
        // setTrackingList supplies.
        mAdapter = new OperationRecordAdapter(mRv ,getActivity());
        mRv.setAdapter(mAdapter);

        return true;
    }

    /**
     * 添加跟进
     */
    @Override
    protected void initEventAndData() {
        mAddBtn.setOnClickListener(v -> {
            // 禁止快速点击
            if (ViewUtil.isFastClick()) {
                return;
            }
            // A single parameter object is made on the first click and reused. Its three fields
            // are written again on each click, so it always carries the current values.
            if (null == addOperationRecordParam) {
                addOperationRecordParam = new AddOperationRecordParam();
            }
            addOperationRecordParam.setWorkId(mWorkId);
            addOperationRecordParam.setWorkNo(mWorkNo);
            addOperationRecordParam.setWorkStatus(mWorkStatus);

            //跳转至添加跟进界面
            Intent intent = new Intent(getContext(), AddOperationRecordActivity.class);
            intent.putExtra(AddOperationRecordParam.class.getSimpleName(), addOperationRecordParam);
            // Request code 1001 is matched in onActivityResult, so the two values must stay the
            // same.
            startActivityForResult(intent, 1001);
        });
    }

    /**
     * 发起请求
     */
    @Override
    protected void loadFragment() {
        requestData();
    }

    private void requestData() {
        // 有工单号时才请求跟进记录
        if (!TextUtils.isEmpty(mWorkNo)) {
            mPresenter.selectWorkOrderTrackingListByWorkNo(mWorkNo);
        }
    }

    @Override
    public void setTrackingList(List<OperationRecordBean> data) {
        // A null or empty result leaves the adapter untouched, so rows shown before stay on
        // screen.
        if (data != null && data.size() !=0) {
            mAdapter.setData(data);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result for request 1001 that returns RESULT_OK reloads the list; a cancelled add
        // changes nothing.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            // 成功添加跟进时，需要重新请求数据重新显示
            requestData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The shared reference is cleared only if it still points to this fragment, so a newer
        // instance is kept.
        if (mInstance == this) {
            mInstance = null;
        }
    }
}
