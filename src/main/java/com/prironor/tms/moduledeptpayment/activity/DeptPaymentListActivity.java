/*
 * Read-only list of department payment records. During initView it reads a
 * SelectPaymentDeptHdrListParam from the launching Intent, converts it to a field map, posts it
 * once, and fills an inline adapter with the rows. Each row shows the paying department, an arrow
 * and the finance department, then the formatted amount, an audit label and the remark. There is
 * no presenter and no event wiring; the subscription goes into compositeDisposable.
 */
package com.prironor.tms.moduledeptpayment.activity;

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
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.tms.moduledeptpayment.R;
import com.prironor.tms.moduledeptpayment.api.DeptPaymentService;
import com.prironor.tms.moduledeptpayment.entity.bean.PaymentDeptHdrBean;
import com.prironor.tms.moduledeptpayment.entity.param.SelectPaymentDeptHdrListParam;

import java.util.List;

/**
 * 回款单列表：显示查询界面所给条件查到的回款单
 */
public class DeptPaymentListActivity extends BaseActivity<BasePresenter<IBaseView>> {

    /**
     * Anonymous adapter built in initView; onNext replaces its data.
     */
    private BGARecyclerViewAdapter<PaymentDeptHdrBean> mAdapter;

    @Override
    protected int initLayout() {
        return R.layout.activity_dept_payment_list;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initView() {
        setToolbarTitle("回款单");
        RecyclerView recyclerView = findViewById(R.id.deptPaymentList_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Declared inline because this screen is the adapter's only user.
        mAdapter = new BGARecyclerViewAdapter<PaymentDeptHdrBean>(recyclerView, R.layout.item_dept_payment_list) {
            @Override
            protected void fillData(BGAViewHolderHelper helper, int position, PaymentDeptHdrBean model) {
                helper.setText(R.id.deptPaymentItem_dept_tv, CommonUtil.judgmentTxtValue(model.getPaidDeptName())
                        + " → " + CommonUtil.judgmentTxtValue(model.getFinanceDeptName()));
                helper.setText(R.id.deptPaymentItem_amount_tv, CommonUtil.formartNum(model.getPaymentAmount()));
                // Only the exact string "1" counts as audited; null, "0" or anything else shows
                // the unaudited label.
                helper.setText(R.id.deptPaymentItem_audit_tv, "1".equals(model.getIsAudit()) ? "已审核" : "未审核");
                helper.setText(R.id.deptPaymentItem_remark_tv, CommonUtil.judgmentTxtValue(model.getRemark()));
            }
        };
        recyclerView.setAdapter(mAdapter);
        // The key is the param class's full name, so the launcher must store it under the same
        // key; if the extra is absent, param is null and goes to objectToMap as is.
        SelectPaymentDeptHdrListParam param = (SelectPaymentDeptHdrListParam) getIntent()
                .getSerializableExtra(SelectPaymentDeptHdrListParam.class.getName());
        // The adapter is assigned earlier in the same method, so it exists before any response can
        // arrive.
        compositeDisposable.add(RetrofitUtil.init().create(DeptPaymentService.class)
                .selectPaymentDeptHdrList(ConvertMapUtils.objectToMap(param))
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<PaymentDeptHdrBean>>>(this) {
                    @Override
                    public void onNext(BaseResponse<List<PaymentDeptHdrBean>> response) {
                        // An empty or null result shows the no-data toast.
                        if (response.getRows() == null || response.getRows().isEmpty()) {
                            ToastUtil.showToast("暂无数据");
                        }
                        // setData runs even when the result is empty or null.
                        mAdapter.setData(response.getRows());
                    }
                }));
    }

    @Override
    protected void initEvent() {

    }
}
