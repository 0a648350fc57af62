/*
 * Contract for loading orders onto one voyage. Inputs live on the view: the loading parameter, the
 * full and selected item lists, the paging parameter, the current voyage and the confirm parameter
 * are all exposed as getters. Results go back through setters such as setVoyageLoadInfo,
 * showVoyageLoadingItemList and setViewVoyage. The view also owns feedback through the success and
 * error sounds, and exposes getCanLoad as a yes-or-no flag.
 */
package com.prironor.main.modulevoyageload.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.modulevoyageload.entity.bean.VoyageLoadBean;
import com.prironor.main.modulevoyageload.entity.bean.VoyageLoadingItemBean;
import com.prironor.main.modulevoyageload.entity.param.ConfirmVoyageParam;
import com.prironor.main.modulevoyageload.entity.param.OrderAndPackageForLoadParam;
import com.prironor.main.modulevoyageload.entity.param.VoyageLoadingParam;

import java.util.List;

/**
 * 装车扫描：一个车次的待配载、已配载运单，装车、卸载、发车、锁定。
 */
public interface VoyageLoadingContract {

    interface Presenter extends IBasePresenter<View> {
        void getVoyageLoadList(String discPlaceName);

        void getOrderAndPackageForLoad();

        void loadOrderToVoyage();

        /**
         * Unloading takes the row concerned, and the view has a matching remove(itemBean) for
         * dropping that row from its list.
         */
        void unloadOrderFromVoyage(VoyageLoadingItemBean itemBean);

        void confirmVoyage();

        void selectVoyageByBarcodeNo(String barcodeNo);

        void selectVoyageHdrByVoyageId(String voyageId);

        void editVoyageLockStatus(String voyageId);

        void confirmVoyageByDialog();
    }

    interface View extends IBaseView {
        boolean getCanLoad();

        void playErrorSound(String append);

        void playSuccess();

        VoyageLoadingParam getVoyageLoadingParam();

        List<VoyageLoadingItemBean> getLoadingItemList();

        List<VoyageLoadingItemBean> getSelectLoadingItemList();

        void clearOrderBarNoEt();

        void setVoyageLoadInfo(String cubic, String weight, String amountFreight);

        void showVoyageLoadingItemList(List<VoyageLoadingItemBean> itemBeans, int total);

        OrderAndPackageForLoadParam getOrderAndPackageForLoadParam();

        void setViewVoyage(List<VoyageLoadBean> voyageLoadBeans);

        void remove(VoyageLoadingItemBean itemBean);

        VoyageLoadBean getVoyageLoadBean();

        void dialogVoyageAdd(VoyageLoadBean voyageLoadBean);

        ConfirmVoyageParam getVoyageConfirm();
    }
}
