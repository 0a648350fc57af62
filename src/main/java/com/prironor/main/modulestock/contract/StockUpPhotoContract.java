/*
 * Contract of the stock photo screen: the presenter uploads an order's photos and remark, and the
 * view needs only IBaseView's methods.
 */
package com.prironor.main.modulestock.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.modulestock.entity.StockOrderBean;

import java.util.List;

/**
 * Contract between the stock photo screen and its presenter.
 */
public interface StockUpPhotoContract {
    interface Presenter extends IBasePresenter<View> {
        /**
         * 上传盘点订单照片及备注
         */
        void upPhoto(StockOrderBean stockOrderBean, List<String> filePaths);
    }

    interface View extends IBaseView {
    }
}
