/*
 * Connects the voyage list screen with its presenter. The view holds the query conditions and the
 * selected voyage, and the presenter reads both back instead of taking them as arguments. Results
 * return through showVoyageLoadList for a normal load and through intentScanVoyage for barcode
 * lookups.
 */
package com.prironor.main.modulevoyageload.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.modulevoyageload.entity.bean.VoyageLoadBean;
import com.prironor.main.modulevoyageload.entity.param.SelectVoyageByConditions;

import java.util.List;

/**
 * 发车出库-车次列表。presenter 从 getSelectVoyageByConditions 取查询条件，从 getSelectVoyageLoad 取要删除的车次。
 */
public interface VoyageLoadListContract {

    interface Presenter extends IBasePresenter<View> {
        void getVoyageLoadList();

        void selectVoyageByBarcodeNo(String barcodeNo);

        void voyageDelete();

        void cancelDepartVoyage(String voyageId, String voyageNo);

        void editVoyageLockStatus(String voyageId, String voyageNo);

        void updateVogageLoadKgs(String voyageId, String beforeLoadKgs, String afterLoadKgs, String loadImgUrl);
    }

    interface View extends IBaseView {
        SelectVoyageByConditions getSelectVoyageByConditions();

        /**
         * Must return the voyage to delete before voyageDelete is called, because that method
         * takes no id.
         */
        VoyageLoadBean getSelectVoyageLoad();

        void showVoyageLoadList(List<VoyageLoadBean> voyageLoadBeanList, int total);

        void endRefreshing();

        void intentScanVoyage(List<VoyageLoadBean> voyageLoadBeanList);
    }
}
