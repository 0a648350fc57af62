/*
 * Carries the result of a load: the voyage's running totals plus a list of per-order lines. Totals
 * are doubles here, while VoyageLoadBean keeps totalFreight as text.
 */
package com.prironor.main.modulevoyageload.entity.bean;

import java.util.List;

/**
 * 装车结果：车次当前的总体积、总重量、总运费，以及本次装车涉及的运单。
 */
public class LoadResultBean {

    private double totalCbm;
    private double totalKgs;
    private double totalFreight;
    private List<OrderHdrInfoListBean> orderHdrInfoList;

    public double getTotalCbm() {
        return totalCbm;
    }

    public double getTotalKgs() {
        return totalKgs;
    }

    public double getTotalFreight() {
        return totalFreight;
    }

    public List<OrderHdrInfoListBean> getOrderHdrInfoList() {
        return orderHdrInfoList;
    }

    /**
     * One order touched by the load, with its item quantity, locally stocked quantity and quantity
     * already loaded, all read through getters only.
     */
    public static class OrderHdrInfoListBean {
        private String order_no;
        private String item_desc;
        private int item_qty;
        private int localQty;
        private int loadedQty;

        public String getOrder_no() {
            return order_no;
        }

        public String getItem_desc() {
            return item_desc;
        }

        public int getItem_qty() {
            return item_qty;
        }

        public int getLocalQty() {
            return localQty;
        }

        public int getLoadedQty() {
            return loadedQty;
        }
    }
}
