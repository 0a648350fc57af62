/*
 * Maps each payment method to its numeric dictionary code string, and each constant's toString
 * returns that code. getAmountFreightTypeCode turns a Chinese label into a code, and
 * amountFreightTypeByCode turns a code back into a label. The two lookups are written separately,
 * so a new constant needs a case in both.
 */
package com.prironor.main.modulebase.entity.dicts;

public enum AmountFreightType {
    TF("10301"),    // 提付
    XF("10302"),    // 现付
    XFYJ("10303"),  // 现付月结
    TFYJ("10304"),  // 提付月结
    HDF("10305"),   // 回单付
    KF("10306"),     // 扣付
    SFF("10307");    // 双方付

    /**
     * toString returns this code, so both lookups compare against the code and not against the
     * enum name.
     */
    private String amountFreightPt;

    AmountFreightType(String amountFreightPt) {
        this.amountFreightPt = amountFreightPt;
    }

    @Override
    public String toString() {
        return amountFreightPt;
    }

    /**
     * "全部" and any label not in the switch both give an empty string. A null label throws
     * NullPointerException, because a String switch calls hashCode on it. "是" and "否" map one way
     * only: "是" gives "10302", but "10302" maps back to "现付".
     */
    public static String getAmountFreightTypeCode(String amountFreightPt) {
        String amountFreightTypeCode = "";
        switch (amountFreightPt) {
            case "全部":
                amountFreightTypeCode = "";
                break;
            case "提付":
                amountFreightTypeCode = TF.toString();
                break;
            case "现付":
                amountFreightTypeCode = XF.toString();
                break;
            case "现付月结":
                amountFreightTypeCode = XFYJ.toString();
                break;
            case "提付月结":
                amountFreightTypeCode = TFYJ.toString();
                break;
            case "回单付":
                amountFreightTypeCode = HDF.toString();
                break;
            case "扣付":
                amountFreightTypeCode = KF.toString();
                break;
            case "双方付":
                amountFreightTypeCode = SFF.toString();
                break;
            // 是/否 分别对应现付/提付
            case "是":
                amountFreightTypeCode = XF.toString();
                break;
            case "否":
                amountFreightTypeCode = TF.toString();
                break;
        }
        return amountFreightTypeCode;
    }

    /**
     * code must not be null, because equals is called on it. An unknown code such as "10399"
     * returns "未定义的付款方式".
     */
    public static String amountFreightTypeByCode(String code) {
        String show = "未定义的付款方式";
        if(code.equals(TF.toString())) {
            show = "提付";
        } else if(code.equals(XF.toString())) {
            show = "现付";
        } else if(code.equals(XFYJ.toString())) {
            show = "现付月结";
        } else if(code.equals(TFYJ.toString())) {
            show = "提付月结";
        } else if(code.equals(HDF.toString())) {
            show = "回单付";
        } else if(code.equals(KF.toString())) {
            show = "扣付";
        } else if(code.equals(SFF.toString())) {
            show = "双方付";
        }
        return show;
    }
}
