/*
 * Pairs a presenter that loads labels with a view that supplies its waybill row and shows the
 * result.
 */
package com.prironor.main.modulearrivemanage.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.modulearrivemanage.entity.bean.ArriveSignItemBean;
import com.prironor.main.modulearrivemanage.entity.bean.SignOrderBarNoBean;

import java.util.List;

/**
 * 子单入库详情：一票运单在车次上的货物标签。
 */
public interface SignOrderBarNoContract {

    interface Presenter extends IBasePresenter<View> {
        /**
         * Data comes back through showSignOrderBarNoList.
         */
        void getSignOrderBarNoList();
    }

    interface View extends IBaseView {
        /** 打开本页的运单行 */
        ArriveSignItemBean getArriveSignItem();

        void showSignOrderBarNoList(List<SignOrderBarNoBean> list);
    }
}
