/*
 * Pairs a view and presenter that fetch the tracking entries of one work order by workNo and hand
 * the resulting list to setTrackingList.
 */
package com.prironor.tms.moduleworkordermanager.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.tms.moduleworkordermanager.entity.bean.OperationRecordBean;

import java.util.List;

public interface WorkOrderOperationRecordContract {

    interface View extends IBaseView {

        void setTrackingList(List<OperationRecordBean> list);
    }

    interface Presenter extends IBasePresenter<View> {

        void selectWorkOrderTrackingListByWorkNo(String workNo);
    }
}
