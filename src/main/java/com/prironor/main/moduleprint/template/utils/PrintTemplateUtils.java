/*
 * Converts template data fetched from the server into PrintTemplate rows for the local table.
 * getPrintTemplateInfo unpacks the JSON element lists inside PrintTemplateBean objects.
 * mobileTempToPrintTemplate walks each BaseTemplate's detail list and maps its type code to a note
 * type. It builds one NoteConfig holding paper size and paper type, then derives every field of
 * each element. Print type is set first, then rotation, then the fields that read both of them.
 * Positions and most sizes are scaled down by 5 from the mobile layout units.
 */
package com.prironor.main.moduleprint.template.utils;

import com.prironor.main.core.util.FastJsonUtils;
import com.prironor.main.core.util.GsonUtil;
import com.prironor.main.moduleprint.entity.bean.PrintTemplateBean;
import com.prironor.main.moduleprint.template.TemplateConfig;
import com.prironor.main.moduleprint.template.entity.BaseTemplate;
import com.prironor.main.moduleprint.template.entity.ExtentConfigJson;
import com.prironor.main.moduleprint.template.entity.MobileTempDtl;
import com.prironor.main.moduleprint.template.entity.NoteConfig;
import com.prironor.main.moduleprint.template.entity.PrintTemplate;
import com.prironor.main.moduleprint.template.entity.TemplatePaper;

import java.util.ArrayList;
import java.util.List;

public class PrintTemplateUtils {

    /**
     * Parses each bean's templateJson into elements. Each element then gets the bean's template
     * type as its note type and the bean's remark as its note JSON.
     */
    public static List<PrintTemplate> getPrintTemplateInfo(List<PrintTemplateBean> list) {
        List<PrintTemplate> printTemplateList = new ArrayList<>();
        for (PrintTemplateBean templateBean : list) {
            List<PrintTemplate> temps = FastJsonUtils.parseToList(templateBean.getTemplateJson(), PrintTemplate.class);
            // A bean whose JSON yields null or an empty list adds nothing.
            if (temps == null || temps.size() <= 0) {
                continue;
            }
            for (PrintTemplate printTemplate : temps) {
                printTemplate.setNoteType(templateBean.getTemplateType());
                printTemplate.setNoteJson(templateBean.getRemark());
            }
            printTemplateList.addAll(temps);
        }
        return printTemplateList;
    }

    /** 移动端模板转为PDA模板 */
    public static List<PrintTemplate> mobileTempToPrintTemplate(List<BaseTemplate> list) {
        List<PrintTemplate> printTemplates = new ArrayList<>();
        for (BaseTemplate template : list) {
            List<MobileTempDtl> dtlList = template.getMobileTempDtlList();
            if(dtlList == null){
                continue;
            }
            // Uses getNoteType, so names containing 热敏 do not pick the thermal variants here.
            String noteType = getNoteType(template);

            /**配置项目定义*/
            NoteConfig config = new NoteConfig();
            // Builds one NoteConfig per template and stores its JSON on every element. This is why
            // queryPageByTemplateType can read it from any one row.
            config.setPaperHigh(getPaperHeight(template));
            config.setPaperWidth(getPaperWidth(template));
            config.setPaperType(getPaperType(template));

            for (MobileTempDtl dtl : dtlList) {
                PrintTemplate printTemplate = new PrintTemplate();
                printTemplate.setTenantId(dtl.getTenantId());
                printTemplate.setCompanyId(dtl.getCompanyId());
                printTemplate.setNoteType(noteType);
                // Print type must be set first, because rotation, content, size, width, height and
                // config all branch on it.
                printTemplate.setPrintType(getPrintType(dtl));
                // Rotation must be set before width and height, which choose which box dimension
                // to scale based on it.
                printTemplate.setRotate(getPrintRotateRate(printTemplate, dtl));
                printTemplate.setIntX(getPrintX(dtl));
                printTemplate.setIntY(getPrintY(printTemplate, dtl));
                printTemplate.setContext(getContext(printTemplate, dtl));
                // Text size must come before getConfigJson, which switches on it.
                printTemplate.setTextSize(getTextSize(printTemplate, dtl));
                printTemplate.setWidth(getWidth(printTemplate, dtl));
                printTemplate.setHigh(getHigh(printTemplate, dtl));
                printTemplate.setBold(dtl.getIsBold());
                printTemplate.setConfigJson(getConfigJson(printTemplate,dtl));
                printTemplate.setNoteJson(GsonUtil.GsonString(config));
                printTemplates.add(printTemplate);
            }
        }
        return printTemplates;
    }

