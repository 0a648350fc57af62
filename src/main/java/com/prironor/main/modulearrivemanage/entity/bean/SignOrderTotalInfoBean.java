/*
 * Holds a set of sign-order totals as a plain bean in which every value but one is a String, each
 * with a getter and setter, and no method computes or checks anything. Amounts, weight, volume,
 * declared value and the receipt count all stay text, so any sum or comparison needs parsing
 * first; itemQty is the only numeric field. Several fields are declared among the accessors near
 * the end, which changes nothing, since a field's position inside a Java class has no effect on
 * its use.
 */
package com.prironor.main.modulearrivemanage.entity.bean;

/**
 * Unlike ArriveSignItemBean, it neither implements Serializable nor carries annotations.
 */
public class SignOrderTotalInfoBean {

    private String amountTransfer;
    /**
     * itemQty is a primitive int, so it reads 0 when never set, while every String total reads
     * null.
     */
    private int itemQty; //数量
    /**
     * The amounts are text. Adding two of them, say "12.5" and "3", needs both parsed first, since
     * string concatenation would give "12.53".
     */
    private String totalAmount;
    private String amountXf;        //现付
    private String amountCcf;       //车辆费
    private String amountCodStuff;
    private String amountCod;       //到付

    private String amountTf;       //提付运费
    /**
     * amountOts1 to amountOts10 are ten separate String fields with no collection or index behind
     * them, so each is read through its own accessor.
     */
    private String amountOts6;
    private String amountOts7;
    private String amountOts8;
    private String amountOts9;
    private String amountBxf;      //保险费
    private String amountBzf;      //包装费
    private String amountDff;      //到付费
    /**
     * Though a count, hdCount is a String, unlike itemQty, so it must be parsed before use as a
     * number.
     */
    private String hdCount;         // 回单数
    private String amountOts10;
    /**
     * Weight, volume and declared value (itemKgs, itemCbm, itemPrice) are Strings here, while
     * ArriveSignItemBean holds the same-named values as doubles.
     */
    private String itemKgs;         //总重量
    /**
     * amountAlloc1 is declared here, while amountAlloc2 and amountAlloc3 are declared at the end
     * of the class; the three share nothing but their names.
     */
    private String amountAlloc1;
    private String amountCodFreight;

    /**
     * totalRev stands alone; no method derives it from the individual amounts.
     */
    private String totalRev;

    private String amountOts1;
    private String amountOts2;
    private String amountOts3;

    private String amountOts4;
    private String amountOts5;
    /**
     * Totals such as totalAmountXf and totalAmountKf sit beside amountXf and amountKf, and nothing
     * here keeps a total equal to any sum.
     */
    private String totalAmountXf;
    private String amountKf; //开发费

    private String amountShf;     //受货费

    private String totalAmountTf;    //提付运费总金额
    private String totalAmountKf;
    private String itemCbm;        //总体积
    private String itemPrice;        //声明价值
    private String amountFreight;   //运费

    private String amountJhf;   //交货费
    private String amountHdf;   //回单费


    public String getAmountTransfer() {
        return amountTransfer;
    }

    public void setAmountTransfer(String amountTransfer) {
        this.amountTransfer = amountTransfer;
    }

    /**
     * Returns the primitive count, which is 0 both when unset and when the total truly is zero.
     */
    public int getItemQty() {
        return itemQty;
    }

    public void setItemQty(int itemQty) {
        this.itemQty = itemQty;
    }

    public String getAmountXf() {
        return amountXf;
    }

    public void setAmountXf(String amountXf) {
        this.amountXf = amountXf;
    }

    public String getAmountCcf() {
        return amountCcf;
    }

    public void setAmountCcf(String amountCcf) {
        this.amountCcf = amountCcf;
    }

    public String getAmountCodStuff() {
        return amountCodStuff;
    }

    public void setAmountCodStuff(String amountCodStuff) {
        this.amountCodStuff = amountCodStuff;
    }

    public String getAmountCod() {
        return amountCod;
    }

    public void setAmountCod(String amountCod) {
        this.amountCod = amountCod;
    }

    public String getTotalAmountKf() {
        return totalAmountKf;
    }

    public void setTotalAmountKf(String totalAmountKf) {
        this.totalAmountKf = totalAmountKf;
    }

    public String getAmountTf() {
        return amountTf;
    }

    public void setAmountTf(String amountTf) {
        this.amountTf = amountTf;
    }

    public String getAmountOts6() {
        return amountOts6;
    }

    public void setAmountOts6(String amountOts6) {
        this.amountOts6 = amountOts6;
    }

    public String getAmountOts7() {
        return amountOts7;
    }

    public void setAmountOts7(String amountOts7) {
        this.amountOts7 = amountOts7;
    }

    public String getAmountOts8() {
        return amountOts8;
    }

    public void setAmountOts8(String amountOts8) {
        this.amountOts8 = amountOts8;
    }

    public String getAmountOts9() {
        return amountOts9;
    }

    public void setAmountOts9(String amountOts9) {
        this.amountOts9 = amountOts9;
    }

    public String getAmountBxf() {
        return amountBxf;
    }

    public void setAmountBxf(String amountBxf) {
        this.amountBxf = amountBxf;
    }

    public String getAmountBzf() {
        return amountBzf;
    }

    public void setAmountBzf(String amountBzf) {
        this.amountBzf = amountBzf;
    }

    public String getAmountDff() {
        return amountDff;
    }

    public void setAmountDff(String amountDff) {
        this.amountDff = amountDff;
    }

    public String getHdCount() {
        return hdCount;
    }

    public void setHdCount(String hdCount) {
        this.hdCount = hdCount;
    }

