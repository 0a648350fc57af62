package com.prironor.main.moduledispatch.dispatchconfirm;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.moduledispatch.entity.bean.DispatchConfirmListBean;

import java.util.List;

/**
 * Contract for the dispatch-confirm screen. The view only renders results and reacts to a finished
 * sign-in, while the presenter issues every query and sign-in request.
 */
public interface DispatchConfirmContract {

    interface View extends IBaseView {

        /**
         * 派件确认查询结果
         *
         * @param confirmListBeanList List
         */
        void showDispatchTaskOrderData(List<DispatchConfirmListBean.DeliveryDtlListBean> confirmListBeanList);

        /**
         * 派件确认完成后更新界面
         *
         * @param deliveryId
         */
        void afterConfirmSigninOption(String deliveryId);

    }

    /**
     * Queries are paged by pageNum and pageSize. Sign-in is offered either with typed signer
     * details or with a signature image.
     */
    interface Presenter extends IBasePresenter<View> {

        /**
         * 查询派件任务订单数据
         *
         * @param dispatchBarNo BarNo
         * @param pageNum       int
         * @param pageSize      int
         */
        void queryDispatchTaskOrderData(String dispatchBarNo, int pageNum, int pageSize);

        /**
         * 签收确认
         *
         * @param taskId        String
         * @param signinName    String
         * @param signinMobile  String
         * @param signinTime    String
         * @param signinRemarks String
         */
        void confirmSignin(String taskId, String signinName, String signinMobile, String signinTime, String signinRemarks);

        /**
         * 签名图片上传
         *
         * @param taskId         String
         * @param signinName     String
         * @param signatureImage String
         */
        void confirmSigninAndSignatureUrl(String taskId, String signinName, String signatureImage);

        /**
         * 导航
         *
         * @param taskOrderBean DispatchConfirmListBean.DeliveryDtlListBean
         */
        void navigation(DispatchConfirmListBean.DeliveryDtlListBean taskOrderBean);

        /**
         * No javadoc. The meaning of isDiscpath is left entirely to the implementing presenter.
         */
        void printDiscpath(String barNo, boolean isDiscpath);

    }
}