    /**
     * Uses the same null check on the detail list as mobileTempToPrintTemplate, so it yields one
     * entry for each template that method converts. Paper type comes from the template's paper
     * code.
     */
    public static List<TemplatePaper> mobileTempToTemplatePaper(List<BaseTemplate> list) {
        List<TemplatePaper> templatePapers = new ArrayList<>();
        for (BaseTemplate template : list) {
            List<MobileTempDtl> dtlList = template.getMobileTempDtlList();
            if(dtlList == null)
                continue;

            TemplatePaper paper = new TemplatePaper();
            paper.setNoteType(getNoteType(template));
            paper.setPaperType(getPaperType(template));
            templatePapers.add(paper);
        }
        return templatePapers;
    }

    /** 模板类型对应电子面单类型 "110":未知 */
    private static String getNoteType(BaseTemplate template) {
        String noteType;
        // The template type must not be null, because a switch on a null String throws
        // NullPointerException. Codes not listed map to "110". For example, "11023" maps to
        // DELIVERY "11006".
        switch (template.getTemplateType()) {
            case "11019":
                noteType = TemplateConfig.NoteType.LABEL;
                break;
            // For example, "11026" with a name such as 返程 gives LABEL_HD_RETURN "11017", and any
            // other name gives LABEL_HD "11008". The template name must not be null here.
            case "11026":
                /** 模板名称含“返程”的为返程标签 */
                if (template.getTemplateName().contains("返程"))
                    noteType = TemplateConfig.NoteType.LABEL_HD_RETURN;
                else
                    noteType = TemplateConfig.NoteType.LABEL_HD;
                break;
            case "11020":
                noteType = TemplateConfig.NoteType.CUSTOMER;
                break;
            case "11021":
                noteType = TemplateConfig.NoteType.STUB;
                break;
            case "11023":
                noteType = TemplateConfig.NoteType.DELIVERY;
                break;
            case "11024":
                noteType = TemplateConfig.NoteType.DELIVERY_STUB;
                break;
            case "11027":
                noteType = TemplateConfig.NoteType.LABEL_HK;
                break;
            default:
                noteType = TemplateConfig.NoteType.NONE;
                break;
        }
        return noteType;
    }

    /**
     * Works like getNoteType, but for 11020 to 11024 a name containing 热敏 selects the thermal
     * variant. For 11027 the same 热敏 check chooses between LABEL_HK_RETURN and LABEL_HK.
     */
    private static String getNoteTypeTwo(BaseTemplate template) {
        String noteType;
        switch (template.getTemplateType()) {
            case "11019":
                noteType = TemplateConfig.NoteType.LABEL;
                break;
            case "11026":
                /** 模板名称含“返程”的为返程标签 */
                if (template.getTemplateName().contains("返程"))
                    noteType = TemplateConfig.NoteType.LABEL_HD_RETURN;
                else
                    noteType = TemplateConfig.NoteType.LABEL_HD;
                break;
            case "11020":
                if (template.getTemplateName().contains("热敏"))
                    noteType = TemplateConfig.NoteType.CUSTOMER_PAPER;
                else
                    noteType = TemplateConfig.NoteType.CUSTOMER;
                break;
            case "11021":
                if (template.getTemplateName().contains("热敏"))
                    noteType = TemplateConfig.NoteType.STUB_PAPER;
                else
                    noteType = TemplateConfig.NoteType.STUB;
                break;
            case "11023":
                if (template.getTemplateName().contains("热敏"))
                    noteType = TemplateConfig.NoteType.DELIVERY_PAPER;
                else
                    noteType = TemplateConfig.NoteType.DELIVERY;
                break;
            case "11024":
                if (template.getTemplateName().contains("热敏"))
                    noteType = TemplateConfig.NoteType.DELIVERY_STUB_PAPER;
                else
                    noteType = TemplateConfig.NoteType.DELIVERY_STUB;
                break;
            case "11027":
                if (template.getTemplateName().contains("热敏"))
                    noteType = TemplateConfig.NoteType.LABEL_HK_RETURN;
                else
                    noteType = TemplateConfig.NoteType.LABEL_HK;
                break;
            default:
                noteType = TemplateConfig.NoteType.NONE;
                break;
        }
        return noteType;
    }

