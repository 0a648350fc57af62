/*
 * Pairs the view and presenter for creating an outbound ticket and viewing one by id. The view
 * exposes the entered material rows and the header parameter, and it receives the material list,
 * ticket details and a success notice. The presenter offers the three matching actions.
 */
package com.prironor.main.modulematerialmanage.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.modulematerialmanage.entity.bean.MaterialBean;
import com.prironor.main.modulematerialmanage.entity.bean.OutTicketDetails;
import com.prironor.main.modulematerialmanage.entity.param.MaterialAddParam;
import com.prironor.main.modulematerialmanage.entity.param.OutTicketAddParam;

import java.util.List;

public interface MaterialOutTicketCreateContract {
    interface View extends IBaseView{

        List<MaterialAddParam> getMaterialAddList();

        OutTicketAddParam getAddParam();

        void showMaterialBeanList(List<MaterialBean> list);

        void showOutTicketDetails(OutTicketDetails param);

        void addOutTicketSuccess();
    }

    interface Presenter extends IBasePresenter<View>{

        void selectMaterialList();

        void addSupplyOutTicket();

        void selectMaterialOutTicketById(String Id);
    }
}
