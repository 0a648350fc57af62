package com.prironor.main.moduledispatch.businessnew.ui;

import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.SpinnerUtil;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulebase.entity.bean.DictionaryBean;
import com.prironor.main.moduledispatch.R;
import com.prironor.main.moduledispatch.businessnew.contract.DispatchOrderRefuseContract;
import com.prironor.main.moduledispatch.businessnew.presenter.DispatchOrderRefusePresenter;

import java.util.List;

/**
 * 拒签：选拒签类型、填原因后提交；成功后把 orderId 交回列表，列表移除该运单
 */
public class DispatchOrderRefuseActivity extends BaseActivity<DispatchOrderRefusePresenter>
        implements DispatchOrderRefuseContract.View {

    private Spinner mRefuseTypeSp;
    private EditText mRemarkEt;
    private Button mConfirmBtn;

    private String mOrderId;
    private String mOrderNo;
    private String mDeliveryId;

    @Override
    protected void initPresenter() {
        mOrderId = getIntent().getStringExtra("orderId");
        mOrderNo = getIntent().getStringExtra("orderNo");
        mDeliveryId = getIntent().getStringExtra("deliveryId");
        mPresenter = new DispatchOrderRefusePresenter(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.dispatch_activity_order_refuse;
    }

    @Override
    protected void initView() {
        setToolbarTitle("拒签");
        mRefuseTypeSp = findViewById(R.id.dispatch_orderRefuse_type_sp);
        mRemarkEt = findViewById(R.id.dispatch_orderRefuse_remark_et);
        mConfirmBtn = findViewById(R.id.dispatch_orderRefuse_confirm_btn);
        mPresenter.getRefuseDictionary();
    }

    @Override
    protected void initEvent() {
        mConfirmBtn.setOnClickListener(v -> {
            if (ViewUtil.isFastClick()) return;
            DictionaryBean type = (DictionaryBean) mRefuseTypeSp.getSelectedItem();
            if (type == null) {
                ToastUtil.showToast("请选择拒签类型");
                return;
            }
            mPresenter.refuseDispatch(mOrderId, mOrderNo, mDeliveryId, type.getDictionaryCode(),
                    mRemarkEt.getText().toString().trim());
        });
    }

    @Override
    public void showRefuseTypeData(List<DictionaryBean> dataList) {
        SpinnerUtil.initObjectSpinnerAdapter(mRefuseTypeSp, dataList, this);
    }

    @Override
    public void afterRefuseOption() {
        Intent intent = new Intent();
        intent.putExtra("orderId", mOrderId);
        setResult(RESULT_OK, intent);
        finish();
    }
}
