/*
 * Maps department types to dictionary code strings. Each constant's toString returns its code, and
 * getDeptTypeCode turns a Chinese type label into that code.
 */
package com.prironor.main.modulebase.entity.dicts;

public enum DeptType {
    FLC("12001"),   // 分理处
    FBZX("12003"),  // 分拨中心
    FGS("12002"),   // 分公司
    DHZX("12004"),  // 到货中心
    ZGS("12005"),    // 总公司
    XLK("12006");   // 线路库

    private String depType;

    DeptType(String depType) {
        this.depType = depType;
    }

    @Override
    public String toString() {
        return depType;
    }

    /**
     * "全部" and any unknown label both give an empty string, and a null label throws
     * NullPointerException. FGS is "12002" although it is declared after FBZX. The lookup goes by
     * label, so declaration order does not matter.
     */
    public static String getDeptTypeCode(String deptType) {
        String deptTypeCode = "";
        switch (deptType) {
            case "全部":
                deptTypeCode = "";
                break;
            case "分理处":
                deptTypeCode = FLC.toString();
                break;
            case "分公司":
                deptTypeCode = FGS.toString();
                break;
            case "分拨中心":
                deptTypeCode = FBZX.toString();
                break;
            case "到货中心":
                deptTypeCode = DHZX.toString();
                break;
            case "总公司":
                deptTypeCode = ZGS.toString();
                break;
            case "线路库":
                deptTypeCode = XLK.toString();
                break;
        }
        return deptTypeCode;
    }
}
