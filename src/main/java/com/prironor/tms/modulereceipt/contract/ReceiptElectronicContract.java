/*
 * Pairs a presenter and a view for the electronic receipt screen. The view supplies query
 * conditions through selectQueryParam and receives rows plus a total count through showData. It
 * also exposes refresh, end-refresh and dialog-dismiss hooks.
 */
package com.prironor.tms.modulereceipt.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.tms.modulereceipt.entity.bean.ReceiptElectronicBean;
import com.prironor.tms.modulereceipt.entity.param.ReceiptElectronicParam;

import java.util.List;

public interface ReceiptElectronicContract {

    interface Presenter extends IBasePresenter<View> {

        void getDigitalOrderReceipt();
        /**
         * Same fields as ReceiptService.auditOrderReceipt, minus module.
         */
        void auditOrderReceipt(String orderId, String auditRemark, String auditStatus, String receiptOrderId);
        void removeOrderReceipt(String receiptOrderIds);
        void uploadingDigitalReceipt(String receiptOrderId, String receiptUrl);
    }

    interface View extends IBaseView {

        /**
         * 显示电子回单信息
         * @param list 数据
         * @param count 总条数
         */
        void showData(List<ReceiptElectronicBean> list, int count);

        /**
         * 查询条件
         */
        ReceiptElectronicParam selectQueryParam();

        /**
         * 刷新
         */
        void refresh();
        /**
         * 结束刷新
         */
        void endRefresh();
        /**
         * 销毁审核弹窗
         */
        void dismissAuditDialog();
        /**
         * 销毁上传弹窗
         */
        void dismissUpdateDialog();

    }
}