    /**打印类型
     * 移动端打印类型：
                TITLE    标题
                TEXTA    文本框
                IMAGE    图片框
                BARCODE  条形码与二维码(字体为 QRCode 时为二维码)
                COLUMN   多字段标签
                RECT     矩形框
                LINE     线

     * PDA打印类型：
                TITLE           = table
                TEXTA 及其他     = text
                IMAGE           = bitmap
                BARCODE         = barcode128 / qrcode
                COLUMN          = column
                RECT、LINE       = line
    */
    public static String getPrintType(MobileTempDtl dtl) {
        String PrintType;
        // A null mobile type throws here. Any unlisted type falls into the default and becomes
        // text.
        switch (dtl.getPrintType()) {
            case "TEXTA":
            default:
                PrintType = TemplateConfig.PrintType.TEXT;
                break;
            case "TITLE":
                PrintType = TemplateConfig.PrintType.TABLE;
                break;
            case "COLUMN":
                PrintType = TemplateConfig.PrintType.COLUMN;
                break;
            // The font name is compared case-sensitively: only exactly "QRCode" gives qrcode, and
            // every other font gives barcode128.
            case "BARCODE":
                if ("QRCode".equals(dtl.getFontFamily()))
                    PrintType = TemplateConfig.PrintType.QRCODE;
                else
                    PrintType = TemplateConfig.PrintType.BARCODE128;
                break;
            case "IMAGE":
                PrintType = TemplateConfig.PrintType.BITMAP;
                break;
            case "RECT":
            // Rectangles are output as lines.
            case "LINE":
                PrintType = TemplateConfig.PrintType.LINE;
                break;
        }
        return PrintType;
    }

    /** X轴 坐标点 */
    private static int getPrintX(MobileTempDtl dtl) {
        /** 像素按除数5换算为点位 */
        double d = (5 * 1.0);
        int x;
        // Divides the position by 5 and rounds. The remainder comes from the ceiling of the
        // position, while the quotient is truncated. For example, 12 gives remainder 2, which is
        // not above 2.5, so 2. The value 14 gives remainder 4, so 2+1=3. The value 13.2 has
        // ceiling 14, remainder 4, so (int)2.64+1=3. Negative positions give remainders of 0 or
        // less, so they are only truncated toward zero.
        double ep = dtl.getxPosition();
        /**将double值向上取整后对除数求余*/
        String epStr = String.valueOf((int) Math.ceil(ep));
        int mod = Integer.parseInt(epStr) % (int) d;
        int value = (int) (ep / d);
        /** 余数比除数的一半大时进一 */
        if (mod > (d / 2)) {
            x = value + 1;
        } else {
            x = value;
        }
        return x;
    }

    /** Y轴 坐标点  */
    private static int getPrintY(PrintTemplate template, MobileTempDtl dtl) {
        /** 像素按除数5换算为点位 */
        double d = (5 * 1.0);
        int y;
        // Uses the same divide-by-5 rounding as the X position. For example, 22 gives remainder 2
        // and 4, while 23 gives remainder 3 and 4+1=5.
        double ep = dtl.getyPosition();
        /**将double值向上取整后对除数求余*/
        String epStr = String.valueOf((int) Math.ceil(ep));
        int mod = Integer.parseInt(epStr) % (int) d;
        int value = (int) (ep / d);
        /** 余数比除数的一半大时进一 */
        if (mod > (d / 2)) {
            y = value + 1;
        } else {
            y = value;
        }

        return y;
    }

    /**
     * Reads the print type, so it must run after setPrintType. A line whose box height is exactly
     * 1 is horizontal and gets rotation 0. Any other height gives 90. Other types keep the mobile
     * rotation.
     */
    private static int getPrintRotateRate(PrintTemplate template, MobileTempDtl dtl) {
        /**线框特殊处理*/
        if (template.getPrintType().equals(TemplateConfig.PrintType.LINE)) {
            /** 高度 =1 为横线，不旋转；否则为竖线，旋转90 */
            return dtl.getPrintCodeHeight() == 1 ? 0 : 90;
        }

        return dtl.getRotateRate();
    }

    /** 文本内容 */
    private static String getContext(PrintTemplate printTemplate, MobileTempDtl dtl) {
        // Only text, barcode, QR code and column elements carry the print code. Bitmap, table and
        // line get an empty string.
        String context = "";
        switch (printTemplate.getPrintType()) {
            case TemplateConfig.PrintType.TEXT:
            case TemplateConfig.PrintType.BARCODE128:
            case TemplateConfig.PrintType.QRCODE:
            case TemplateConfig.PrintType.COLUMN:
                context = dtl.getPrintCode();
                break;
        }
        return context;
    }

