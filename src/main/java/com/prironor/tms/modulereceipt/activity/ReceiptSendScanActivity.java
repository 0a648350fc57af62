/*
 * Drives the receipt-send scan screen for one transfer record passed in the launching intent's
 * extras. Receipt order numbers arrive three ways: a hardware scan broadcast, the camera
 * ScanActivity result, or typing followed by the add button. Each path ends in loadReceiptOrder,
 * which either maps the number to an id among the listed detail rows or joins the ids of ticked
 * rows, and hands that to the presenter. The presenter answers through showTransferDtlList, which
 * replaces the list, clears the input and the select-all box, and recounts totals. Scanning is
 * started in onResume and ended in onPause.
 */
package com.prironor.tms.modulereceipt.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.X;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.util.scan.ScanManager;
import com.prironor.main.core.util.zxing.ScanActivity;
import com.prironor.main.core.view.MyDividerDecoration;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.tms.modulereceipt.R;
import com.prironor.tms.modulereceipt.adapter.ReceiptSendScanAdapter;
import com.prironor.tms.modulereceipt.contract.ReceiptSendScanContract;
import com.prironor.tms.modulereceipt.entity.bean.TransferDtlBean;
import com.prironor.tms.modulereceipt.entity.bean.TransferReceiptBean;
import com.prironor.tms.modulereceipt.presenter.ReceiptSendScanPresenter;

import java.util.List;

/**
 * 回单发出扫描
 */
