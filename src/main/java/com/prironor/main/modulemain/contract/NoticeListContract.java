/*
 * MVP contract for the notice list: the presenter loads CompanyNotice items of the given
 * noticeType and passes them to the view's showCompanyNoticeList.
 */
package com.prironor.main.modulemain.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.modulebase.entity.bean.CompanyNotice;

import java.util.List;

public interface NoticeListContract {
    interface View extends IBaseView {
        void showCompanyNoticeList(List<CompanyNotice> list);
    }
    interface Presenter extends IBasePresenter<NoticeListContract.View> {
        void selectCompanyNoticeAll(String noticeType);
    }
}
