/*
 * Shows a waybill's tracking for the order number passed in the intent, in two switchable panes:
 * the route list and a details fragment. Each onResume fetches the route again. A successful load
 * stores the header in mOrderHdr and rebuilds the list adapter, and the add-route buttons do
 * nothing until that has happened. Tapping a piece row fetches that piece's own events and shows
 * them in a dialog. Which add buttons appear depends on two permission codes checked once in
 * initView.
 */
package com.prironor.main.moduleorder.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.entity.dicts.MenuPressionStatus;
import com.prironor.main.moduleorder.R;
import com.prironor.main.moduleorder.adapter.OrderAllRouteAdapter;
import com.prironor.main.moduleorder.api.OrderService;
import com.prironor.main.moduleorder.entity.bean.OrderBean;
import com.prironor.main.moduleorder.entity.bean.OrderMainRouteBean;
import com.prironor.main.moduleorder.ui.activity.OrderAddRouteActivity;
import com.prironor.main.moduleorder.ui.fragment.OrderDetailsFragment;

import java.util.List;

/**
 * 运单跟踪：运单轨迹（主单轨迹与子单）和运单详情两页；点子单看该子单的轨迹；有权限时可添加主单或子单轨迹
 */
@Route(path = "/order/OrderTrackActivity")
public class OrderTrackActivity extends BaseActivity<IBasePresenter> {

    private TextView mRouteTabTv;
    private TextView mDetailsTabTv;
    private View mRouteLa;
    private RecyclerView mRouteRv;
    private Button mAddOrderRouteBtn;
    private Button mAddSubunitRouteBtn;
    private String mOrderNo;
    /**
     * Null until a route load succeeds with both a header and an event list; addRoute reads its id
     * and item count.
     */
    private OrderMainRouteBean.OrderHdrBean mOrderHdr;

    @Override
    protected int initLayout() {
        return R.layout.order_activity_order_track;
    }

    /**
     * No presenter: requests are made directly and registered in compositeDisposable.
     */
    @Override
    protected void initPresenter() {
    }

