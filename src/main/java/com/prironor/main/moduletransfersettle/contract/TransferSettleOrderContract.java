/*
 * Couples the transfer-sign list screen with its presenter. getSignOrderList reads
 * getSignOrderParam and answers through showSignOrderList, or through endRefreshing on an error.
 * print reads getSelectSignOrder. unSign takes its ids as arguments and reports back through
 * afterCancelSignOption.
 */
package com.prironor.main.moduletransfersettle.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.modulecustomersign.entity.param.AddSignOrderParam;
import com.prironor.main.modulecustomersign.entity.param.QuerySignOrderParam;
import com.prironor.main.moduletransfersettle.entity.bean.TransferSignOrderBean;

import java.util.List;

/**
 * 转货签收列表
 */
public interface TransferSettleOrderContract {

    interface View extends IBaseView {
        /**
         * 查询条件，带当前页码
         */
        QuerySignOrderParam getSignOrderParam();

        /**
         * total is the count the server reports beside the rows.
         */
        void showSignOrderList(List<TransferSignOrderBean> transferSignOrderBeans, int total);

        /**
         * The presenter calls this when the list request fails, so the screen can stop refreshing.
         */
        void endRefreshing();

        /**
         * 要打印的运单
         */
        TransferSignOrderBean getSelectSignOrder();

        List<TransferSignOrderBean> getSignOrderList();

        void afterSignOption();

        void afterCancelSignOption();

        AddSignOrderParam getAddSignOrderParam();
    }

    interface Presenter extends IBasePresenter<View> {
        void getSignOrderList();

        void print();

        void unSign(String orderId, String signinId);
    }
}
