/*
 * addOrderRoure takes no arguments, so the route data comes from the view's getOrderAddRouteParam,
 * and showOrderAddRoute is the view's callback for the added route.
 */
package com.prironor.main.moduleorder.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.moduleorder.entity.param.OrderAddRouteParam;

/**
 * 添加轨迹
 */
public interface OrderAddRouteContract {

    interface View extends IBaseView {
        void showOrderAddRoute();

        OrderAddRouteParam getOrderAddRouteParam();
    }

    interface Presenter extends IBasePresenter<View> {
        void addOrderRoure();
    }
}
