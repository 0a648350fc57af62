/*
 * Holds dashboard figures as twelve string fields: a business volume, an order total with seven
 * order-stage counts, and three voyage counts, each behind a plain getter and setter.
 */
package com.prironor.main.modulemain.entity.bean;

public class KanBanBean {


    /**
     * businessVolume : 运单总数
     * orderCount : 运单分布合计
     * orderFbkc : 运单分布-发北仓
     * orderXlkc : 运单分布-卸漯河仓
     * orderDzkc : 运单分布-到郑州仓
     * orderDps : 运单分布-到派送
     * orderDzc : 运单分布-到中转
     * orderDqs : 运单分布-到签收
     * orderWjs : 运单分布-未接收
     * voyageFc : 航班分布-发出
     * voyageDc : 航班分布-到车
     * voyageZt : 航班分布-在途
     */

    private String businessVolume;
    /**
     * Nothing here ties orderCount to the seven order-stage fields. If they should add up, the
     * caller must compute or check that sum after parsing the strings.
     */
    private String orderCount;
    private String orderFbkc;
    private String orderXlkc;
    private String orderDzkc;
    private String orderDqs;
    private String orderDps;
    private String orderDzc;
    private String voyageFc;
    private String voyageDc;
    private String voyageZt;
    /**
     * Declared last, although the doc block lists it between the stage and voyage entries. Field
     * order carries no meaning for the accessors.
     */
    private String orderWjs;

    public String getBusinessVolume() {
        return businessVolume;
    }

    public void setBusinessVolume(String businessVolume) {
        this.businessVolume = businessVolume;
    }

    /**
     * Returns the raw text, or null if never set. No conversion happens, so a value like "12" must
     * be parsed before it is summed with the stage counts.
     */
    public String getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(String orderCount) {
        this.orderCount = orderCount;
    }

    public String getOrderFbkc() {
        return orderFbkc;
    }

    public void setOrderFbkc(String orderFbkc) {
        this.orderFbkc = orderFbkc;
    }

    public String getOrderXlkc() {
        return orderXlkc;
    }

    public void setOrderXlkc(String orderXlkc) {
        this.orderXlkc = orderXlkc;
    }

    public String getOrderDzkc() {
        return orderDzkc;
    }

    public void setOrderDzkc(String orderDzkc) {
        this.orderDzkc = orderDzkc;
    }

    public String getOrderDqs() {
        return orderDqs;
    }

    public void setOrderDqs(String orderDqs) {
        this.orderDqs = orderDqs;
    }

    public String getOrderDps() {
        return orderDps;
    }

    public void setOrderDps(String orderDps) {
        this.orderDps = orderDps;
    }

    public String getOrderDzc() {
        return orderDzc;
    }

    public void setOrderDzc(String orderDzc) {
        this.orderDzc = orderDzc;
    }

    public String getVoyageFc() {
        return voyageFc;
    }

    public void setVoyageFc(String voyageFc) {
        this.voyageFc = voyageFc;
    }

    public String getVoyageDc() {
        return voyageDc;
    }

    public void setVoyageDc(String voyageDc) {
        this.voyageDc = voyageDc;
    }

    public String getVoyageZt() {
        return voyageZt;
    }

    public void setVoyageZt(String voyageZt) {
        this.voyageZt = voyageZt;
    }

    public String getOrderWjs() {
        return orderWjs;
    }

    /**
     * Accepts any string without checks, as do all setters in this class.
     */
    public void setOrderWjs(String orderWjs) {
        this.orderWjs = orderWjs;
    }
}
