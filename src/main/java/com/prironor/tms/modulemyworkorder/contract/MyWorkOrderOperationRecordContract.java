/*
 * Contract for the tracking history screen: the presenter is given a work number rather than a
 * work id, and the view receives the resulting OperationRecordBean list through setTrackingList.
 */
package com.prironor.tms.modulemyworkorder.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.tms.modulemyworkorder.entity.bean.OperationRecordBean;

import java.util.List;

public interface MyWorkOrderOperationRecordContract {

    interface View extends IBaseView{

        void setTrackingList(List<OperationRecordBean> list);
    }

    interface Presenter extends IBasePresenter<View> {

        void selectWorkOrderTrackingListByWorkNo(String workNo);
    }
}
