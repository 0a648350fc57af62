/*
 * Contract for the transfer receipt list. The presenter queries with the view's current conditions
 * and deletes by transfer id. The view shows a page with its total, stops refreshing, and drops a
 * deleted row by id.
 */
package com.prironor.tms.modulereceipt.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.tms.modulereceipt.entity.bean.TransferReceiptBean;
import com.prironor.tms.modulereceipt.entity.param.SelectTransferReceiptHdrParam;

import java.util.List;

/**
 * 回单发出列表
 */
public interface ReceiptSendListContract {

    interface Presenter extends IBasePresenter<View> {
        /**
         * 查询条件取自 View.selectReceiptHdrParam()
         */
        void getTransferReceiptList();

        void deleteTransferReceipt(String transferId);
    }

    interface View extends IBaseView {
        SelectTransferReceiptHdrParam selectReceiptHdrParam();

        void showReceiptList(List<TransferReceiptBean> beans, int total);

        void endRefreshing();

        /**
         * Lets one deleted row be removed without reloading the whole list.
         */
        void removeItemByTransferId(String transferId);
    }
}
