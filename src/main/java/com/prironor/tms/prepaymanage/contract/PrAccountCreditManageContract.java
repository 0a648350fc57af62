/*
 * Contract for the top-up records list: the presenter loads the list using the view's query param
 * and can audit or select a single record, while the view can show a payment dialog from a detail
 * bean, refresh its data and end a refresh.
 */
package com.prironor.tms.prepaymanage.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.tms.prepaymanage.entity.bean.PrAccountCreditBean;
import com.prironor.tms.prepaymanage.entity.bean.PrAccountCreditDtlBean;
import com.prironor.tms.prepaymanage.entity.param.PrAccountCreditQueryParam;

import java.util.List;

/**
 * @Description 营收账户充值管理Contract
 */
public interface PrAccountCreditManageContract {

    interface View extends IBaseView {

        void showPrAccountCreditList(List<PrAccountCreditBean> sheetBillList, int count);

        void showPaymentDialog(PrAccountCreditDtlBean detailBean);

        void endRefreshing();

        PrAccountCreditQueryParam getPrAccountCreditParam();

        void refreshDate();
    }

    interface Presenter extends IBasePresenter<View> {

        /**
         * Both per-record calls identify the record by its proSettleRecordId string.
         */
        void selectPrAccountCredit(String proSettleRecordId);

        void auditPrAccountCredit(String proSettleRecordId);

        void selectPrAccountCreditList();
    }
}
