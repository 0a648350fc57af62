/*
 * MVP contract for the message list: the presenter's selectCompanyNoticeAll loads
 * CompanyMessageBean items that the view shows through showCompanyNoticeList.
 */
package com.prironor.main.modulemain.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.modulemain.entity.bean.CompanyMessageBean;

import java.util.List;

public interface MessageListContract {
    interface View extends IBaseView {
        void showCompanyNoticeList(List<CompanyMessageBean> list);
    }
    interface Presenter extends IBasePresenter<MessageListContract.View> {
        void selectCompanyNoticeAll();
    }
}
