/*
 * Shows a batch of delivery rows handed over in the launching Intent. A long press on a row's
 * amountCcf cell opens a dialog for editing that value, and a running total is shown. The rows are
 * read in initPresenter and bound to the adapter in initView. initEvent then wires the adapter and
 * the dialog created in those steps. On confirm, the presenter takes its request list from
 * getDeliveryOrderListParams, and commitSuccess returns RESULT_OK to the caller and closes the
 * screen.
 */
package com.prironor.main.moduledispatch.businessnew.ui;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.moduledispatch.R;
import com.prironor.main.moduledispatch.businessnew.adapter.BatchDeliveryOrderCommitAdapter;
import com.prironor.main.moduledispatch.businessnew.contract.BatchDeliveryOrderCommitContract;
import com.prironor.main.moduledispatch.businessnew.dialog.EditCcfDialog;
import com.prironor.main.moduledispatch.businessnew.entity.bean.DeliveryConfirm;
import com.prironor.main.moduledispatch.businessnew.entity.bean.DeliveryDtlListBean;
import com.prironor.main.moduledispatch.businessnew.presenter.BatchDeliveryOrderCommitPresenter;

import java.util.ArrayList;
import java.util.List;

public class BatchDeliveryOrderCommitActivity extends BaseActivity<BatchDeliveryOrderCommitPresenter> implements BatchDeliveryOrderCommitContract.View {

    private Button mConfirmBtn;
    private TextView mTotalAmountTv;
    private EditText mSignPersonNameEt, mSignPersonIDCardEt;

    private EditCcfDialog mAmountCcfDialog;

    private BatchDeliveryOrderCommitAdapter mAdapter;
    /**
     * Rows read from the Intent extra. They feed both the adapter display and the confirm request
     * built in getDeliveryOrderListParams.
     */
    private List<DeliveryDtlListBean> mDateList;

    @Override
    protected void initPresenter() {
        mAmountCcfDialog = new EditCcfDialog(this);
        // The caller must store the rows as a Parcelable ArrayList under the simple class name of
        // DeliveryDtlListBean.
        mDateList = getIntent().getParcelableArrayListExtra(DeliveryDtlListBean.class.getSimpleName());
        mPresenter = new BatchDeliveryOrderCommitPresenter(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_batch_delivery_order_commit;
    }

    @Override
    protected void initView() {
        setToolbarTitle("批量派送");

        mTotalAmountTv = findViewById(R.id.batch_delivery_order_commit_totalAmount_tv);
        mSignPersonNameEt = findViewById(R.id.batch_delivery_order_commit_sign_person_tv);
        mSignPersonIDCardEt = findViewById(R.id.batch_delivery_order_commit_sign_idCard_tv);
        mConfirmBtn = findViewById(R.id.batch_delivery_order_commit_btn);
        RecyclerView mRecyclerView = findViewById(R.id.batch_delivery_order_commit_rv);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new BatchDeliveryOrderCommitAdapter(mRecyclerView);
        mRecyclerView.setAdapter(mAdapter);
        showDeliveryOrderList();
    }

    @Override
    protected void initEvent() {

        mAdapter.setOnItemChildLongClickListener((parent, view, position) -> {
            // A long press inside the fast-click window still reports true, so it counts as
            // handled, but it opens nothing.
            if (ViewUtil.isFastClick()) {
                return true;
            }
            int resId = view.getId();

            if (resId == R.id.item_batch_sign_sign_amount_ccf_tv) {
                // The row position travels with the dialog, so the dismiss listener below writes
                // the edited value back to the same row.
                mAmountCcfDialog.show(mAdapter.getItem(position).getAmountCcf(), position);
            }
            return true;
        });

        mAmountCcfDialog.setOnEditDismissListener((position, content) -> {
            // The listener receives the position given to show and the edited text. Only that row
            // is redrawn, and then the total is recomputed.
            mAdapter.getItem(position).setAmountCcf(content);
            mAdapter.notifyItemChanged(position);
            refreshTotalAmount();
        });

        mConfirmBtn.setOnClickListener(view -> mPresenter.confirmDeliveryInfo());
    }

    /**
     * 显示派送单列表
     */
    private void showDeliveryOrderList() {
        mAdapter.setData(mDateList);
        refreshTotalAmount();
    }

    /**
     * 刷新全部运费
     */
    private void refreshTotalAmount() {
        // Sums over every adapter row the prepay amount plus the delivery amount after
        // judgmentCostValue, each normalised by formatNum before parsing. For example, rows (10,
        // 5) and (20, 0) give 35.0, and an empty list shows 0.0.
        double totalAmount = 0;
        List<DeliveryDtlListBean> items = mAdapter.getData();
        for (DeliveryDtlListBean item : items) {
            totalAmount += Double.parseDouble(CommonUtil.formatNum(item.getPrepayAmount()));
            totalAmount += Double.parseDouble(CommonUtil.formatNum(CommonUtil.judgmentCostValue(item.getAmountDelivery())));
        }
        mTotalAmountTv.setText(String.valueOf(totalAmount));
    }

    @Override
    public List<DeliveryConfirm> getDeliveryOrderListParams() {
        // Builds one DeliveryConfirm per row of mDateList. The ids, order number and amountCcf
        // come from the row. The trimmed signer name and ID-card text are the same on every entry.
        List<DeliveryConfirm> list = new ArrayList<>();
        for (DeliveryDtlListBean item : mDateList) {
            DeliveryConfirm deliveryConfirm = new DeliveryConfirm();
            deliveryConfirm.setDeliveryId(item.getDeliveryId());
            deliveryConfirm.setOrderId(item.getOrderId());
            deliveryConfirm.setOrderNo(item.getOrderNo());
            deliveryConfirm.setSigninPic(mSignPersonNameEt.getText().toString().trim());
            deliveryConfirm.setSigninIdcard(mSignPersonIDCardEt.getText().toString().trim());
            deliveryConfirm.setAmountCcf(item.getAmountCcf());
            list.add(deliveryConfirm);
        }
        return list;
    }

    @Override
    public void commitSuccess() {
        // RESULT_OK with no data tells the launching screen that the batch was committed.
        setResult(RESULT_OK);
        finish();
    }
}
