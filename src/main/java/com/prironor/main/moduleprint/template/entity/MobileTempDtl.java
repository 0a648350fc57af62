/*
 * One element of a server mobile template, read-only. It gives the element's kind, position, size,
 * rotation, font and the field it prints. There are no setters, so every value comes from
 * deserialization.
 */
package com.prironor.main.moduleprint.template.entity;

/**
 * 移动端打印模板明细：一个打印框的类型、位置、尺寸（像素）、字体及打印字段
 */
public class MobileTempDtl {

    /** TITLE / TEXTA / IMAGE / BARCODE / COLUMN / RECT / LINE */
    private String printType;
    /** 条码字体，"QRCode" 为二维码 */
    private String fontFamily;
    /**
     * Position and size are doubles here, unlike the int point values in PrintTemplate.
     */
    private double xPosition;
    private double yPosition;
    private double printCodeWidth;
    private double printCodeHeight;
    private double wrapHeight;
    /**
     * Rotation is kept as an int, separate from the position and size doubles.
     */
    private int rotateRate;
    /** 打印字段 */
    private String printCode;
    private int fontSize;
    /**
     * isBold is an int flag, not a boolean.
     */
    private int isBold;
    private String tenantId;
    private String companyId;

    public String getPrintType() {
        return printType;
    }

    public String getFontFamily() {
        return fontFamily;
    }

    /**
     * The getter names getxPosition and getyPosition keep the field's lowercase first letter after
     * "get".
     */
    public double getxPosition() {
        return xPosition;
    }

    public double getyPosition() {
        return yPosition;
    }

    public double getPrintCodeWidth() {
        return printCodeWidth;
    }

    public double getPrintCodeHeight() {
        return printCodeHeight;
    }

    public double getWrapHeight() {
        return wrapHeight;
    }

    public int getRotateRate() {
        return rotateRate;
    }

    public String getPrintCode() {
        return printCode;
    }

    public int getFontSize() {
        return fontSize;
    }

    public int getIsBold() {
        return isBold;
    }

    public String getTenantId() {
        return tenantId;
    }

    public String getCompanyId() {
        return companyId;
    }
}
