/*
 * Contract for the withdrawal records list: the presenter holds the query, audit, reject and
 * delete actions, and can read filters from the view's getPrAccountCashQueryParam, while results
 * go back through showPrAccountCashList and endRefreshing.
 */
package com.prironor.tms.prepaymanage.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.tms.prepaymanage.entity.bean.PrAccountCash;
import com.prironor.tms.prepaymanage.entity.param.PrAccountCashQueryParam;

import java.util.List;

/**
 * 账户管理现金管理
 */
public interface PrAccountCashManageContract {

    interface View extends IBaseView {

        /**
         * totalCount travels separately from the list, so it need not equal the list's size.
         */
        void showPrAccountCashList(List<PrAccountCash> prAccountCashList, int totalCount);

        void endRefreshing();

        void refreshDate();

        PrAccountCashQueryParam getPrAccountCashQueryParam();
    }

    interface Presenter extends IBasePresenter<View> {

        void selectPrAccountCashList();

        void auditPrAccountCash(String sheetType);

        void rejectPrAccountCash(String sheetType, String isRealHandle);

        void deletePrAccountCash(String sheetType);
    }
}
