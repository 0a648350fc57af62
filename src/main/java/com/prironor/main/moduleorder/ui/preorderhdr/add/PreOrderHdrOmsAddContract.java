/*
 * Defines the MVP contract for the pre-order screen. The view supplies request parameters and
 * shows the dept list, and the presenter fetches depts, computes standard freight, and adds or
 * modifies the pre-order.
 */
package com.prironor.main.moduleorder.ui.preorderhdr.add;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.modulebase.entity.bean.DeptListBean;
import com.prironor.main.moduleorder.entity.param.CalculateStandardFreightParam;
import com.prironor.main.moduleorder.entity.param.PreOrderHdrOmsAddParam;

import java.util.List;

public interface PreOrderHdrOmsAddContract {
    /**
     * The view builds both request objects from its fields and resets the form through cleanInfo.
     */
    interface View extends IBaseView{
        CalculateStandardFreightParam getCalculateStandardFreightParam();
        void showStandardFreight(String standardFreight);
        PreOrderHdrOmsAddParam getParam();
        void showDeptList(List<DeptListBean> list);
        void cleanInfo();
    }
    /**
     * Add and modify both take their data from the view's getParam.
     */
    interface Presenter extends IBasePresenter<View>{
        void calculateStandardFreight();
        void add();
        void selectDeptList();
        void modify();
    }
}
