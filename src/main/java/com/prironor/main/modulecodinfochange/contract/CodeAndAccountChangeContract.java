/*
 * Contract for the screen that audits an application. The presenter approves an application by id,
 * returns one with a reject reason, loads one by id and looks up an order by order number. The
 * view receives the application, the order and a success message.
 */
package com.prironor.main.modulecodinfochange.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.modulebase.entity.bean.OrderInfo;
import com.prironor.main.modulecodinfochange.entity.bean.CodBankEdit;

/**
 * 代收款审核与修改
 */
public interface CodeAndAccountChangeContract {
    interface View extends IBaseView {

        /** 显示代收款详细信息*/
        public void showCodEditInfo(CodBankEdit codBankEdit);

        /**
         * 相应操作成功后的操作
         */
        public void afterOperateSuccess(String msg);

        /**
         * 显示货运单信息
         */
        public void showOrderInfo(OrderInfo orderInfo);


    }

    interface Presenter extends IBasePresenter<View> {
        /**
         * 审核代收款（信息）变更
         * @param applyId 修改申请ID
         */
        public void auditCodBankEdit(String applyId);

        /**
         * 退回代收款（信息）变更
         * @param applyId 修改申请ID
         * @param rejectReason 驳回原因
         */
        public void auditReturnCodBankEdit(String applyId, String rejectReason);

        /**
         * Unlike the audit and return methods above, this one only loads; showCodEditInfo is the
         * view callback that takes the loaded record.
         */
        public void selectCodBankEditById(String applyId);

        public void selectOrderHdrByOrderNo(String orderNo);
    }
}
