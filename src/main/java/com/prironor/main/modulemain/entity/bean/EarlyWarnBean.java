/*
 * Carries eighteen warning counters as string fields, each exposed through a plain getter and
 * setter with no parsing, defaults or checks. A caller fills it from a data source and reads
 * individual counters out. The doc block above preOrderCount describes all eighteen keys.
 */
package com.prironor.main.modulemain.entity.bean;

public class EarlyWarnBean {

    /**
     * psqsCount : 待派送货物
     * ztqsCount : 账套前缀是否为空
     * jfCount : 在途超24小时未签收
     * orderFreeCount : 订单自由字段为空
     * xlkrkCount : 卸车未入库运单
     * wdjjCount : 未兑接机单运单
     * zzqsCount : 组装前缀是否为空
     * yjhdMonitorAmount : 赔款
     * claimCount : 索赔
     * wdfcwrkCount : 未到长未入库运单
     * zkscCount : 在库上车待交接运单
     * psckCount : 派送出库未签收
     * zzckCount : 中转出库未签收
     * errorCount : 生产错误数量
     * preOrderCount : 订单预出待出运单
     * jdCount : 三期、六期准驾登记证过期时间检测
     * sdCount : 三期、六期准驾经营证过期时间检测
     * gdCount : 三期、六期准驾道路运输证过期时间检测
     */
    private String preOrderCount;
    /**
     * Declaration order differs from the order in the doc block above, so match entries by name,
     * not by position.
     */
    private String zzqsCount;
    private String jdCount;
    private String sdCount;
    private String psqsCount;
    private String orderFreeCount;
    private String ztqsCount;
    private String jfCount;
    private String xlkrkCount;
    private String zkscCount;
    /**
     * This is the only field named as an amount rather than a count, yet it is still stored as
     * text like the rest, so callers must parse it as a number themselves.
     */
    private String yjhdMonitorAmount;
    private String zzckCount;
    private String gdCount;
    private String wdfcwrkCount;
    private String claimCount;
    private String wdjjCount;
    private String errorCount;
    private String psckCount;

    /**
     * Returns the stored text as is. An unset counter comes back as null, not "0", so display code
     * must handle null before showing or parsing it.
     */
    public String getPreOrderCount() {
        return preOrderCount;
    }

    public void setPreOrderCount(String preOrderCount) {
        this.preOrderCount = preOrderCount;
    }

    public String getZzqsCount() {
        return zzqsCount;
    }

    public void setZzqsCount(String zzqsCount) {
        this.zzqsCount = zzqsCount;
    }

    /**
     * jdCount, sdCount and gdCount are three separate fields with no shared total here. A combined
     * figure has to be added up by the caller.
     */
    public String getJdCount() {
        return jdCount;
    }

    public void setJdCount(String jdCount) {
        this.jdCount = jdCount;
    }

    public String getSdCount() {
        return sdCount;
    }

    public void setSdCount(String sdCount) {
        this.sdCount = sdCount;
    }

    public String getPsqsCount() {
        return psqsCount;
    }

    public void setPsqsCount(String psqsCount) {
        this.psqsCount = psqsCount;
    }

    public String getOrderFreeCount() {
        return orderFreeCount;
    }

    public void setOrderFreeCount(String orderFreeCount) {
        this.orderFreeCount = orderFreeCount;
    }

    public String getZtqsCount() {
        return ztqsCount;
    }

    public void setZtqsCount(String ztqsCount) {
        this.ztqsCount = ztqsCount;
    }

    public String getJfCount() {
        return jfCount;
    }

    public void setJfCount(String jfCount) {
        this.jfCount = jfCount;
    }

    public String getXlkrkCount() {
        return xlkrkCount;
    }

    public void setXlkrkCount(String xlkrkCount) {
        this.xlkrkCount = xlkrkCount;
    }

    public String getZkscCount() {
        return zkscCount;
    }

    public void setZkscCount(String zkscCount) {
        this.zkscCount = zkscCount;
    }

    public String getYjhdMonitorAmount() {
        return yjhdMonitorAmount;
    }

    /**
     * Stores the text exactly as given, so a number with decimals keeps its original formatting
     * because nothing converts it.
     */
    public void setYjhdMonitorAmount(String yjhdMonitorAmount) {
        this.yjhdMonitorAmount = yjhdMonitorAmount;
    }

    public String getZzckCount() {
        return zzckCount;
    }

    public void setZzckCount(String zzckCount) {
        this.zzckCount = zzckCount;
    }

    public String getGdCount() {
        return gdCount;
    }

    public void setGdCount(String gdCount) {
        this.gdCount = gdCount;
    }

    public String getWdfcwrkCount() {
        return wdfcwrkCount;
    }

    public void setWdfcwrkCount(String wdfcwrkCount) {
        this.wdfcwrkCount = wdfcwrkCount;
    }

    public String getClaimCount() {
        return claimCount;
    }

    public void setClaimCount(String claimCount) {
        this.claimCount = claimCount;
    }

    public String getWdjjCount() {
        return wdjjCount;
    }

    public void setWdjjCount(String wdjjCount) {
        this.wdjjCount = wdjjCount;
    }

    /**
     * Like every setter here, this accepts any string, including null or non-numeric text, and
     * stores it without conversion.
     */
    public String getErrorCount() {
        return errorCount;
    }

    public void setErrorCount(String errorCount) {
        this.errorCount = errorCount;
    }

    public String getPsckCount() {
        return psckCount;
    }

    public void setPsckCount(String psckCount) {
        this.psckCount = psckCount;
    }
}