    /**
     * 文本大小
     * 仅文本和多字段有字号，其他为0
     * 移动端字号小于8为1级；8~25每3号一级；26以上每2号一级
     */
    private static int getTextSize(PrintTemplate printTemplate, MobileTempDtl dtl) {
        /** 文本大小 进行处理 */
        int textSize = 0;
        // Only text and column elements get a level; all others keep 0. Font sizes below 8 give 1.
        // From 8 to 25, each 3 sizes add one level: 8 to 10 give 2, for example 10 gives
        // (3/3)+1=2, and 11 gives (4/3)+2=3, up to 23 to 25 giving 7. From 26 up, each 2 sizes add
        // one level: 26 and 27 give 8, and 28 gives (3/2)+8=9.
        if (TemplateConfig.PrintType.TEXT.equals(printTemplate.getPrintType()) || TemplateConfig.PrintType.COLUMN.equals(printTemplate.getPrintType())) {
            if (dtl.getFontSize() < 8) {
                textSize = 1;
            } else if (dtl.getFontSize() > 7 && dtl.getFontSize() < 26) {
                int mod = (dtl.getFontSize() - 7) % 3;
                if (mod > 0) {
                    textSize = ((dtl.getFontSize() - 7) / 3) + 2;
                } else {
                    textSize = ((dtl.getFontSize() - 7) / 3) + 1;
                }
            } else {
                int mod = (dtl.getFontSize() - 25) % 2;
                if (mod > 0) {
                    textSize = ((dtl.getFontSize() - 25) / 2) + 8;
                } else {
                    textSize = ((dtl.getFontSize() - 25) / 2) + 7;
                }
            }
        }
        return textSize;
    }

    /**
     * 宽度
     *
     * @param printTemplate 打印模板
     * @return 宽度
     */
    private static int getWidth(PrintTemplate printTemplate, MobileTempDtl dtl) {
        //依据打印框尺寸进行处理
        int width;
        // For barcodes, the box side along the bars' run is chosen by rotation. It is the width at
        // rotation 0 and the height otherwise. Above 150 gives 3, 101 to 150 gives 2, and anything
        // else gives 1. For example, 120 gives 2.
        if (printTemplate.getPrintType().equals(TemplateConfig.PrintType.BARCODE128)) {
            if (printTemplate.getRotate() == 0) {
                if (dtl.getPrintCodeWidth() > 150) {
                    width = 3;
                } else if (dtl.getPrintCodeWidth() > 100) {
                    width = 2;
                } else {
                    width = 1;
                }
            } else {
                if (dtl.getPrintCodeHeight() > 150) {
                    width = 3;
                } else if (dtl.getPrintCodeHeight() > 100) {
                    width = 2;
                } else {
                    width = 1;
                }
            }
        } else if (printTemplate.getPrintType().equals(TemplateConfig.PrintType.QRCODE)) {
            //二维码像素进行处理
            width = (int) (dtl.getPrintCodeWidth() / 30);
        } else if (printTemplate.getPrintType().equals(TemplateConfig.PrintType.LINE)) {
            // Lines use width 1. QR codes above use the box width divided by 30, truncated, so 95
            // gives 3 and widths under 30 give 0. All remaining types use 2.
            width = 1;
        } else {
            width = 2;
        }
        return width;
    }

    /**
     * 高度
     *
     * @param printTemplate 打印模板
     * @return 高度
     */
    private static int getHigh(PrintTemplate printTemplate, MobileTempDtl dtl) {
        // Starts at 2, which QR code, text, column and bitmap keep. A barcode takes its cross
        // dimension divided by 5, for example height 60 gives 12. A line takes its length divided
        // by 5. A table takes the wrap height unscaled.
        int high = 2;
        if (printTemplate.getPrintType().equals(TemplateConfig.PrintType.BARCODE128)) {
            if (printTemplate.getRotate() == 0) {
                high = (int) (dtl.getPrintCodeHeight() / 5);
            } else {
                high = (int) (dtl.getPrintCodeWidth() / 5);
            }
        } else if (printTemplate.getPrintType().equals(TemplateConfig.PrintType.QRCODE)) {
        } else if (printTemplate.getPrintType().equals(TemplateConfig.PrintType.LINE)) {
            /** 线的长度：横线取宽度，竖线取高度 */
            if (printTemplate.getRotate() == 0) {
                high = (int) (dtl.getPrintCodeWidth() / 5);
            } else {
                high = (int) (dtl.getPrintCodeHeight() / 5);
            }
        } else if(TemplateConfig.PrintType.TABLE.equals(printTemplate.getPrintType())) {
            high = (int) (dtl.getWrapHeight());
        }

        return high;
    }

