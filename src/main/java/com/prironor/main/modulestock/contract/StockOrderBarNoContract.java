package com.prironor.main.modulestock.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.modulestock.entity.StockOrderBarNoBean;
import com.prironor.main.modulestock.entity.param.StockOrderBarNoParam;

import java.util.List;

/**
 * Contract between the label records screen of a counted order and its presenter.
 */
public interface StockOrderBarNoContract {
    interface Presenter extends IBasePresenter<View> {
        /**
         * 获取盘点子单明细
         */
        void getStockOrderBarNoList();
    }

    interface View extends IBaseView {
        /**
         * 展示盘点子单明细
         */
        void showStockOrderBarNoList(List<StockOrderBarNoBean> list, int total);

        /**
         * 获取盘点子单明细请求参数
         */
        StockOrderBarNoParam getStockOrderBarNoParam();
    }
}
