/*
 * Pairs a presenter and a view for the allot scan screen. The view supplies the scan input and its
 * current rows. The presenter pushes lists back and reports results through sounds and by clearing
 * the input.
 */
package com.prironor.main.modulearrivemanage.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.modulearrivemanage.entity.bean.ArriveSignItemBean;
import com.prironor.main.modulearrivemanage.entity.param.AllotScanParam;
import com.prironor.main.modulebase.entity.bean.DepartmentBean;

import java.util.List;

/**
 * 分拨入库：扫描标签签收到选中的分拨部门。
 */
public interface ScanAllotContract {

    interface Presenter extends IBasePresenter<View> {
        /** 可选的分拨部门 */
        List<DepartmentBean> getAllocDeptNameList();

        /**
         * Results reach the view through showArriveSignItemList.
         */
        void getScanAllocList();

        void scanAllotSign();
    }

    interface View extends IBaseView {
        AllotScanParam getAllotScanParam();

        /**
         * total is passed with the list, so it can differ from itemBeanList.size().
         */
        void showArriveSignItemList(List<ArriveSignItemBean> itemBeanList, int total);

        List<ArriveSignItemBean> getArriveSignItemList();

        void playErrorSound();

        void playSuccess(String type);

        void clearOrderBarNoEt();
    }
}
