/*
 * Pairs the view and presenter for the outbound-ticket list: the view supplies the current query
 * parameter and receives each page of tickets with the total page count, and the presenter runs
 * the list query.
 */
package com.prironor.main.modulematerialmanage.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.modulematerialmanage.entity.bean.MaterialOutTicket;
import com.prironor.main.modulematerialmanage.entity.param.MaterialOutTicketParam;

import java.util.List;

public interface MaterialOutTicketListContract {

    interface View extends IBaseView{

        MaterialOutTicketParam getQueryParam();

        void refreshDate();

        void showOutTicketList(List<MaterialOutTicket> list, int totalPage);
    }

    interface Presenter extends IBasePresenter<View>{

        void selectSupplyOutTicketList();


    }
}
