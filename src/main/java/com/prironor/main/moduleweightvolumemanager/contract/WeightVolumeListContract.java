/*
 * Contract for the weight and volume check list screen. The presenter pulls the query parameters
 * from the view and, after loading, hands back the rows together with a total count. The view can
 * also end its refreshing state and start a reload through refreshDate.
 */
package com.prironor.main.moduleweightvolumemanager.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.moduleweightvolumemanager.entity.bean.WeightVolumeBean;
import com.prironor.main.moduleweightvolumemanager.entity.param.WeightVolumeListParam;

import java.util.List;

public interface WeightVolumeListContract {
    interface View extends IBaseView {

        WeightVolumeListParam getWeightVolumeListParamQuery();

        void showDateList(List<WeightVolumeBean> beans, int total);

        void endRefreshing();

        void refreshDate();
    }

    interface Presenter extends IBasePresenter<View> {
        void selectWeightVolumeListList();
    }
}
