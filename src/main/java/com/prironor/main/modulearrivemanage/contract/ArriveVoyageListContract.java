/*
 * Declares the presenter and view for a voyage-list screen. The presenter loads voyages, load
 * department names and barcode matches, and the View returns the current query parameters and
 * selected voyage while showing results.
 */
package com.prironor.main.modulearrivemanage.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.modulearrivemanage.entity.bean.ArriveVoyageBean;
import com.prironor.main.modulearrivemanage.entity.param.ArriveVoyageListParm;

import java.util.List;

public interface ArriveVoyageListContract {

    interface Presenter extends IBasePresenter<View> {
        void getLoadDeptNameByQry(String deptName);

        void getVoyageList();

        void selectVoyageByBarcodeNo(String arrivalBarcodeNo);

        void unSealArriveVoyage();
        void arriveVoyageConfirm();
    }

    interface View extends IBaseView {
        ArriveVoyageListParm getArriveVoyageList();
        /**
         * unSealArriveVoyage and arriveVoyageConfirm take no voyage argument; this getter is how
         * the View exposes the chosen voyage.
         */
        ArriveVoyageBean getSelectVoyage();

        void showVoyageLoadList(List<ArriveVoyageBean> itemBeans, int total);

        void setViewLoadDeptName(List<String> loadDetpNames);

        void endRefreshing();

        void intentScanVoyage(List<ArriveVoyageBean> voyageList);
    }
}
