/*
 * Contract for reprinting an order. The view exposes which of the customer, stub and label outputs
 * are selected, a total quantity, a label start and end index, and the chosen bar numbers. The
 * presenter loads bar numbers for an order, sorts them given fillComm, and prints.
 */
package com.prironor.main.moduleorder.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;

import java.util.List;

public interface OrderReprintContract {

    interface View extends IBaseView {
        String getOrderNo();
        boolean isSelectCustomer();
        boolean isSelectStub();
        boolean isSelectHdLabel();
        int getTotalQty();
        int lableStartIndex();
        int lableEndIndex();
        List<String> getSelectOrderBarNoList();
        void showOrderBarNoList(List<String> orderBarNoList);
    }

    interface Presenter extends IBasePresenter<View>{
        void getOrderDtlList(String orderNo);
        void sortOrderBarNoList(String fillComm, List<String> orderBarNoList);
        void print(String orderNo);
    }
}
