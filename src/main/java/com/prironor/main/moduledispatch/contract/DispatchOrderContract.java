package com.prironor.main.moduledispatch.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.moduledispatch.entity.bean.DispatchOrderBean;

/**
 * 派送运单详情：查询一票运单的签收信息，上传签收照片
 */
public interface DispatchOrderContract {

    interface View extends IBaseView {

        void setViewDispatchOrder(DispatchOrderBean dispatchOrderBean);
    }

    interface Presenter extends IBasePresenter<View> {

        void selectDispatchOrder(String deliveryId, String orderId);

        /**
         * @param fileIds 已上传文件的地址，逗号分隔
         */
        void uploadImage(String deliveryId, String orderId, String fileIds);
    }
}
