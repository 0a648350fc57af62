/*
 * Runs the label reprint screen for one order. initView reads the order id and number from the
 * extras and asks the presenter for the order's barcode list, which shows in a selectable list.
 * When the order is printed, the presenter reads the selections, label range and copy options back
 * through the View getters. mSyncingSelectAll keeps the select-all box and the item selections in
 * step without the one undoing the other.
 */
package com.prironor.main.moduleorder.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prironor.main.core.Config;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.view.MyDividerDecoration;
import com.prironor.main.moduleorder.R;
import com.prironor.main.moduleorder.adapter.OrderBarNoListAdapter;
import com.prironor.main.moduleorder.contract.OrderReprintContract;
import com.prironor.main.moduleorder.presenter.OrderReprintPresenter;

import java.util.List;

@Route(path = "/order/OrderReprintActivity")
public class OrderReprintActivity   extends BaseActivity<OrderReprintPresenter>
    implements OrderReprintContract.View{
    private CheckBox            mCustomerCbx;
    private LinearLayout        mCustomerLa;
    private CheckBox            mStubCbx;
    private LinearLayout        mStubLa;
    private CheckBox            mHdLabelCbx;
    private LinearLayout        mHdLabelLa;
    private ImageView           mSearchIv;
    private EditText            mOrderNoEt;
    private EditText            mLableStartEt;
    private EditText            mLableEndEt;
    private CheckBox            mSelectAllCbx;
    /**
     * True only while an item uncheck is clearing the select-all box, so its listener skips
     * clearing every selection.
     */
    private boolean             mSyncingSelectAll;
    private OrderBarNoListAdapter mAdapter;
    private Button              mConfirmBtn;
    /*
     * 运单信息
     */
    private String              mOrderNo;
    private String              mOrderId;

    @Override
    protected void initPresenter() {
        mPresenter = new OrderReprintPresenter(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.order_activity_order_reprint;
    }

    @Override
    protected void initView() {
        setToolbarTitle("运单补打");
        mCustomerCbx        = findViewById(R.id.order_reprint_customer_cbx);
        mCustomerLa         = findViewById(R.id.order_reprint_customer_la);
        mStubCbx            = findViewById(R.id.order_reprint_stub_cbx);
        mStubLa             = findViewById(R.id.order_reprint_stub_la);
        mHdLabelCbx         = findViewById(R.id.order_reprint_hd_label_cbx);
        mHdLabelLa          = findViewById(R.id.order_reprint_hd_label_la);
        mSearchIv           = findViewById(R.id.order_reprint_search_iv);
        mOrderNoEt          = findViewById(R.id.order_reprint_orderNo_et);
        mLableStartEt       = findViewById(R.id.order_reprint_lable_start_et);
        mLableEndEt         = findViewById(R.id.order_reprint_lable_end_et);
        mSelectAllCbx       = findViewById(R.id.order_reprint_select_cbx);
        RecyclerView orderBarNoRcv= findViewById(R.id.order_reprint_orderBarNo_rcv);
        mConfirmBtn         = findViewById(R.id.order_reprint_confirm_btn);
        // The customer and stub options are shown only when Config enables them.
        mCustomerLa.setVisibility(Config.printCustomer ? View.VISIBLE : View.GONE);
        mStubLa.setVisibility(Config.printStub ? View.VISIBLE : View.GONE);

        orderBarNoRcv.addItemDecoration(new MyDividerDecoration(
                getContext(),
                5,
                getResources().getColor(R.color.base_bg_color_gray)
        ));
        orderBarNoRcv.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new OrderBarNoListAdapter(orderBarNoRcv);
        orderBarNoRcv.setAdapter(mAdapter);

        // Without extras nothing is requested, the list stays empty and mOrderId stays null.
        if(getIntent().getExtras() != null){
            mOrderId       = getIntent().getStringExtra("orderId");
            mOrderNo       = getIntent().getStringExtra("orderNo");
            String forHd   = getIntent().getStringExtra("forHd");

            // The HD label option needs both the Config flag and forHd equal to "1"; a missing
            // forHd hides it.
            mHdLabelLa.setVisibility(
                    (Config.printHdLabel && "1".equals(forHd)) ? View.VISIBLE : View.GONE
            );

            mPresenter.getOrderDtlList(mOrderNo);
        }
    }

    @Override
    protected void initEvent() {

        mSelectAllCbx.setOnCheckedChangeListener((compoundButton, checked) ->{
            if(mSyncingSelectAll) {
                return;
            }
            if(checked) {
                mAdapter.selectAllItems();
            }else{
                mAdapter.clearSelectedState();
            }
        });

        mConfirmBtn.setOnClickListener(view -> {
            // A second tap within the window given to isFastClick shows a toast instead of
            // printing twice.
            if(ViewUtil.isFastClick(1300)){
                ToastUtil.showToast("正在打印中...请勿重复点击!");
                return;
            }
            mPresenter.print(mOrderId);
        });

        mAdapter.setOnItemChildCheckedChangeListener((group, button, position, isCheck) -> {
            if (button.getId() == R.id.item_order_reprint_select_cbx) {
                mAdapter.switchSelectedState(position);
                // Unchecking any item unchecks select-all under the guard. Checking items never
                // checks select-all, even when all are selected.
                if(!isCheck) {
                    mSyncingSelectAll = true;
                    mSelectAllCbx.setChecked(false);
                    mSyncingSelectAll = false;
                }
            }
        });

        mSearchIv.setOnClickListener(view -> {
            // Both the search icon and every text change pass the current text and the full
            // adapter list to the presenter.
            mPresenter.sortOrderBarNoList(mOrderNoEt.getText().toString(), mAdapter.getData());
        });

        mOrderNoEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mPresenter.sortOrderBarNoList(mOrderNoEt.getText().toString(), mAdapter.getData());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public String getOrderNo() {
        return mOrderNo;
    }

    @Override
    public void showOrderBarNoList(List<String> orderBarNoList) {
        mAdapter.setData(orderBarNoList);
    }

    @Override
    public List<String> getSelectOrderBarNoList() {
        return mAdapter.getSelectedItemList();
    }

    @Override
    public boolean isSelectCustomer() {
        return mCustomerCbx.isChecked();
    }

    @Override
    public boolean isSelectStub() {
        return mStubCbx.isChecked();
    }

    @Override
    public boolean isSelectHdLabel() {
        return mHdLabelCbx.isChecked();
    }

    @Override
    public int lableStartIndex() {
        // Integer.valueOf throws NumberFormatException if judgmentCostValue returns text that is
        // not a whole number.
        return Integer.valueOf(
                CommonUtil.judgmentCostValue(mLableStartEt.getText().toString().trim())
        );
    }

    @Override
    public int lableEndIndex() {
        return Integer.valueOf(
                CommonUtil.judgmentCostValue(mLableEndEt.getText().toString().trim())
        );
    }

    @Override
    public int getTotalQty() {
        // Counts all loaded barcodes, not only the selected ones.
        return mAdapter.getData().size();
    }

    @Override
    public Context getContext() {
        return this;
    }
}
