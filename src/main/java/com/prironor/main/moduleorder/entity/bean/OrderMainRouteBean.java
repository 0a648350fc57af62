/*
 * Models one waybill's route response: a header, the route events of the main waybill, and the
 * list of pieces. OrderTrackActivity reads it from findFollowUpDtlByOrderNoV1 and stops unless
 * both the header and the event list are present. The header's id and itemQty then feed the
 * add-route screen. EventRouteListBean is also the element type of the per-piece route list, so
 * the same fields describe events at both levels.
 */
package com.prironor.main.moduleorder.entity.bean;

import java.util.List;

/**
 * 运单轨迹：运单、主单轨迹、子单
 */
public class OrderMainRouteBean {

    private OrderHdrBean orderHdr;
    private List<EventRouteListBean> eventRouteList;
    private List<OrderDtlListBean> orderDtlList;

    public OrderHdrBean getOrderHdr() {
        return orderHdr;
    }

    public List<EventRouteListBean> getEventRouteList() {
        return eventRouteList;
    }

    public List<OrderDtlListBean> getOrderDtlList() {
        return orderDtlList;
    }

    public static class OrderHdrBean {

        private String orderId;
        private String orderNo;
        /**
         * Primitive int, so it defaults to 0 if never set. The track screen passes it on as a
         * string, so 5 becomes "5".
         */
        private int itemQty;
        private String orderStatusValue;

        public String getOrderId() {
            return orderId;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public int getItemQty() {
            return itemQty;
        }

        public String getOrderStatusValue() {
            return orderStatusValue;
        }
    }

    public static class EventRouteListBean {

        /**
         * Long timestamp, which the track screen formats with DateUtil.formatLongDate when it
         * lists a piece's route.
         */
        private long eventTime;
        private String deptName;
        private String userName;
        private String eventNodeValue;
        private String relationData1Value;
        private String eventLog;

        public long getEventTime() {
            return eventTime;
        }

        public String getDeptName() {
            return deptName;
        }

        public String getUserName() {
            return userName;
        }

        public String getEventNodeValue() {
            return eventNodeValue;
        }

        public String getRelationData1Value() {
            return relationData1Value;
        }

        public String getEventLog() {
            return eventLog;
        }
    }

    public static class OrderDtlListBean {

        private String orderBarNo;
        private String orderBarStatusValue;
        private String currentDeptName;

        public String getOrderBarNo() {
            return orderBarNo;
        }

        public String getOrderBarStatusValue() {
            return orderBarStatusValue;
        }

        public String getCurrentDeptName() {
            return currentDeptName;
        }
    }
}
