/*
 * Pairs the presenter and view of the stock-check list screen. The presenter pulls query
 * parameters from the view, requests the list, and pushes the rows and total back through
 * showStockCheckList. Finishing and creating a check also go through the presenter.
 */
package com.prironor.main.modulestock.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.modulestock.entity.StockCheckBean;
import com.prironor.main.modulestock.entity.param.StockCheckListParam;

import java.util.List;

public interface StockCheckListContract {
    /**
     * Implemented by StockCheckListPresenter, where a finished check triggers a fresh list request
     * and a created check opens the scan screen.
     */
    interface Presenter extends IBasePresenter<View> {

        /**
         * 获取盘点单列表
         */
        void getStockCheckList();

        /**
         * 结束盘点
         */
        void stockFinish(StockCheckBean stockCheckBean);

        /**
         * 创建盘点单
         * @param stockType     类型
         * @param lineDeptId    线路部门ID
         * @param lineDeptName  线路部门名称
         */
        void createStockCheck(String stockType, String lineDeptId, String lineDeptName);
    }

    /**
     * getStockCheckListParam must return a non-null object with a stock type set, because the
     * presenter reads it directly and stops with a toast when the type is empty.
     */
    interface View extends IBaseView {
        /**
         * 获取盘点单列表请求参数
         */
        StockCheckListParam getStockCheckListParam();

        /**
         * 展示盘点单列表
         */
        void showStockCheckList(List<StockCheckBean> stockCheckList, int total);
    }
}
