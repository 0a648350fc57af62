/*
 * Links a sign-scan presenter with its View. The presenter fetches sign orders and signs by
 * delivery code, and the View supplies the query parameter and selected orders and plays sound
 * feedback.
 */
package com.prironor.main.modulearrivemanage.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.modulearrivemanage.entity.bean.SignOrderBean;
import com.prironor.main.modulearrivemanage.entity.param.QuerySignOrderParam;

import java.util.List;

public interface ScanSignContract {

    interface Presenter extends IBasePresenter<View> {
       void getSignOrderList();
       void Sign( String deliveryCode);
    }


    interface View extends IBaseView {

        QuerySignOrderParam getSignOrderParam();
        /**
         * orderItem is typed Object, so the receiver must cast it to whatever the caller passed
         * in.
         */
        void showSignOrderList(List<SignOrderBean> itemBeans,Object orderItem, int refreshType);
        List<String> selectSignOrderList();
        void playErrorSound();
        void playSuccess(String disp);
        void clearOrderBarNoEt();
        void refuseSignOrderList();
    }
}