public class ReceiptSendScanActivity extends BaseActivity<ReceiptSendScanPresenter> implements
        ReceiptSendScanContract.View, BGARefreshLayout.BGARefreshLayoutDelegate {
    /* View 声明 */
    private CheckBox mSelectAllCbx;
    private TextView mReceiptInfoTv;
    private ImageView mScanIv;
    private EditText mOrderNoEt;
    private Button mAddBtn;
    private Button mSendBtn;
    private BGARefreshLayout mRefreshLayout;
    private ReceiptSendScanAdapter mAdapter;

    private TextView mTotalOrderCountTv;
    private TextView mSelectOrderCountTv;

    /**
     * Created in initPresenter and shared with the presenter and the broadcast receiver, which
     * reads its last result.
     */
    private ScanManager mScanManager;

    /**
     * Read from the intent extras under the class-name key; initView and the refresh callback read
     * its names and ids, so the screen expects it to be present.
     */
    private TransferReceiptBean mTransferReceipt;

    /**
     * 扫描结果广播接收器
     */
    BroadcastReceiver mScanFinishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // An empty result returns early; otherwise the trimmed number overwrites the input
            // field, so loadReceiptOrder takes its typed-number branch.
            if (TextUtils.isEmpty(mScanManager.getScanResult())) {
                return;
            }
            // 有扫描结果时，填入单号并进行配载
            String orderBarNo = mScanManager.getScanResult().toString().trim();
            mOrderNoEt.setText(orderBarNo);
            loadReceiptOrder();
        }
    };

    @Override
    protected void initPresenter() {
        mScanManager = new ScanManager();
        // The scan manager must exist before this call, and the receiver is handed over for the
        // presenter's startScan and endScan.
        mPresenter = new ReceiptSendScanPresenter(this, mScanManager, mScanFinishReceiver);
        // 获取回单交接信息
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mTransferReceipt = (TransferReceiptBean) bundle.getSerializable(TransferReceiptBean.class.getName());
        }
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_receipt_send_scan;
    }

    @Override
    protected void initView() {
        setToolbarTitle("回单发出");
        mReceiptInfoTv = findViewById(R.id.receipt_send_scan_info_tv);
        mScanIv = findViewById(R.id.receipt_send_scan_scan_iv);
        mOrderNoEt = findViewById(R.id.receipt_send_scan_orderBarNo_et);
        mAddBtn = findViewById(R.id.receipt_send_scan_add_btn);
        mRefreshLayout = findViewById(R.id.base_include_refreshLayout);
        mSelectAllCbx = findViewById(R.id.receipt_send_scan_selectAll_cbx);
        mTotalOrderCountTv = findViewById(R.id.receipt_send_scan_totalOrderCount_tv);
        mSelectOrderCountTv = findViewById(R.id.receipt_send_scan_selectOrderCount_tv);
        mSendBtn = findViewById(R.id.receipt_send_scan_send_btn);

        PermissionAccess permissionAccess = new PermissionAccess(X.app());
        // The select-all box is shown only when the user holds this permission code; without it,
        // rows can still be ticked one by one.
        mSelectAllCbx.setVisibility(permissionAccess.hasPermissionByCode("Z.01.24.05") ?
                View.VISIBLE : View.GONE);

        mReceiptInfoTv.setText((mTransferReceipt.getArrivedDeptName()) + "-" + mTransferReceipt.getTransferNo());

        // The false argument turns off the load-more footer, matching the refusal in
        // onBGARefreshLayoutBeginLoadingMore.
        BGANormalRefreshViewHolder viewHolder = new BGANormalRefreshViewHolder(getContext(), false);
        mRefreshLayout.setRefreshViewHolder(viewHolder);
        mRefreshLayout.setDelegate(this);
        viewHolder.setLoadingMoreText("加载中....");
        RecyclerView recyclerView = findViewById(R.id.base_include_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new MyDividerDecoration(this, 10, ContextCompat.getColor(this, R.color.base_bg_color_gray)));
        mAdapter = new ReceiptSendScanAdapter(recyclerView);
        recyclerView.setAdapter(mAdapter);
        // First fetch of the transfer's detail rows; the result comes back through
        // showTransferDtlList.
        mPresenter.getTransferDtl(mTransferReceipt.getTransferId());
    }

    @Override
    protected void initEvent() {
        mScanIv.setOnClickListener(view -> {
            if (ViewUtil.isFastClick()) {
                return;
            }
            Intent intent = new Intent(getBaseContext(), ScanActivity.class);
            // Request code 1001 must match the check in onActivityResult, or the scanned number is
            // never read.
            this.startActivityForResult(intent, 1001);
        });
        mAddBtn.setOnClickListener(view -> loadReceiptOrder());
        mSelectAllCbx.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            // Clearing the input makes the next loadReceiptOrder use the ticked rows rather than a
            // stale typed number.
            mOrderNoEt.setText("");
            // 已装车的取消选择，其余按全选状态设置
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                TransferDtlBean bean = mAdapter.getItem(i);
                // Rows whose isLoaded is "1" are always unticked, so select-all never resubmits
                // them; with rows flagged "1", "0", "0" and the box checked, two rows become
                // selected.
                if ("1".equals(bean.getIsLoaded())) {
                    bean.setSelect(false);
                } else {
                    bean.setSelect(isChecked);
                }
            }
            mAdapter.notifyDataSetChanged();
            // 刷新选择单量
            this.setResult();
        });
        mAdapter.setOnItemChildCheckedChangeListener((parent, childView, position, isChecked) -> {
            if (childView.getId() == R.id.item_receipt_send_scan_select_cbx) {
                // Same reason as for select-all: a ticked row must not be shadowed by text left in
                // the input.
                mOrderNoEt.setText("");
                mAdapter.getData().get(position).setSelect(isChecked);
                this.setResult();
            }
        });
        mAdapter.setOnItemChildClickListener((parent, view, position) -> {
            int viewId = view.getId();
            TransferDtlBean dtlBean = mAdapter.getItem(position);
            // Only the delete button is handled here; the presenter receives both the id and the
            // number of that row.
            if (viewId == R.id.item_receipt_send_scan_delete_btn) {
                // 删除配载
                mPresenter.unLoadReceiptDtl(dtlBean.getReceiptOrderId(), dtlBean.getReceiptOrderNo());
            }
        });
        // 回单发出
        mSendBtn.setOnClickListener(view -> mPresenter.sendTransfer());
    }

    @Override
    public TransferReceiptBean getTransferReceipt() {
        return mTransferReceipt;
    }

    @Override
    public void showTransferDtlList(List<TransferDtlBean> transferDtlBeanList) {
        mAdapter.setData(transferDtlBeanList);
        // 清空运单号
        mOrderNoEt.setText("");
        // setChecked(false) fires the select-all listener only if the box was checked, which then
        // unticks every row of the new list; the counts are recomputed below either way.
        mSelectAllCbx.setChecked(false);
        this.endRefreshing();
        this.setResult();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // 刷新交接明细
        mPresenter.getTransferDtl(mTransferReceipt.getTransferId());
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false starts no load-more, so the list is only reloaded whole by pulling down.
        return false;
    }

    @Override
    public void endRefreshing() {
        mRefreshLayout.endRefreshing();
    }

    @Override
    public List<TransferDtlBean> getLocalDate() {
        // Hands the presenter the adapter's current rows together with their selection flags.
        return mAdapter.getData();
    }

    // 扫码页面返回结果
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request 1001 that finished with RESULT_OK are used; a cancelled camera
        // scan leaves the input untouched.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                String orderBarNo = bundle.getString("SCAN_RESULT_DATA");
                mOrderNoEt.setText(orderBarNo);
                loadReceiptOrder();
            }
        }
    }

    /**
     * 配载回单
     */
    private void loadReceiptOrder() {
        String receiptOrderNo = mOrderNoEt.getText().toString().trim();
        String receiptOrderId;
        // A typed or scanned number takes priority over ticked rows: text "A1" with rows A1 and B2
        // both ticked sends only A1's id.
        if (!TextUtils.isEmpty(receiptOrderNo)) {
            // 根据输入的单号装车
            receiptOrderId = this.getReceiptIdByNo(receiptOrderNo);
            // The number must be in the currently loaded list; otherwise nothing is sent and the
            // user is asked to refresh.
            if (TextUtils.isEmpty(receiptOrderId)) {
                ToastUtil.showToast(receiptOrderNo + "不在配载列表,请刷新重试！");
                return;
            }
        } else {
            // 根据选择的单号装车
            receiptOrderId = this.getReceiptIByList();
            if (TextUtils.isEmpty(receiptOrderId)) {
                ToastUtil.showToast("请勾选回单进行配载！");
                return;
            }
        }
        // The argument is either one id or a comma-joined list from getReceiptIByList.
        mPresenter.loadReceiptDtl(receiptOrderId);
    }

    /**
     * 根据输入的单号获取到订单Id
     */
    private String getReceiptIdByNo(String receiptOrderNo) {
        for (TransferDtlBean bean : mAdapter.getData()) {
            // The first match wins; an empty string means not found, which loadReceiptOrder
            // checks.
            if (receiptOrderNo.equals(bean.getReceiptOrderNo())) {
                return bean.getReceiptOrderId();
            }
        }
        return "";
    }

    /**
     * 根据列表中选中的单量拼接ID
     */
    private String getReceiptIByList() {
        String receiptOrderId = "";
        for (TransferDtlBean bean : mAdapter.getData()) {
            if (bean.isSelect()) {
                // Each selected id gets a trailing comma and the last one is cut off below: ids 7
                // and 9 ticked give "7,9," then "7,9"; none ticked gives "", which the caller
                // rejects.
                receiptOrderId += bean.getReceiptOrderId() + ",";
            }
        }
        return receiptOrderId.endsWith(",") ? receiptOrderId.substring(0, receiptOrderId.length() - 1) : receiptOrderId;
    }

    /**
     * 刷新总单量和选中单量
     */
    private void setResult() {
        int count = 0;
        for (TransferDtlBean bean : mAdapter.getData()) {
            if (bean.isSelect()) {
                count++;
            }
        }
        // The total counts every adapter row, while the selected count only covers rows whose
        // select flag is set.
        mTotalOrderCountTv.setText(String.valueOf(mAdapter.getItemCount()));
        mSelectOrderCountTv.setText(String.valueOf(count));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 注册扫码广播方法
        mPresenter.startScan();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // 停止扫码广播方法
        mPresenter.endScan();
    }
}
