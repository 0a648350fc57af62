/*
 * Prepares the order query screen: it checks the search criteria the view collected and opens
 * OrderListActivity with them. It also looks up department names matching typed text. The
 * constructor passes the view's context, scan manager and receiver to BaseScanPresenter and keeps
 * the view and its context for these two methods.
 */
package com.prironor.main.moduleorder.presenter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.prironor.main.core.presenter.BaseScanPresenter;
import com.prironor.main.core.util.X;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.util.scan.ScanManager;
import com.prironor.main.modulebase.cache.DepartmentAccess;
import com.prironor.main.moduleorder.contract.OrderQueryContract;
import com.prironor.main.moduleorder.entity.bean.OrderBean;
import com.prironor.main.moduleorder.entity.param.OrderListParam;
import com.prironor.main.moduleorder.ui.OrderListActivity;

import java.util.List;

public class OrderQueryPresenter extends BaseScanPresenter<OrderQueryContract.View> implements OrderQueryContract.Presenter {

    private OrderQueryContract.View mView;
    private Context mContext;

    public OrderQueryPresenter(OrderQueryContract.View view, ScanManager scanManager, BroadcastReceiver receiver) {
        super(view.getContext(), scanManager, receiver);
        this.mView = view;
        this.mContext = mView.getContext();
    }

    @Override
    public void checkOrderListParam() {
        OrderListParam orderListParam = mView.getOrderListParam();
        // At least one of order number, reference number or start date must be set. For example,
        // number and date empty but reference "R1" passes, while all three empty shows the "please
        // select the billing date" toast.
        if (TextUtils.isEmpty(orderListParam.getOrderNo())
                && TextUtils.isEmpty(orderListParam.getOrderRefNo())
                && TextUtils.isEmpty(orderListParam.getOrderDateBgn())) {
            ToastUtil.showToast("请选择开票日期");
            return;
        }
        Intent intent = new Intent(mContext, OrderListActivity.class);
        Bundle bundle = new Bundle();
        // The parameter is stored under OrderBean's class name, so the receiving screen must read
        // it with that same key.
        bundle.putSerializable(OrderBean.class.getName(), orderListParam);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }

    @Override
    public void getDeptNameByQry(String qry) {
        // An empty query returns before the department lookup is made.
        if (TextUtils.isEmpty(qry)) {
            return;
        }
        List<String> names = new DepartmentAccess(X.app()).queryDeptNameByQry(qry);
        // A null or empty result leaves the view's current names unchanged.
        if (names != null && names.size() > 0) {
            mView.setViewBillDeptName(names);
        }
    }
}
