/*
 * Couples the wait-transfer screen with its presenter: getOrderOfWaitTransfer fetches the orders,
 * and the presenter delivers them through showWaitTransferList.
 */
package com.prironor.main.moduletransfersettle.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.moduletransfersettle.entity.OrderHdr;

import java.util.List;

/**
 * 转货管理：待转货运单
 */
public interface TransferSettleMainContract {

    interface View extends IBaseView {
        void showWaitTransferList(List<OrderHdr> orderHdrList);
    }

    interface Presenter extends IBasePresenter<View> {
        void getOrderOfWaitTransfer();
    }
}
