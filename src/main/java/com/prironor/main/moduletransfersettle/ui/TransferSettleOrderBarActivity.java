/*
 * Confirms the sign-off of the waybills passed in as a parcelable list, showing each one's
 * quantities and prepay amount along with their sum. Each row can open
 * TransferSettleExceptionSignActivity, with flag "1" for exception sign or flag "2" for photo
 * upload. The params that screen returns are kept in mIntentAddSignOrderParams, keyed by order id.
 * When the sign button asks the presenter to sign the group, getListSignOrderParams merges those
 * kept params with normal params, built from the entered signer name and ID card, for every other
 * waybill; afterSignOption then closes the screen.
 */
package com.prironor.main.moduletransfersettle.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.moduletransfersettle.R;
import com.prironor.main.moduletransfersettle.contract.TransferSettleOrderBarContract;
import com.prironor.main.moduletransfersettle.entity.bean.TransferSignOrderBean;
import com.prironor.main.modulecustomersign.entity.param.AddSignOrderParam;
import com.prironor.main.moduletransfersettle.presenter.TransferSettleOrderBarPresenter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 转货 签确认
 */
public class TransferSettleOrderBarActivity extends BaseActivity<TransferSettleOrderBarPresenter>
        implements TransferSettleOrderBarContract.View {
    private EditText mSignPersonNameEt;
    private EditText mSignPersonIDCardEt;
    private EditText mSignRemarkEt;
    private Button mSignBtn;

    private RecyclerView mSignRecycler;

    private BGARecyclerViewAdapter<TransferSignOrderBean> mAdapter;
    List<AddSignOrderParam> mAddSignOrderParams;
    AddSignOrderParam mIntentAddSignOrderParam;
    /**
     * LinkedHashMap keeps the order in which waybills first got a returned param; a second result
     * for the same order id replaces the param but keeps its place.
     */
    private final Map<Object, AddSignOrderParam> mIntentAddSignOrderParams = new LinkedHashMap<>();
    private TextView mTotalAmountTv;
    private double totalAmountYingShou = 0d;
    List<TransferSignOrderBean> signOrderBeans;
    TransferSignOrderBean mSingOrderBean;

    /**
     * Request codes that tell onActivityResult which row action a result belongs to.
     */
    public static final int SIGN = 400;
    public static final int ERROR_SIGN = 401;


    @Override
    protected void initPresenter() {
        mAddSignOrderParams = new ArrayList<>();
        mPresenter = new TransferSettleOrderBarPresenter(this);
        Intent intent = getIntent();
        if (intent != null) {
            // The list is read under the class name of TransferSignOrderBean, the key
            // TransferSettleOrderActivity writes it with.
            signOrderBeans = intent.getParcelableArrayListExtra(TransferSignOrderBean.class.getName());
        }
    }

    @Override
    protected int initLayout() {
        return R.layout.transfer_settle_activity_transfer_settle_order_bar;
    }

    @Override
    protected void initView() {
        setToolbarTitle("签收确认");
        mTotalAmountTv = findViewById(R.id.transfer_settle_orderBar_totalAmount_tv);
        mSignPersonNameEt = findViewById(R.id.transfer_settle_orderBar_signin_person_tv);
        mSignPersonIDCardEt = findViewById(R.id.transfer_settle_orderBar_signin_idCard_tv);
        mSignRemarkEt = findViewById(R.id.transfer_settle_orderBar_signin_remark_tv);
        mSignBtn = findViewById(R.id.transfer_settle_orderBar_signin_btn);
        mSignRecycler = findViewById(R.id.transfer_settle_orderBar_list_recycler);
        mAdapter = new BGARecyclerViewAdapter<TransferSignOrderBean>(mSignRecycler, R.layout.transfer_settle_item_order_bar_recycler) {
            @Override
            protected void fillData(BGAViewHolderHelper bgaViewHolderHelper, int i, TransferSignOrderBean transferSignOrderBean) {
                bgaViewHolderHelper.setText(R.id.item_sign_orderNum_tv, transferSignOrderBean.getOrderNo())
                        .setText(R.id.item_sign_order_signNum_tv, "" + transferSignOrderBean.getItemQty())
                        .setText(R.id.item_sign_order_exceptionNum_tv, "" + transferSignOrderBean.getErrorQty())
                        .setText(R.id.item_sign_order_totalAmount_tv, "" + transferSignOrderBean.getPrepayAmount())
                        .setText(R.id.item_sign_itemDesc_tv, transferSignOrderBean.getItemDesc());

                /* 异常签收 */
                bgaViewHolderHelper.getView(R.id.item_sign_exceptionSign_btn).setOnClickListener(v -> {
                    Intent exceptionSignIntent = new Intent(TransferSettleOrderBarActivity.this, TransferSettleExceptionSignActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("flag", "1");
                    // The lambda captures the row position, so the bean is looked up in
                    // signOrderBeans at that index when the button is clicked.
                    bundle.putSerializable(TransferSignOrderBean.class.getName(), signOrderBeans.get(i));
                    exceptionSignIntent.putExtras(bundle);
                    startActivityForResult(exceptionSignIntent, ERROR_SIGN);
                });
                bgaViewHolderHelper.getView(R.id.item_sign_upload_pic_btn).setOnClickListener(v -> {
                    Intent signIntent = new Intent(TransferSettleOrderBarActivity.this, TransferSettleExceptionSignActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("flag", "2");
                    bundle.putSerializable(TransferSignOrderBean.class.getName(), signOrderBeans.get(i));
                    signIntent.putExtras(bundle);
                    startActivityForResult(signIntent, SIGN);
                });
            }
        };
        mSignRecycler.setLayoutManager(new LinearLayoutManager(this));
        mSignRecycler.setAdapter(mAdapter);
    }

    @Override
    protected void initEvent() {
        // The total is summed once here from the beans as passed in; with prepay amounts of 10.0
        // and 5.5, the label reads 15.5.
        if (signOrderBeans != null) {
            for (int i = 0; i < signOrderBeans.size(); i++) {
                totalAmountYingShou += signOrderBeans.get(i).getPrepayAmount();
            }
            mTotalAmountTv.setText(String.valueOf(totalAmountYingShou));
            mAdapter.setData(signOrderBeans);
        }

        /*  签收 */
        mSignBtn.setOnClickListener(v -> {
            mPresenter.signGroup();
        });

    }

    @Override
    public void afterSignOption() {
        finish();
        ToastUtil.showToast("签收成功");
    }

    @Override
    public AddSignOrderParam getAddSignOrderParam() {
        return null;
    }

    @Override
    public List<AddSignOrderParam> getListSignOrderParams() {
        // 将选中、可签收的订单信息和操作人信息，返回给presenter的签收方法
        mAddSignOrderParams.clear();
        // 异常签收或上传图片签收的运单，按其界面交回的签收参数签收
        mAddSignOrderParams.addAll(mIntentAddSignOrderParams.values());
        // Every bean without a kept param gets a normal sign-in param of type "1". The same name
        // and ID card text fill both the signer and the proxy fields.
        int size = signOrderBeans.size();
        for (int i = 0; i < size; i++) {
            // 如果当前订单是已经异常签收后的订单，对其不再执行正常签收操作
            if (!mIntentAddSignOrderParams.containsKey(signOrderBeans.get(i).getOrderId())) {
                // 返回普通签收的签收参数
                AddSignOrderParam addSignOrderParam = new AddSignOrderParam();
                addSignOrderParam.setSigninPic(mSignPersonNameEt.getText().toString());     // 签收人姓名
                addSignOrderParam.setSigninIdcard(mSignPersonIDCardEt.getText().toString());// 签收人身份证
                addSignOrderParam.setSigninProxyPic(mSignPersonNameEt.getText().toString());     // 代签收者姓名
                addSignOrderParam.setSigninProxyIdcard(mSignPersonIDCardEt.getText().toString());// 代签收者身份证

                addSignOrderParam.setOrderId(signOrderBeans.get(i).getOrderId());    // 签收订单Id
                addSignOrderParam.setOrderNo(signOrderBeans.get(i).getOrderNo());    // 签收单号
                addSignOrderParam.setSigninType("1");
                // Quantities and amounts go out as strings by concatenation, so a total of 5
                // becomes "5" and a prepay amount of 12.5 becomes "12.5".
                addSignOrderParam.setTotalQty(signOrderBeans.get(i).getTotalQty() + "");       // 货物总件数
                addSignOrderParam.setSigninQty(signOrderBeans.get(i).getSigninQty() + "");       // 已签收件数

                addSignOrderParam.setPrepayAmount(signOrderBeans.get(i).getPrepayAmount() + "");
                addSignOrderParam.setPaidAmount(signOrderBeans.get(i).getPaidAmount() + "");

                mAddSignOrderParams.add(addSignOrderParam);
            }
        }

        // The returned list puts the kept params first, followed by the normal ones in list order.
        return mAddSignOrderParams;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An exception-sign result, matched to a waybill by order number, stores the returned
        // param and swaps in the returned bean, so that row moves to the end of the list.
        if (requestCode == ERROR_SIGN) {
            if (data != null && data.getExtras() != null) {
                Bundle bundle = data.getExtras();
                mIntentAddSignOrderParam = bundle.getParcelable(AddSignOrderParam.class.getName());
                mSingOrderBean = bundle.getParcelable(TransferSignOrderBean.class.getName());

                for (int i = 0; i < signOrderBeans.size(); i++) {
                    if (mIntentAddSignOrderParam.getOrderNo().equals(signOrderBeans.get(i).getOrderNo())) {
                        // Keyed by order id, so getListSignOrderParams skips building a normal
                        // param for this waybill.
                        mIntentAddSignOrderParams.put(mIntentAddSignOrderParam.getOrderId(), mIntentAddSignOrderParam);
                        signOrderBeans.remove(signOrderBeans.get(i));
                        signOrderBeans.add(mSingOrderBean);
                    }
                }
                mAdapter.notifyDataSetChanged();/*  异常签收后刷新item */
            }
        } else if (requestCode == SIGN) {
            // A photo-upload result only stores the returned param; the displayed bean stays as it
            // was.
            if (data != null && data.getExtras() != null) {
                Bundle bundle = data.getExtras();
                mIntentAddSignOrderParam = bundle.getParcelable(AddSignOrderParam.class.getName());
                mSingOrderBean = bundle.getParcelable(TransferSignOrderBean.class.getName());

                for (int i = 0; i < signOrderBeans.size(); i++) {
                    if (mIntentAddSignOrderParam.getOrderNo().equals(signOrderBeans.get(i).getOrderNo())) {
                        mIntentAddSignOrderParams.put(mIntentAddSignOrderParam.getOrderId(), mIntentAddSignOrderParam);
                    }
                }
                mAdapter.notifyDataSetChanged();/*  签收后刷新item */
            }
        }
    }
}
