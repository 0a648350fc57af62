/*
 * Pairs a view and a presenter for the change-application screen, which covers both the
 * collected-payment change and the account change, each with an add and an edit action. The
 * presenter's add and edit methods take no arguments, so within this contract their input comes
 * only from the view's two parameter getters. Results come back through showCodEditInfo,
 * showOrderInfo and afterOperateSuccess.
 */
package com.prironor.main.modulecodinfochange.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.modulebase.entity.bean.OrderInfo;
import com.prironor.main.modulecodinfochange.entity.bean.CodBankEdit;
import com.prironor.main.modulecodinfochange.entity.param.AccountEditParam;
import com.prironor.main.modulecodinfochange.entity.param.AddCodEditParam;

/**
 * 代收款信息变更申请契约类
 */
public interface CodInfoChangeApplyContract {

    interface View extends IBaseView {
        /**
         * 获取代收款修改申请参数
         *
         * @return 代收款修改申请参数
         */
        public AddCodEditParam getAddCodEditParam();

        /**
         * 获取账号修改申请参数
         *
         * @return 账号修改申请参数
         */
        public AccountEditParam getAccountEditParam();

        /**
         * 显示修改单详细信息
         */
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
         * 添加编辑
         */
        public void addCodBankEdit();
        public void addAccountBankEdit();
        public void editCodBankEdit();
        public void editAccountBankEdit();
        /**
         * The only loading method that takes an id. showCodEditInfo is the view callback that
         * accepts the CodBankEdit it would display.
         */
        public void selectCodBankEditById(String applyId);
        public void selectOrderHdrByOrderNo(String orderNo);
    }
}
