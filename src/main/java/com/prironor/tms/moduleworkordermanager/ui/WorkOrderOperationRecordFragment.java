/*
 * Shows a work order's operation records and lets the user add one. A caller takes the shared
 * instance from getInstance and passes the work order through setQueryParam. loadFragment then
 * asks the presenter for the records by work number, and the presenter delivers them to
 * setTrackingList. The add button opens AddOperationRecordActivity with the work id, number and
 * status, and a RESULT_OK answer to request 1001 reloads the list.
 */
package com.prironor.tms.moduleworkordermanager.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prironor.main.core.ui.BaseFragment;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.tms.moduleworkordermanager.R;
import com.prironor.tms.moduleworkordermanager.adapter.OperationRecordAdapter;
import com.prironor.tms.moduleworkordermanager.contract.WorkOrderOperationRecordContract;
import com.prironor.tms.moduleworkordermanager.entity.bean.OperationRecordBean;
import com.prironor.tms.moduleworkordermanager.entity.bean.WorkOrderBean;
import com.prironor.tms.moduleworkordermanager.entity.param.AddOperationRecordParam;
import com.prironor.tms.moduleworkordermanager.presenter.WorkOrderOperationRecordPresenter;

import java.util.List;

/**
 * 操作记录
 */
public class WorkOrderOperationRecordFragment extends BaseFragment<WorkOrderOperationRecordPresenter> implements
        WorkOrderOperationRecordContract.View {

    private RecyclerView mRv;
    private Button mAddBtn;
    private OperationRecordAdapter mAdapter;
    private WorkOrderBean mWorkOrderBean;
    private String mWorkId;
    private String mWorkNo;
    private String mWorkStatus;

    private AddOperationRecordParam addOperationRecordParam;
    private boolean mIsAssign = false;
    /**
     * Shared instance handed out by getInstance and cleared in onDestroy.
     */
    private static WorkOrderOperationRecordFragment mInstance;

    public static WorkOrderOperationRecordFragment getInstance() {
        if(mInstance == null){
            synchronized (WorkOrderOperationRecordFragment.class){
                if (mInstance == null)
                    mInstance = new WorkOrderOperationRecordFragment();
            }
        }
        return  mInstance;
    }

    /**
     * Must run before loadFragment, because the work number read here decides whether any request
     * is sent; a null bean throws.
     */
    public void setQueryParam(WorkOrderBean workOrderBean, boolean isAssign) {
        this.mWorkOrderBean = workOrderBean;
        mWorkId = workOrderBean.getWorkId();
        mWorkNo = workOrderBean.getWorkNo();
        mWorkStatus = workOrderBean.getWorkStatus();
        mIsAssign = isAssign;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.work_order_fragment_wo_operation_record, container, false);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new WorkOrderOperationRecordPresenter(this);
    }

    @Override
    protected boolean initView(View rootView) {
        mRv = rootView.findViewById(R.id.work_order_operation_record_rv);
        mAddBtn = rootView.findViewById(R.id.work_order_add_record_btn);
        mRv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL,false));
        // 初始化适配器
        mAdapter = new OperationRecordAdapter(mRv, getActivity());
        // 设置适配器
        mRv.setAdapter(mAdapter);
        return true;
    }

    @Override
    protected void initEventAndData() {
        mAddBtn.setOnClickListener(v -> {
            if (ViewUtil.isFastClick())
                return;
            // The param object is built once and reused, but its three fields are rewritten from
            // the current work order on every click.
            if(addOperationRecordParam == null)
                addOperationRecordParam = new AddOperationRecordParam();
            addOperationRecordParam.setWorkId(mWorkId);
            addOperationRecordParam.setWorkNo(mWorkNo);
            addOperationRecordParam.setWorkStatus(mWorkStatus);
            Intent intent = new Intent(getContext(), AddOperationRecordActivity.class);
            intent.putExtra("AddOperationRecordParam", addOperationRecordParam);
            // Request code 1001 is matched in onActivityResult to reload the records after a
            // successful add.
            startActivityForResult(intent, 1001);
        });
    }

    @Override
    protected void loadFragment() {
        requestData();
    }

    private void requestData() {
        // Without a work number no request is made and the list stays as it was.
        if (!TextUtils.isEmpty(mWorkNo))
            mPresenter.selectWorkOrderTrackingListByWorkNo(mWorkNo);
    }

    @Override
    public void setTrackingList(List<OperationRecordBean> operationRecordBeans) {
        // A null or empty result returns early, so records already shown are not cleared.
        if (operationRecordBeans == null || operationRecordBeans.size() == 0)
            return;
        mAdapter.setData(operationRecordBeans);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the fragment still registered clears the static reference, so a newer instance is
        // kept.
        if (mInstance == this)
            mInstance = null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and RESULT_OK must match; a cancelled add leaves the list
        // untouched.
        if(requestCode == 1001 && resultCode == Activity.RESULT_OK)
            requestData();
    }
}
