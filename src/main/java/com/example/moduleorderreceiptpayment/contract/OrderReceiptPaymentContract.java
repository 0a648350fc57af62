/*
 * Pairs the presenter and view of the receipt/payment screen. The presenter's query and add calls
 * take no arguments, so their inputs come from the view through getParam and getQueryParam.
 * Results return through showOrderList and refresh.
 */
package com.example.moduleorderreceiptpayment.contract;

import com.example.moduleorderreceiptpayment.entity.bean.OrderReceiptPaymentBean;
import com.example.moduleorderreceiptpayment.entity.param.OrderReceiptPaymentParam;
import com.example.moduleorderreceiptpayment.entity.param.OrderReceiptPaymentQueryParam;
import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;

import java.util.List;

/**
 * 其他往来对接 ---- Presenter接口
 * */
public interface OrderReceiptPaymentContract {


    /**
     * Each call reads its request data from the attached View at the time it runs.
     */
    interface Presenter extends IBasePresenter<View> {

        /**
         * 查询符合条件的运单信息
         */
        void selectArapData4SettleBySettleType();

        /**
         * 添加预结汇单和对接清款单
         */
        void addArapYjhd();

    }

    interface View extends IBaseView {

        /**
         * 查询符合条件的运单信息
         */
        void showOrderList(List<OrderReceiptPaymentBean> list);

        /** 刷新页面 */
        void refresh();

        /**
         * 获取请求数据
         */
        OrderReceiptPaymentParam getParam();


        /**
         * 获取请求实体类中的值
         */
        OrderReceiptPaymentQueryParam getQueryParam();

    }

}
