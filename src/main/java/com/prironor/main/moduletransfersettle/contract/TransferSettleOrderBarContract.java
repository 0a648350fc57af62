/*
 * Couples the sign-confirmation screen with its presenter: signGroup sends the per-order
 * parameters from getListSignOrderParams in one request and then calls afterSignOption.
 */
package com.prironor.main.moduletransfersettle.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.modulecustomersign.entity.param.AddSignOrderParam;

import java.util.List;

/**
 * 转货签收确认
 */
public interface TransferSettleOrderBarContract {

    interface View extends IBaseView {
        void afterSignOption();

        AddSignOrderParam getAddSignOrderParam();

        /**
         * 要签收的运单及签收人信息
         */
        List<AddSignOrderParam> getListSignOrderParams();
    }

    interface Presenter extends IBasePresenter<View> {
        void signGroup();
    }
}