    public String getAmountOts10() {
        return amountOts10;
    }

    public void setAmountOts10(String amountOts10) {
        this.amountOts10 = amountOts10;
    }

    /**
     * Returned as stored text; no unit or number formatting is applied.
     */
    public String getItemKgs() {
        return itemKgs;
    }

    public void setItemKgs(String itemKgs) {
        this.itemKgs = itemKgs;
    }

    public String getAmountAlloc1() {
        return amountAlloc1;
    }

    public void setAmountAlloc1(String amountAlloc1) {
        this.amountAlloc1 = amountAlloc1;
    }

    public String getAmountCodFreight() {
        return amountCodFreight;
    }

    public void setAmountCodFreight(String amountCodFreight) {
        this.amountCodFreight = amountCodFreight;
    }

    public String getTotalRev() {
        return totalRev;
    }

    public void setTotalRev(String totalRev) {
        this.totalRev = totalRev;
    }

    public String getAmountOts1() {
        return amountOts1;
    }

    public void setAmountOts1(String amountOts1) {
        this.amountOts1 = amountOts1;
    }

    public String getAmountOts2() {
        return amountOts2;
    }

    public void setAmountOts2(String amountOts2) {
        this.amountOts2 = amountOts2;
    }

    public String getAmountOts3() {
        return amountOts3;
    }

    public void setAmountOts3(String amountOts3) {
        this.amountOts3 = amountOts3;
    }

    public String getAmountOts4() {
        return amountOts4;
    }

    public void setAmountOts4(String amountOts4) {
        this.amountOts4 = amountOts4;
    }

    public String getAmountOts5() {
        return amountOts5;
    }

    public void setAmountOts5(String amountOts5) {
        this.amountOts5 = amountOts5;
    }

    public String getTotalAmountXf() {
        return totalAmountXf;
    }

    public void setTotalAmountXf(String totalAmountXf) {
        this.totalAmountXf = totalAmountXf;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getAmountKf() {
        return amountKf;
    }

    public void setAmountKf(String amountKf) {
        this.amountKf = amountKf;
    }

    public String getAmountShf() {
        return amountShf;
    }

    public void setAmountShf(String amountShf) {
        this.amountShf = amountShf;
    }

    /**
     * Returns the stored text, or null if setTotalAmountTf was never called.
     */
    public String getTotalAmountTf() {
        return totalAmountTf;
    }

    public void setTotalAmountTf(String totalAmountTf) {
        this.totalAmountTf = totalAmountTf;
    }

    public String getItemCbm() {
        return itemCbm;
    }

    public void setItemCbm(String itemCbm) {
        this.itemCbm = itemCbm;
    }

    public String getItemPrice() {
        return itemPrice;
    }

    public void setItemPrice(String itemPrice) {
        this.itemPrice = itemPrice;
    }

    public String getAmountFreight() {
        return amountFreight;
    }

    public void setAmountFreight(String amountFreight) {
        this.amountFreight = amountFreight;
    }

    /**
     * Returns a field that is declared further down; Java resolves it wherever in the class the
     * declaration sits.
     */
    public String getTotalAmountXfyj() {
        return totalAmountXfyj;
    }

    public void setTotalAmountXfyj(String totalAmountXfyj) {
        this.totalAmountXfyj = totalAmountXfyj;
    }

    public String getAmountHdf() {
        return amountHdf;
    }

    public void setAmountHdf(String amountHdf) {
        this.amountHdf = amountHdf;
    }

    public String getTotalAmountHdf() {
        return totalAmountHdf;
    }

    public void setTotalAmountHdf(String totalAmountHdf) {
        this.totalAmountHdf = totalAmountHdf;
    }

    /**
     * Declared after its accessors; moving it beside the other totals would change nothing.
     */
    private String totalAmountHdf;  //回单费总金额

    private String totalAmountXfyj;  //现付快递费总金额

    public String getAmountJhf() {
        return amountJhf;
    }

    public void setAmountJhf(String amountJhf) {
        this.amountJhf = amountJhf;
    }

    public String getTotalAmountTfyj() {
        return totalAmountTfyj;
    }

    public void setTotalAmountTfyj(String totalAmountTfyj) {
        this.totalAmountTfyj = totalAmountTfyj;
    }

    private String totalAmountTfyj;   //提付快递费总金额

    /**
     * amountYj and its setter appear before the field they use, the same pattern as the other
     * late-declared fields.
     */
    public String getAmountYj() {
        return amountYj;
    }

    public void setAmountYj(String amountYj) {
        this.amountYj = amountYj;
    }

    private String amountYj;            //月结金额

    public String getAmountXfyj() {
        return amountXfyj;
    }

    public void setAmountXfyj(String amountXfyj) {
        this.amountXfyj = amountXfyj;
    }

    private String amountXfyj;            //现付快递费

    public String getAmountTfyj() {
        return amountTfyj;
    }

    public void setAmountTfyj(String amountTfyj) {
        this.amountTfyj = amountTfyj;
    }

    private String amountTfyj;            //提付快递费

    /**
     * The Alloc3 accessors come before Alloc2's; the order of members has no effect.
     */
    public String getAmountAlloc3() {
        return amountAlloc3;
    }

    public void setAmountAlloc3(String amountAlloc3) {
        this.amountAlloc3 = amountAlloc3;
    }

    public String getAmountAlloc2() {
        return amountAlloc2;
    }

    public void setAmountAlloc2(String amountAlloc2) {
        this.amountAlloc2 = amountAlloc2;
    }

    /**
     * Both stay null until their setters are called.
     */
    private String amountAlloc3;
    private String amountAlloc2;

}
