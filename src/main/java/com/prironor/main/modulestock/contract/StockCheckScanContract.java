/*
 * Pairs the presenter and view of the scanning screen for a single stock check. The view supplies
 * the stock id and barcode. The presenter posts each scan and merges the returned order into the
 * view's current list. It then answers with a success or error sound.
 */
package com.prironor.main.modulestock.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.modulestock.entity.StockOrderBean;
import com.prironor.main.modulestock.entity.param.StockCheckScanParam;

import java.util.List;

public interface StockCheckScanContract {
    /**
     * Implemented by StockCheckScanPresenter. stockCheckScan reads its barcode from
     * getStockScanParam, while stockByOrderNo takes the barcode as an argument and only reads the
     * stock id from the view.
     */
    interface Presenter extends IBasePresenter<View> {

        /**
         * 获取盘点订单列表
         */
        void getStockOrderList(String stockId, int pageNum, int pageSize);

        /**
         * 单据盘库
         * @param orderBarNo    单据编号或标签号
         */
        void stockByOrderNo(String orderBarNo);

        /**
         * 盘点收件扫描
         */
        void stockCheckScan();

        /**
         * 结束盘点
         * @param stockId 盘点单ID
         */
        void stockFinish(String stockId);
    }

    /**
     * getStockOrderList must return a mutable list. After each successful scan the presenter
     * removes and inserts entries in that same list before passing it back to showStockOrderList.
     */
    interface View extends IBaseView {
        /**
         * 获取盘点订单列表
         */
        List<StockOrderBean> getStockOrderList();

        /**
         * 展示盘点订单列表
         */
        void showStockOrderList(List<StockOrderBean> list, int total);

        /**
         * 清空标签号
         */
        void clearOrderBarNo();

        /**
         * 获取盘点请求参数
         * stockId  盘点订单ID
         * orderBarNo 货物标签号
         */
        StockCheckScanParam getStockScanParam();

        /**
         * 扫描成功提示音
         */
        void playSuccess();

        /**
         * 扫描失败提示音
         */
        void playErrorSound();
    }
}
