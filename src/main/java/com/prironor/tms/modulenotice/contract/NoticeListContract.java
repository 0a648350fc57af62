/*
 * Ties the notice list view to its presenter. The presenter is asked for one page, and the view
 * receives that page's rows together with the server's total count.
 */
package com.prironor.tms.modulenotice.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.modulebase.entity.bean.CompanyNotice;

import java.util.List;

public interface NoticeListContract {
    interface View extends IBaseView {

        void showCompanyNoticeList(List<CompanyNotice> list, int total);
    }
    interface Presenter extends IBasePresenter<View> {

        void selectCompanyNoticeAll(int pageNum, int pageSize);
    }
}
