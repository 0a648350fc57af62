/*
 * Contract for the new top-up screen: the view shows accounts, a service fee and a payment dialog,
 * and it exposes the form, the pay channel and the AddOnLine flag for addPrCenterAccount to read.
 */
package com.prironor.tms.prepaymanage.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.modulebase.payment.PaymentBean;
import com.prironor.tms.prepaymanage.entity.bean.PrAccountInfo;
import com.prironor.tms.prepaymanage.entity.param.PrAccountCreditAddParam;

import java.util.List;

/**
 * @Description 营收新增充值
 */
public interface PrAccountCreditAddContract {

    interface View extends IBaseView {

        void showPrCenterAccount(List<PrAccountInfo> prAccountInfoList);

        void showPaymentDialog(PaymentBean paymentBean);

        void showServiceFeet(double serviceFee);

        PrAccountCreditAddParam getAccountCreditAddParam();

        boolean AddOnLine();

        String getPayChannel();

        void finish();
    }

    interface Presenter extends IBasePresenter<View> {

        void selectPrCenterAccountByCurrentCompanyId();

        /**
         * Takes the company id and the pay-order flag as arguments instead of reading them from
         * the view.
         */
        void queryServiceFeeWitchSaveFlag(String currentCompanyId, boolean payOrder);

        void addPrCenterAccount();
    }
}
