/*
 * Defines the string codes shared by template storage and conversion, in three nested constant
 * groups. NoteType codes become the note_type key for stored template rows. PaperType tells label
 * stock from plain paper. PrintType names the kind of element drawn. PrintTemplateUtils maps
 * incoming template type codes onto NoteType values and mobile element types onto PrintType
 * values. Some NoteType values look like incoming type codes: "11019" is LABEL_HK_RETURN here, but
 * an incoming "11019" is mapped to LABEL. So keep the app's own codes and the incoming codes
 * apart.
 */
package com.prironor.main.moduleprint.template;

/**
 * Holds constants only. The values are matched with equals or as switch case labels, so changing a
 * string changes which stored rows and which incoming data match it.
 */
public class TemplateConfig {

    /**
     * 运单录入及运单自定义打印模板
     */
    public static class NoteType {
        /** 未知 */
        public static final String NONE = "110";
        /** 标签打印 */
        public static final String LABEL = "11002";
        /** 委托书打印 */
        public static final String CUSTOMER = "11003";
        /** 委托书(热敏)打印 */
        public static final String CUSTOMER_PAPER = "11013";
        /** 托运单打印 */
        public static final String STUB = "11004";
        /** 托运单(热敏)打印 */
        public static final String STUB_PAPER = "11014";
        /** 交货单打印 */
        public static final String DELIVERY = "11006";
        /** 交货单(热敏)打印 */
        public static final String DELIVERY_PAPER = "11015";
        /** 交货联单打印 */
        public static final String DELIVERY_STUB = "11007";
        /** 交货联单(热敏)打印 */
        public static final String DELIVERY_STUB_PAPER = "11016";
        /** 行包（货易达）标签 */
        public static final String LABEL_HD = "11008";
        /** 行包（货易达，返程）标签 */
        public static final String LABEL_HD_RETURN = "11017";
        /** 行包（货通）标签 */
        public static final String LABEL_HK = "11018";
        /** 行包（货通，返程）标签 */
        public static final String LABEL_HK_RETURN = "11019";
        /** 运输标签打印 */
        public static final String TRANSPORT_LABEL = "11009";
        /** 运输标签打印 */
        public static final String VOYAGE = "11010";
        /** 班次运输标签打印 */
        public static final String LABEL_MAIN = "11011";
        /** 理货清单打印 */
        public static final String VOYAGE_LIST = "11005";
    }

    /**
     * 标签类型
     */
    public static class PaperType {
        /** 标签 */
        public static final String LABLE = "lable";
        /** 纸 */
        public static final String PAPER = "paper";
    }

    /**
     * 打印类型
     */
    public static class PrintType{
        /** 文本 */
        public static final String TEXT = "text";
        /** 图片 */
        public static final String BITMAP = "bitmap";
        /** 条码128 */
        public static final String BARCODE128 = "barcode128";
        /** 二维码 */
        public static final String QRCODE = "qrcode";
        /** 线 */
        public static final String LINE = "line";
        /** table */
        public static final String TABLE = "table";
        /** 多字段 */
        public static final String COLUMN = "column";
        /** 列表 */
        public static final String LIST = "list";
    }
}
