package com.prironor.main.moduledispatch.dispatchrefuse;

import com.prironor.main.moduledispatch.businessnew.ui.DispatchOrderRefuseActivity;

/**
 * 派送确认的拒收：与派送签收的拒签是同一界面（传入 orderId、deliveryId，交回 orderId）
 */
public class DispatchRefuseActivity extends DispatchOrderRefuseActivity {
}
