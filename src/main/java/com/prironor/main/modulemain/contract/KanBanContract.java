/*
 * MVP contract for the dashboard: the presenter's getdata fetches a KanBanBean and hands it to the
 * view's showData.
 */
package com.prironor.main.modulemain.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.modulemain.entity.bean.KanBanBean;

public interface KanBanContract {

    interface View extends IBaseView {
        void showData(KanBanBean kanban);
    }
    interface Presenter extends IBasePresenter<KanBanContract.View> {
        void getdata();
    }
}
