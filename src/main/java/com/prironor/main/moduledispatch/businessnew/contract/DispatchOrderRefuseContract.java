/*
 * Pairs a view and presenter for refusing a delivery. The presenter loads refusal-type dictionary
 * entries for the view, then submits a refusal and calls afterRefuseOption.
 */
package com.prironor.main.moduledispatch.businessnew.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.modulebase.entity.bean.DictionaryBean;

import java.util.List;

public interface DispatchOrderRefuseContract {

    interface View extends IBaseView {
        void showRefuseTypeData(List<DictionaryBean> dataList);
        /**
         * Called after refuseDispatch completes.
         */
        void afterRefuseOption();
    }

    interface Presenter extends IBasePresenter<View> {
        void getRefuseDictionary();
        //拒绝配送
        void refuseDispatch(String deliveryId,String orderId,String reason,String refuseType,String remark);
    }

}
