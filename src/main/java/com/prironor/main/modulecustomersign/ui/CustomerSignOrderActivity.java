/*
 * Reads a query param and an order status from the starting Intent, tags the query with the
 * customer sign-in module and loads the matching orders through the presenter. Tapping a row flips
 * that order's selection flag, redraws the row and refreshes the counts. The sign button first
 * makes sure at least one row is ticked, then asks the presenter to sign, passing the print
 * checkbox state. getListSignOrderParams rebuilds the request list from the adapter data and the
 * two input fields on every call, so it reflects whatever is ticked and typed at that moment.
 */
package com.prironor.main.modulecustomersign.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulebase.entity.dicts.MenuPressionStatus;
import com.prironor.main.modulebase.entity.dicts.OrderStatus;
import com.prironor.main.modulecustomersign.R;
import com.prironor.main.modulecustomersign.adapter.CustomerSignOrderAdapter;
import com.prironor.main.modulecustomersign.contract.CustomerSignOrderBarContract;
import com.prironor.main.modulecustomersign.entity.bean.SignOrderBean;
import com.prironor.main.modulecustomersign.entity.param.AddSignOrderParam;
import com.prironor.main.modulecustomersign.entity.param.QuerySignOrderParam;
import com.prironor.main.modulecustomersign.presenter.CustomerSignOrderPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 签收查询结果：勾选运单，填签收人后批量签收
 */
public class CustomerSignOrderActivity extends BaseActivity<CustomerSignOrderPresenter>
        implements CustomerSignOrderBarContract.View {
    /**
     * Shows the total and selected counts, and is refreshed by showCount.
     */
    private TextView mCountTv;
    private EditText mSigninPicEt;
    private EditText mSigninIdcardEt;
    private CheckBox mPrintCb;
    private Button mSignBtn;
    private CustomerSignOrderAdapter mAdapter;

    @Override
    protected int initLayout() {
        return R.layout.customer_sign_activity_customer_sign_order;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new CustomerSignOrderPresenter(this);
    }

    @Override
    protected void initView() {
        setToolbarTitle("客户签收");
        mCountTv = findViewById(R.id.customerSignOrder_count_tv);
        mSigninPicEt = findViewById(R.id.customerSignOrder_signinPic_et);
        mSigninIdcardEt = findViewById(R.id.customerSignOrder_signinIdcard_et);
        mPrintCb = findViewById(R.id.customerSignOrder_print_cb);
        mSignBtn = findViewById(R.id.customerSignOrder_sign_btn);
        RecyclerView recyclerView = findViewById(R.id.customerSignOrder_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CustomerSignOrderAdapter(recyclerView);
        recyclerView.setAdapter(mAdapter);

        // 已签收的运单只查看，不再签收
        String status = getIntent().getStringExtra(OrderStatus.class.getName());
        // An Intent without this extra yields null, which never equals SIGNED, so the button stays
        // visible.
        mSignBtn.setVisibility(OrderStatus.SIGNED.toString().equals(status) ? View.GONE : View.VISIBLE);

        // The extra must be present: if it is missing, param is null and setModule below throws
        // NullPointerException.
        QuerySignOrderParam param = (QuerySignOrderParam) getIntent().getSerializableExtra(QuerySignOrderParam.class.getName());
        // Overwrites whatever module value the query screen put into the param.
        param.setModule(MenuPressionStatus.CUSTOMER_SIGNIN.toString());
        mPresenter.selectSignOrderList(param);
    }

    @Override
    protected void initEvent() {
        mAdapter.setOnRVItemClickListener((parent, itemView, position) -> {
            // The flag lives on the bean, so the change survives scrolling and is read later by
            // getListSignOrderParams.
            SignOrderBean bean = mAdapter.getItem(position);
            bean.setSelect(!bean.isSelect());
            // Redraws only this row so that its checkbox matches the new flag.
            mAdapter.notifyItemChanged(position);
            showCount();
        });
        mSignBtn.setOnClickListener(v -> {
            // Builds the whole param list just to test it for emptiness. The signer name field is
            // not checked here, so an empty name still goes through.
            if (getListSignOrderParams().isEmpty()) {
                ToastUtil.showToast("请选择要签收的运单");
                return;
            }
            // The print checkbox state is passed on as isPrint.
            mPresenter.signGroup(mPrintCb.isChecked());
        });
    }

    private void showCount() {
        // Scans every row on each call; for example, 10 rows with 3 ticked shows 共10票，已选3票.
        int selected = 0;
        for (SignOrderBean bean : mAdapter.getData()) {
            if (bean.isSelect()) {
                selected++;
            }
        }
        mCountTv.setText("共" + mAdapter.getItemCount() + "票，已选" + selected + "票");
    }

    @Override
    public void showSignOrderList(List<SignOrderBean> signOrderList) {
        // A null list is replaced by an empty one before it reaches the adapter, and the old rows
        // and their ticks are dropped.
        mAdapter.setData(signOrderList == null ? new ArrayList<>() : signOrderList);
        showCount();
        // Checked after setData, so the toast appears both when the server returns null and when
        // it returns no rows.
        if (mAdapter.getItemCount() == 0) {
            ToastUtil.showToast("没有符合条件的运单");
        }
    }

    /**
     * 每张勾选的运单一条签收记录，签收人、证件号取自输入框，签收件数为全部件数
     */
    @Override
    public List<AddSignOrderParam> getListSignOrderParams() {
        List<AddSignOrderParam> params = new ArrayList<>();
        // Read once per call, so every param in the batch shares the same signer and id number.
        String signinPic = mSigninPicEt.getText().toString().trim();
        String signinIdcard = mSigninIdcardEt.getText().toString().trim();
        for (SignOrderBean bean : mAdapter.getData()) {
            if (!bean.isSelect()) {
                continue;
            }
            AddSignOrderParam param = new AddSignOrderParam();
            param.setOrderId(bean.getOrderId());
            param.setOrderNo(bean.getOrderNo());
            param.setTotalQty(bean.getTotalQty());
            // For example, an order with totalQty "5" is also sent with signinQty "5".
            param.setSigninQty(bean.getTotalQty());
            param.setPrepayAmount(bean.getPrepayAmount());
            param.setSigninPic(signinPic);
            // An empty id number is never set, whereas signinPic is set even when it is empty.
            if (!TextUtils.isEmpty(signinIdcard)) {
                param.setSigninIdcard(signinIdcard);
            }
            // The params keep the adapter order of the ticked rows.
            params.add(param);
        }
        return params;
    }
}
