package com.prironor.main.moduledispatch.dispatchplan.dispatchplanload;

import android.text.TextUtils;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.moduledispatch.R;
import com.prironor.main.moduledispatch.api.DispatchService;
import com.prironor.main.moduledispatch.businessnew.api.DispatchDict;
import com.prironor.main.moduledispatch.entity.bean.DispatchCarHistoryBean;
import com.prironor.main.moduledispatch.entity.bean.WaitDispatchListBean;

import java.util.List;

/**
 * 配送单装车：列出待出库（16301）配送单的运单，输入运单号装车
 */
public class DispatchPlanLoadActivity extends BaseActivity<BasePresenter> {

    private DispatchCarHistoryBean mDelivery;
    private EditText mOrderNoEt;
    private BGARecyclerViewAdapter<WaitDispatchListBean> mAdapter;

    @Override
    protected void initPresenter() {
        mDelivery = (DispatchCarHistoryBean) getIntent().getSerializableExtra(DispatchCarHistoryBean.class.getName());
    }

    @Override
    protected int initLayout() {
        return R.layout.dispatch_activity_plan_load;
    }

    @Override
    protected void initView() {
        setToolbarTitle("派车装车 " + mDelivery.getDeliveryNo());
        mOrderNoEt = findViewById(R.id.dispatch_planLoad_orderNo_et);
        RecyclerView recyclerView = findViewById(R.id.dispatch_planLoad_rcv);
        mAdapter = new BGARecyclerViewAdapter<WaitDispatchListBean>(recyclerView, R.layout.dispatch_item_plan_load) {
            @Override
            protected void fillData(BGAViewHolderHelper helper, int position, WaitDispatchListBean model) {
                helper.setText(R.id.item_planLoad_orderNo_tv, model.getOrderNo())
                        .setText(R.id.item_planLoad_consignee_tv, model.getConsignee())
                        .setText(R.id.item_planLoad_qty_tv, model.getLoadedQty() + "/" + model.getItemQty());
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        loadOrders();
    }

    @Override
    protected void initEvent() {
        findViewById(R.id.dispatch_planLoad_load_btn).setOnClickListener(v -> {
            String orderNo = mOrderNoEt.getText().toString().trim();
            if (TextUtils.isEmpty(orderNo)) return;
            compositeDisposable.add(RetrofitUtil.init().create(DispatchService.class)
                    .loadDeliveryMobile(mDelivery.getDeliveryId(), orderNo)
                    .compose(RxObservableUtil.rxHttp())
                    .subscribeWith(new BaseObserver<BaseResponse<Object>>(this) {
                        @Override
                        public void onNext(BaseResponse<Object> response) {
                            ToastUtil.showToast(response.getMsg());
                            mOrderNoEt.setText("");
                            loadOrders();
                        }
                    }));
        });
    }

    private void loadOrders() {
        compositeDisposable.add(RetrofitUtil.init().create(DispatchService.class)
                .selectDeliveryHdrList(mDelivery.getDeliveryId(), DispatchDict.module)
                .compose(RxObservableUtil.rxHttp())
                .subscribeWith(new BaseObserver<BaseResponse<List<WaitDispatchListBean>>>(this) {
                    @Override
                    public void onNext(BaseResponse<List<WaitDispatchListBean>> response) {
                        mAdapter.setData(response.getRows());
                    }
                }));
    }
}
