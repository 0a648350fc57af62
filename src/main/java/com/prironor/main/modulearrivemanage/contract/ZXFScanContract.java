/*
 * Declares one scan action taking an order number, with a View that shows the resulting
 * ZXFScanBean, plays success or error sounds and clears the order-number input.
 */
package com.prironor.main.modulearrivemanage.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.modulearrivemanage.entity.bean.ZXFScanBean;

public interface ZXFScanContract {

    interface Presenter extends IBasePresenter<View> {
       void zxfScan(String orderNo);
    }

    interface View extends IBaseView {
        void showOrderInfo(ZXFScanBean scanBean);
        void playSuccess();
        void playErrorSound();
        void clearOrderNoEt();
    }
}
