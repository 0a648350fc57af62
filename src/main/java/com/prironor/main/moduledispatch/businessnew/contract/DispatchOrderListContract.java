/*
 * Pairs a view and presenter for a courier's delivery task list. The presenter reads the query
 * parameters from the view, loads dispatchers and pending delivery lines, and confirms sign-off
 * with or without a signature image. It also prints labels and starts navigation for a delivery
 * line. Results come back through the view's show methods, and afterConfirmSigninOption follows a
 * sign-off.
 */
package com.prironor.main.moduledispatch.businessnew.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.moduledispatch.businessnew.entity.bean.DeliveryDtlListBean;
import com.prironor.main.moduledispatch.businessnew.entity.param.DeliveryOrderQueryParam;
import com.prironor.main.moduledispatch.entity.bean.DispatcherBean;

import java.util.List;

public interface DispatchOrderListContract {

    interface View extends IBaseView {

        /**
         * 运单待配送运单查询参数
         *
         * @return
         */
        DeliveryOrderQueryParam getDeliveryOrderQueryParam();

        //显示待配送列表
        void showDispatchTaskOrderData(List<DeliveryDtlListBean> deliveryDtl);

        //签收之后刷新界面
        void afterConfirmSigninOption(String result);

        /**
         * Receives the dispatcher list loaded by getDispatcherData.
         */
        void showDispatcherData(List<DispatcherBean> dispatcherBeanList);

    }

    interface Presenter extends IBasePresenter<View> {

        /**
         * 获取配送员数据
         */
        void getDispatcherData();

        //查询待配送运单列表
        void queryDispatchTaskOrderData(String localProvideCode, int pageSize, int pageNum);

        /**
         * 运单出货后调用：确认已签收、填写签收图像
         *
         * @param orderId      运单号
         * @param deliveryId   配送单号
         * @param signatureUrl 签收图像URL
         */
        void confirmSigninAndSignatureUrl(String orderId, String deliveryId, String signatureUrl);

        /**
         * Takes the full sign-off details, status, confirmation form, signature URL and remark,
         * unlike confirmSigninAndSignatureUrl, which carries only the signature URL.
         */
        void confirmSignin(String orderId, String deliveryId, String signinStatus, String confirmForm,
                           String signatureUrl, String remark);

        // 打印面单
        void printDiscpath(String disPath, boolean isInstorage);

        // 导航
        void navigation(DeliveryDtlListBean deliveryDtlBean);

        /**
         * Takes no arguments, so its filters come from getDeliveryOrderQueryParam on the view.
         */
        void queryDeliveryOrderList();
    }

}
