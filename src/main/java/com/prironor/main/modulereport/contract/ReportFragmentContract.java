package com.prironor.main.modulereport.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.modulereport.entity.bean.ReportMenuBean;

import java.util.List;

/**
 * Description:报表菜单
 */
public interface ReportFragmentContract {

    interface View extends IBaseView {
        /**
         * The reports the user holds a permission for, in menu order.
         */
        void showReportNameList(List<ReportMenuBean> reportMenuBeans);
    }

    interface Presenter extends IBasePresenter<View> {
        void getReportList();
    }
}
