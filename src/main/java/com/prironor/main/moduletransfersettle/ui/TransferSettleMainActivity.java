/*
 * Lists the orders waiting for transfer and sends the checked ones to AddTransferInfoListActivity.
 * initView builds the list and asks the presenter for the orders, which arrive through
 * showWaitTransferList. Each checkbox toggle is written to its OrderHdr through setSelect, and the
 * adapter's getSelectList supplies the selection when the button is pressed. When the info screen
 * returns RESULT_OK, the list is fetched again.
 */
package com.prironor.main.moduletransfersettle.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.moduletransfersettle.R;
import com.prironor.main.moduletransfersettle.adapter.WaitTransferAdapter;
import com.prironor.main.moduletransfersettle.contract.TransferSettleMainContract;
import com.prironor.main.moduletransfersettle.entity.OrderHdr;
import com.prironor.main.moduletransfersettle.presenter.TransferSettleMainPresenter;
import com.prironor.main.moduletransfersettle.transfermanage.addtransinfo.AddTransferInfoListActivity;

import java.util.ArrayList;
import java.util.List;

import cn.bingoogolapple.baseadapter.BGAOnItemChildCheckedChangeListener;

/**
 * 转货管理：勾选待转货运单，添加转货信息后发布
 */
@Route(path = "/transferSettle/TransferSettleMainActivity")
public class TransferSettleMainActivity extends BaseActivity<TransferSettleMainPresenter>
        implements TransferSettleMainContract.View, BGAOnItemChildCheckedChangeListener {
    private static final int ADD_TRANS_INFO = 998;
    private WaitTransferAdapter mAdapter;
    private Button mAddTransInfoBtn;

    @Override
    protected void initPresenter() {
        mPresenter = new TransferSettleMainPresenter(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.transfer_settle_activity_transfer_settle_main;
    }

    @Override
    protected void initView() {
        setToolbarTitle("转货管理");
        RecyclerView recycler = findViewById(R.id.transferSettleMain_waitTransfer_rv);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new WaitTransferAdapter(recycler);
        // The activity receives checkbox changes together with the row position.
        mAdapter.setOnItemChildCheckedChangeListener(this);
        recycler.setAdapter(mAdapter);
        mAddTransInfoBtn = findViewById(R.id.transferSettleMain_addTransInfo_btn);
        // mAdapter is assigned before the request starts, so showWaitTransferList has an adapter
        // when the reply arrives.
        mPresenter.getOrderOfWaitTransfer();
    }

    @Override
    protected void initEvent() {
        mAddTransInfoBtn.setOnClickListener(v -> {
            List<OrderHdr> selected = mAdapter.getSelectList();
            // With nothing selected, only a toast is shown and no screen opens.
            if (selected.isEmpty()) {
                ToastUtil.showToast("请选择要转货的运单");
                return;
            }
            Intent intent = new Intent(getContext(), AddTransferInfoListActivity.class);
            // Wrapped in an ArrayList because putExtra accepts it as a Serializable, while a plain
            // List matches no overload.
            intent.putExtra("addTransInfoList", new ArrayList<>(selected));
            startActivityForResult(intent, ADD_TRANS_INFO);
        });
    }

    @Override
    public void onItemChildCheckedChanged(ViewGroup parent, CompoundButton childView, int position, boolean isChecked) {
        // The choice is stored on the OrderHdr itself, so it travels with that object.
        mAdapter.getItem(position).setSelect(isChecked);
    }

    @Override
    public void showWaitTransferList(List<OrderHdr> orderHdrList) {
        mAdapter.setData(orderHdrList);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK triggers a reload; any other return keeps the current list and its
        // checks.
        if (requestCode == ADD_TRANS_INFO && resultCode == Activity.RESULT_OK) {
            mPresenter.getOrderOfWaitTransfer();
        }
    }
}