    /** 配置文本每行字数及行高 */
    private static String getConfigJson(PrintTemplate printTemplate, MobileTempDtl dtl) {
        // Only text elements with size level 1 to 3 and a tall enough box get a config. Everything
        // else returns "". For example, level 2 in a 90×35 box passes 35≥30 and gets 90/5/3=6
        // characters per line with line height 3.
        ExtentConfigJson config = null;
        if (!printTemplate.getPrintType().equals(TemplateConfig.PrintType.TEXT))
            return "";

        switch (printTemplate.getTextSize()) {
            case 1:
                if (dtl.getPrintCodeHeight() >= 22) {
                    config = new ExtentConfigJson();
                    config.setTextCountOneLine((int)(dtl.getPrintCodeWidth()/5/2));
                    config.setTextHight(3);
                }
                break;
            case 2:
                if (dtl.getPrintCodeHeight() >= 30) {
                    config = new ExtentConfigJson();
                    config.setTextCountOneLine((int)(dtl.getPrintCodeWidth()/5/3));
                    config.setTextHight(3);
                }
                break;
            case 3:
                if (dtl.getPrintCodeHeight() >= 42) {
                    config = new ExtentConfigJson();
                    config.setTextCountOneLine((int)(dtl.getPrintCodeWidth()/5/4));
                    config.setTextHight(4);
                }
                break;
        }

        return config==null ? "" : GsonUtil.GsonString(config);
    }

    /**
     * 获取纸张高度
     * 没有设置 或者 设置为0 返回默认值80
     * */
    private static int getPaperHeight(BaseTemplate template) {
        // Divides the paper size by 5. A result of 0 or below, such as from 0 or 3, falls back to
        // 80. A size of 250 gives 50.
        int paperHigh = template.getPaperHeight() / 5;
        return paperHigh <= 0 ? 80 : paperHigh;
    }

    /**
     * 获取纸张宽度
     * 没有设置 或者 设置为0 返回默认值80
     * */
    private static int getPaperWidth(BaseTemplate template) {
        int paperWidth = template.getPaperWidth() / 5;
        return paperWidth <= 0 ? 80 : paperWidth;
    }

    /**
     * Maps a note type to a paper kind. Only the four thermal variants give paper, and every other
     * code, known or not, gives label.
     */
    private static String getPaperType(String noteType) {
        String paperType;
        switch (noteType) {
            case TemplateConfig.NoteType.LABEL:
            case TemplateConfig.NoteType.LABEL_HD:
            case TemplateConfig.NoteType.LABEL_HD_RETURN:
            case TemplateConfig.NoteType.DELIVERY:
            case TemplateConfig.NoteType.DELIVERY_STUB:
            case TemplateConfig.NoteType.STUB:
                paperType = TemplateConfig.PaperType.LABLE;
                break;
            case TemplateConfig.NoteType.CUSTOMER_PAPER:
            case TemplateConfig.NoteType.DELIVERY_PAPER:
            case TemplateConfig.NoteType.DELIVERY_STUB_PAPER:
            case TemplateConfig.NoteType.STUB_PAPER:
                paperType = TemplateConfig.PaperType.PAPER;
                break;
            default:
                paperType = TemplateConfig.PaperType.LABLE;
                break;
        }
        return paperType;
    }

    /**
     * 纸张类型 29401 为纸张，其他为标签
     * */
    private static String getPaperType(BaseTemplate template) {
        String paperType;
        // A null paper code throws in this switch. "29401" gives paper, while "29402" and every
        // other code give label.
        switch (template.getPaperType()){
            case "29401":
                paperType = TemplateConfig.PaperType.PAPER;
                break;
            case "29402":
                paperType = TemplateConfig.PaperType.LABLE;
                break;
            default:
                paperType = TemplateConfig.PaperType.LABLE;
                break;
        }
        return paperType;
    }
}
