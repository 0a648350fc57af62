/*
 * Contract for a work-order list screen. Both query methods take no arguments, which leaves the
 * view's getMyWorkOrderQueryParam as the contract's only source of query criteria. Both query
 * methods report through the one showMyWorkOrderList, which has an extra int argument, and
 * finishing reports through completeSuc.
 */
package com.prironor.tms.modulemyworkorder.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.tms.modulemyworkorder.entity.bean.MyWorkOrderBean;
import com.prironor.tms.modulemyworkorder.entity.param.MyWorkOrderQueryParam;

import java.util.List;

public interface MyAcceptedContract {

    interface View extends IBaseView{

        MyWorkOrderQueryParam getMyWorkOrderQueryParam();

        void showMyWorkOrderList(List<MyWorkOrderBean> list,int type);

        void completeSuc();

    }

    interface Presenter extends IBasePresenter<View> {

        void selectWorkOrderByEmpId();

        void selectFollowWorkOrderByEmpId();

        void finishWorkOrder(String workId,String dealResult);

        void acceptWorkOrder(String workId);

    }
}