    @Override
    protected void initView() {
        setToolbarTitle("运单跟踪");
        // Read once here and used for the route request, the details fragment and the add-route
        // intent.
        mOrderNo = getIntent().getStringExtra("orderNo");
        mRouteTabTv = findViewById(R.id.order_track_route_tab_tv);
        mDetailsTabTv = findViewById(R.id.order_track_details_tab_tv);
        mRouteLa = findViewById(R.id.order_track_route_la);
        mRouteRv = findViewById(R.id.order_track_route_rv);
        mAddOrderRouteBtn = findViewById(R.id.order_track_add_order_route_btn);
        mAddSubunitRouteBtn = findViewById(R.id.order_track_add_subunit_route_btn);
        mRouteRv.setLayoutManager(new LinearLayoutManager(this));
        PermissionAccess permissionAccess = new PermissionAccess(this);
        // When a permission is absent, the button is hidden with GONE rather than disabled. The
        // check runs only in initView.
        mAddOrderRouteBtn.setVisibility(permissionAccess.hasPermissionByCode(
                MenuPressionStatus.OrderRoute.MainRouteAdd) ? View.VISIBLE : View.GONE);
        mAddSubunitRouteBtn.setVisibility(permissionAccess.hasPermissionByCode(
                MenuPressionStatus.OrderRoute.DtlRouteAdd) ? View.VISIBLE : View.GONE);

        // 详情页：运单号以 OrderBean 类名为键交给详情 fragment
        OrderDetailsFragment details = new OrderDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putString(OrderBean.class.getName(), mOrderNo);
        details.setArguments(bundle);
        // After recreation the fragment manager restores the earlier fragment into this container.
        // Adding only when the container is empty avoids stacking a second copy; in that case the
        // new instance built above is simply dropped.
        if (getSupportFragmentManager().findFragmentById(R.id.order_track_details_fl) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.order_track_details_fl, details).commit();
        }
    }

    @Override
    protected void initEvent() {
        mRouteTabTv.setOnClickListener(v -> showRoute(true));
        mDetailsTabTv.setOnClickListener(v -> showRoute(false));
        // Flag "1" comes from the main-waybill button and "2" from the piece button; both go
        // through the same addRoute.
        mAddOrderRouteBtn.setOnClickListener(v -> addRoute("1"));
        mAddSubunitRouteBtn.setOnClickListener(v -> addRoute("2"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 返回本页时重新读取，新添加的轨迹随之显示
        getOrderRoute();
    }

    /**
     * Shows exactly one pane, either the route layout or the details container, never both.
     */
    private void showRoute(boolean route) {
        mRouteLa.setVisibility(route ? View.VISIBLE : View.GONE);
        findViewById(R.id.order_track_details_fl).setVisibility(route ? View.GONE : View.VISIBLE);
    }

    private void addRoute(String flag) {
        // Ignored until a route load has set the header, because its id and count are needed
        // below.
        if (mOrderHdr == null) return;
        Intent intent = new Intent(this, OrderAddRouteActivity.class);
        intent.putExtra("flag", flag);
        intent.putExtra("orderNo", mOrderNo);
        // The item count is sent as a string, so an itemQty of 5 becomes "5".
        intent.putExtra("orderCount", String.valueOf(mOrderHdr.getItemQty()));
        intent.putExtra("orderId", mOrderHdr.getOrderId());
        startActivity(intent);
    }

    private void getOrderRoute() {
        // A new request is added on every onResume. Each successful response replaces the whole
        // adapter.
        compositeDisposable.add(RetrofitUtil.init()
                .create(OrderService.class)
                .findFollowUpDtlByOrderNoV1(mOrderNo)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<OrderMainRouteBean>>(this) {
                    @Override
                    public void onNext(BaseResponse<OrderMainRouteBean> response) {
                        OrderMainRouteBean route = response.getRows();
                        // If the body, header or event list is missing, the previous adapter and
                        // header stay as they were.
                        if (route == null || route.getOrderHdr() == null || route.getEventRouteList() == null) {
                            return;
                        }
                        mOrderHdr = route.getOrderHdr();
                        OrderAllRouteAdapter adapter = new OrderAllRouteAdapter(getContext(), route);
                        // Only piece rows react. The click position is shifted back by the event
                        // count before indexing getData(); with 3 events, a click at position 4
                        // reads element 1.
                        adapter.setOnItemClickListener((view, pos, type) -> {
                            if (type == OrderAllRouteAdapter.TYPE_CHILD) {
                                showChildRoute(adapter.getData().get(pos - route.getEventRouteList().size()).getOrderBarNo());
                            }
                        });
                        mRouteRv.setAdapter(adapter);
                    }
                }));
    }

    private void showChildRoute(String orderBarNo) {
        compositeDisposable.add(RetrofitUtil.init()
                .create(OrderService.class)
                .getChildOrderRoute(orderBarNo)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<OrderMainRouteBean.EventRouteListBean>>>(this) {
                    @Override
                    public void onNext(BaseResponse<List<OrderMainRouteBean.EventRouteListBean>> response) {
                        List<OrderMainRouteBean.EventRouteListBean> events = response.getRows();
                        // A null list yields an empty array, so the dialog still opens, with just
                        // the piece number as its title.
                        String[] items = new String[events == null ? 0 : events.size()];
                        for (int i = 0; i < items.length; i++) {
                            OrderMainRouteBean.EventRouteListBean event = events.get(i);
                            // Each entry is two lines: the formatted time and node name, then the
                            // event log.
                            items[i] = DateUtil.formatLongDate(event.getEventTime()) + " " + event.getEventNodeValue()
                                    + "\n" + event.getEventLog();
                        }
                        // No item or button listener is set, so the dialog only displays the
                        // events.
                        new AlertDialog.Builder(getContext()).setTitle(orderBarNo).setItems(items, null)
                                .setPositiveButton("确定", null).show();
                    }
                }));
    }
}
