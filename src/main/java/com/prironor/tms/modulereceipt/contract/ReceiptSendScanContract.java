/*
 * Contract for loading receipts into a transfer. The presenter fetches details, loads or removes
 * receipts and sends the transfer. The view supplies the current transfer and shows the refreshed
 * details.
 */
package com.prironor.tms.modulereceipt.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.tms.modulereceipt.entity.bean.TransferDtlBean;
import com.prironor.tms.modulereceipt.entity.bean.TransferReceiptBean;

import java.util.List;

/**
 * 回单发出扫描：把回单配载进转理单、移除、发出
 */
public interface ReceiptSendScanContract {

    interface Presenter extends IBasePresenter<View> {
        void getTransferDtl(String transferId);

        /**
         * @param receiptOrderIds 回单ID，多个以逗号分隔
         */
        void loadReceiptDtl(String receiptOrderIds);

        /**
         * The number is passed along with the id so the confirmation can name the receipt.
         */
        void unLoadReceiptDtl(String receiptOrderId, String receiptOrderNo);

        void sendTransfer();
    }

    interface View extends IBaseView {
        TransferReceiptBean getTransferReceipt();

        void showTransferDtlList(List<TransferDtlBean> transferDtlBeanList);

        void endRefreshing();

        List<TransferDtlBean> getLocalDate();
    }
}
