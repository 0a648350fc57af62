/*
 * Pairs a presenter and a view for an arrival-sign screen. The presenter is bound to this View
 * through IBasePresenter<View>. The View supplies input through getters and receives voyage lists,
 * paged item lists, sound cues and refresh-end calls back.
 */
package com.prironor.main.modulearrivemanage.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.modulearrivemanage.entity.bean.ArriveSignItemBean;
import com.prironor.main.modulearrivemanage.entity.bean.ArriveVoyageBean;
import com.prironor.main.modulearrivemanage.entity.param.ArriveSignParam;

import java.util.List;

public interface ArriveSignContract {

    /**
     * Only getArriveVoyageList and selectVoyageByBarcodeNo take arguments. The other calls carry
     * none, so the presenter has to read what it needs from the View's getters.
     */
    interface Presenter extends IBasePresenter<View> {
        void getArriveVoyageList(String orderNo);

        void getOrderSignList();

        void arriveSign();

        void arriveFinish();

        void selectVoyageByBarcodeNo(String arrivalBarcodeNo);
    }

    interface View extends IBaseView {
        ArriveSignParam getArriveSignParam();

        List<ArriveSignItemBean> getArriveSignItemList();

        void setViewVoyage(List<ArriveVoyageBean> arrivedList);

        void showArriveSignItemList(List<ArriveSignItemBean> itemList, int pageIndex);

        void clearOrderBarNoEt();

        void playErrorSound(String errStr);

        void endRefresh();

        void playSuccess(String no);
    }
}
