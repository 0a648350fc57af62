/*
 * Lets the user look up a waybill by number, see a short summary, enter a reason and submit a
 * delete request. Search and submit both go to DeleteOrderApplyPresenter. The parameter object is
 * rebuilt from the current inputs on every call to getOrderDeleteApplyParam. orderInfo formats the
 * summary and is shared with the audit screen.
 */
package com.prironor.main.moduleorder.ui.deleteapply;

import android.widget.EditText;
import android.widget.TextView;

import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.modulebase.entity.dicts.OrderDeleteStatus;
import com.prironor.main.moduleorder.R;
import com.prironor.main.moduleorder.contract.OrderDeleteApplyContract;
import com.prironor.main.moduleorder.entity.bean.OrderDetailsBean;
import com.prironor.main.moduleorder.entity.param.OrderDeleteApplyParam;
import com.prironor.main.moduleorder.presenter.DeleteOrderApplyPresenter;

/**
 * 删单申请：查出运单、填写原因后提交
 */
public class OrderDeleteApplyActivity extends BaseActivity<DeleteOrderApplyPresenter> implements OrderDeleteApplyContract.View {

    private EditText mOrderNoEt;
    private EditText mReasonEt;

    @Override
    protected void initPresenter() {
        mPresenter = new DeleteOrderApplyPresenter(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.order_activity_order_delete_apply;
    }

    @Override
    protected void initView() {
        setToolbarTitle("删单申请");
        mOrderNoEt = findViewById(R.id.order_delete_apply_orderNo_et);
        mReasonEt = findViewById(R.id.order_delete_apply_reason_et);
    }

    @Override
    protected void initEvent() {
        // The order number is trimmed before lookup, matching the trimmed number later sent in the
        // request, so stray spaces cannot make the two differ.
        findViewById(R.id.order_delete_apply_search_btn).setOnClickListener(v ->
                mPresenter.selectOrderHdrByOrderNo(mOrderNoEt.getText().toString().trim()));
        findViewById(R.id.order_delete_apply_submit_btn).setOnClickListener(v -> mPresenter.ApplyOrderDeleteApply());
    }

    @Override
    public OrderDeleteApplyParam getOrderDeleteApplyParam() {
        OrderDeleteApplyParam param = new OrderDeleteApplyParam();
        param.setModule(OrderDeleteStatus.module);
        param.setOrderNo(mOrderNoEt.getText().toString().trim());
        // The reason is taken untrimmed, unlike the order number.
        param.setApplyReason(mReasonEt.getText().toString());
        return param;
    }

    @Override
    public void showOrderInfo(OrderDetailsBean bean) {
        ((TextView) findViewById(R.id.order_delete_apply_order_tv)).setText(orderInfo(bean));
    }

    /**
     * 运单摘要：发货人 → 收货人，货物 件数
     */
    static String orderInfo(OrderDetailsBean bean) {
        // A null bean gives the no-such-waybill text. Otherwise shipper A, consignee B, goods Box
        // and quantity 3 give "A → B", then "Box 3件" on the next line.
        return bean == null ? "无此运单" : bean.getShipper() + " → " + bean.getConsignee() + "\n"
                + bean.getItemDesc() + " " + bean.getItemQty() + "件";
    }
}
