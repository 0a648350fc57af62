/*
 * MVP contract for signing orders in a batch. The view shows the loaded orders and builds one
 * sign-in param for each chosen order. The presenter loads orders by ids and submits the signing.
 */
package com.prironor.main.modulecustomersign.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.modulecustomersign.entity.bean.SignOrderBean;
import com.prironor.main.modulecustomersign.entity.param.AddSignOrderParam;

import java.util.List;

/**
 * 批量签收
 */
public interface CustomerSignOrderBarContract {

    interface View extends IBaseView {
        /**
         * Receives the loaded rows; the activity shown treats null as an empty list.
         */
        void showSignOrderList(List<SignOrderBean> signOrderList);

        /**
         * 要签收的运单，签收人姓名填在 signinPic
         */
        List<AddSignOrderParam> getListSignOrderParams();
    }

    interface Presenter extends IBasePresenter<View> {
        void selectOrderHdrByIds(String ids);

        /**
         * isPrint comes from the print checkbox in the activity shown.
         */
        void signGroup(boolean isPrint);
    }
}
