/*
 * Lays out a print job by reading the stored PrintTemplate items for a template type and replaying
 * them through an IPrinter. Both public methods open the job with startPrint using the first
 * template's paper config, draw each element through printInfo, then close with endPrint.
 * printInfo adds the printer's Y offset and dispatches on the element's print type.
 * printFromPrintTemplate draws a fixed layout. printListFromPrintTemplate splits the templates
 * into header items, a table item and column items, repeats the columns once per data row, and
 * adds paper height to fit the rows.
 */
package com.prironor.main.moduleprint.printpooler.core;

import com.prironor.main.core.util.X;
import com.prironor.main.core.util.log.LogUtils;
import com.prironor.main.moduleprint.template.cache.PrintTemplateAccess;
import com.prironor.main.moduleprint.template.entity.ExtentConfigJson;
import com.prironor.main.moduleprint.template.entity.NoteConfig;
import com.prironor.main.moduleprint.template.entity.PrintTemplate;
import com.prironor.main.moduleprint.utils.PrintContentUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * @description: 打印数据内容，通过打印机接口输出
 */

public class BasePrintContent {

    /**
     * Printer supplied by the caller; every drawing call in this class is forwarded to it.
     */
    private IPrinter mPrinter;
    /**
     * Created on first use in either public method and reused on later calls.
     */
    private PrintTemplateAccess mPrintAccess;
    /**
     * 初始化，将打印连接类传递进来
     * @param printer
     */
    public BasePrintContent(IPrinter printer){
        mPrinter = printer ;
    }

    /**
     * 启动打印机，包含创建标签或小票
     * @param formatCode 格式类型： 104: 24针. 105: 40mm/小箱标签.  106: 80mm小票. 107: 76mm小票. 29401: 小票. 29402: 标签
     */
    private void startPrint(int width,int hight,String formatCode) throws Exception{
        mPrinter.startPrint(width,hight,formatCode);
    }

    /**
     * 结束打印
     * @param formatCode 格式类型： 104: 24针. 105: 40mm/小箱标签.  106: 80mm小票. 107: 76mm小票. 29401: 小票. 29402: 标签
     */
    private void endPrint(String formatCode) throws Exception{
        mPrinter.endPrint(formatCode);
    }

    /**
     * 遍历模板，一个一个添加打印类
     * @param printData 对象数据
     * @param templateType 模板类型
     * @param <T>
     */
    public <T> void printFromPrintTemplate(T printData, String templateType) throws Exception{
        if(mPrintAccess == null){
            mPrintAccess = new PrintTemplateAccess(X.app()) ;
        }
        List<PrintTemplate> printTemplateList = mPrintAccess.queryByTemplateType(templateType);
        // If there are no templates for the type, nothing is sent to the printer, not even start
        // or end.
        if(printTemplateList == null || printTemplateList.size() == 0){
            return;
        }
        // 开始连贯打印
        PrintTemplate printNote = printTemplateList.get(0) ;
        NoteConfig noteConfig = printNote.getNoteConfig();
        // A paper type ending in "lable" selects label format 29402, and anything else selects
        // receipt format 29401; the end call uses the same test, so start and end codes match.
        startPrint(noteConfig.getPaperWidth(),noteConfig.getPaperHigh(),noteConfig.getPaperType().endsWith("lable")?"29402":"29401") ;
        // 标签打印从机型中获取偏移
        for(PrintTemplate printTemplate :printTemplateList){
            // printData must be a Map<String, String> for any text, column, QR or barcode
            // template, because printInfo casts it to one.
            printInfo(printTemplate, printData);
        }
        // 结束连贯打印
        endPrint(noteConfig.getPaperType().endsWith("lable")?"29402":"29401");
    }

    /**
     * 根据表格模板和数据List<Map> 进行打印
     * @param printMap 表头数据
     * @param printItemList 对应商品数据List集合信息
     * @param templateType 模板类型，存在唯一性
     */
    public void printListFromPrintTemplate(Map<String, String> printMap, List<Map<String, String>> printItemList, String templateType) throws Exception{

        // 遍历执行打印
        if(mPrintAccess == null){
            mPrintAccess = new PrintTemplateAccess(X.app()) ;
        }
        // 获取模板
        List<PrintTemplate> printTemplateList = mPrintAccess.queryByTemplateType(templateType);
        // As in the fixed layout, an empty template list sends nothing to the printer.
        if(printTemplateList == null || printTemplateList.size() == 0){
            return;
        }
        // 拆分单独数据：表头、表体、表尾
        List<PrintTemplate> printHeadList = new ArrayList<>();
        // If no item has type "table", this placeholder's own values supply the row height, border
        // flag and x offset below.
        PrintTemplate printTitlePrice = new PrintTemplate();
        List<PrintTemplate> printTableList = new ArrayList<>() ;
        // "column" items become table cells, the last "table" item supplies row metrics, and every
        // other type is drawn once as header content.
        for(PrintTemplate printTemplate :printTemplateList){
            LogUtils.e(printTemplate.getIntY()+" CONTEXT "+printTemplate.getContext());
            // 商品信息
            if("column".equals(printTemplate.getPrintType())){
                printTableList.add(printTemplate);
            }else if("table".equals(printTemplate.getPrintType())){
                // 标题信息
                printTitlePrice = printTemplate;
            }else {
                printHeadList.add(printTemplate);
            }
        }
        // Row height comes from the table item's high field. A bold value of 1 turns on ruled
        // rows, and each row then takes one extra dot for its rule.
        int tableTextSize = printTitlePrice.getHigh() ;
        int tableTextBorder = printTitlePrice.getBold() == 1? 1 : 0 ;
        // Rules start 5 dots left of the table item, clamped at 0; for example, an x of 3 gives 0.
        int offestX = Math.max(printTitlePrice.getIntX() - 5,0) ;
        // 根据打印数量计算最终打印的高度
        int max_y = printItemList.size() * (tableTextBorder != 0 ? tableTextSize +1: tableTextSize);
        // Paper size is taken from the first template of the type, whatever its kind, and the
        // format is always receipt 29401 here, whatever the paper type.
        NoteConfig noteConfig = printTemplateList.get(0).getNoteConfig();
        // 开始连贯打印
        startPrint(noteConfig.getPaperWidth(),noteConfig.getPaperHigh()+ max_y,"29401") ;
        // 标签打印从机型中获取偏移
        for(PrintTemplate printTemplate :printHeadList){
            printInfo(printTemplate, printMap);
        }
        // Table rows start at the first column item's y, so at least one "column" template is
        // required; get(0) throws on an empty list.
        int tableStartY = printTableList.get(0).getIntY();
        for(Map<String, String> tablePrintMap :printItemList){
            if(tableTextBorder != 0){
                // A rule is drawn above each row at offestX with thickness 1 and length 75, before
                // the row's cells.
                PrintTemplate printLine = new PrintTemplate();
                printLine.setPrintType("line");
                printLine.setIntX(offestX);
                printLine.setIntY(tableStartY);
                printLine.setWidth(1);
                printLine.setHigh(75);
                printLine.setRotate(0);
                // The rule takes one dot, so the row text moves down by 1, matching the +1 per row
                // counted in max_y.
                printInfo(printLine,null);
                // Y 坐标+1
                tableStartY += 1;
            }
            // 循环打印数据
            for(PrintTemplate printTable :printTableList){
                // 只打印数据，坐标值从模板中获得
                printTable.setIntY(tableStartY);
                // Each column's y is reset to the running row y before printInfo adds the printer
                // offset, so the offset is applied once per row and does not build up.
                printInfo(printTable, tablePrintMap);
            }
            // With a start y of 100, a high of 24 and the border on, rules fall at 100, 125 and
            // 150, and rows at 101, 126 and 151.
            tableStartY += tableTextSize ;
        }

        // 表格末尾边线
        if(tableTextBorder != 0){
            // Closing rule under the last row, at the y reached after it.
            PrintTemplate printLine = new PrintTemplate();
            printLine.setPrintType("line");
            printLine.setIntX(offestX);
            printLine.setIntY(tableStartY);
            printLine.setWidth(1);
            printLine.setHigh(75);
            printLine.setRotate(0);
            printInfo(printLine,null);
        }
        // 结束连贯打印
        endPrint("29401");
    }

    /**
     * 在数据模板上打印数据，根据不同的类型调用不同的函数
     * @param printTemplate
     * @param printMap
     * @param <T>
     */
    private <T> void printInfo(PrintTemplate printTemplate, T printMap) throws Exception{
        // Shifts the template's y by the printer's offset before drawing; the new value is written
        // back into the template object itself.
        printTemplate.setIntY(printTemplate.getIntY()+mPrinter.getYOffset());
        // Print type strings map to codes 0 to 5; unknown types stay at -1 and draw nothing.
        int templateType = -1;
        switch (printTemplate.getPrintType()) {
            case "text":
                templateType = 0;
                break;
            case "line":
                templateType = 1;
                break;
            case "qrcode":
                templateType = 2;
                break;
            case "barcode128":
                templateType = 3;
                break;
            case "list":
                templateType = 4;
                break;
            case "column":
                templateType = 5;
                break;
            default:
                break;
        }
        switch (templateType) {
            // Text uses the extent-config overload when the template carries one, otherwise the
            // width-based overload. In both cases the content is resolved from the template
            // context against the data map.
            case 0:
                // 如果有配置样式就不使用模板
                if(printTemplate.getExtentConfigJson() == null ){
                    // 打印文字内容
                    printTextTemplate(printTemplate.getIntX(), printTemplate.getIntY(), printTemplate.getTextSize(),
                            printTemplate.getBold(), printTemplate.getRotate(), printTemplate.getWidth(),
                            PrintContentUtil.getValueByFieldMap(printTemplate.getContext(), (Map<String, String>) printMap));
                }else {
                    printTextTemplate(printTemplate.getIntX(), printTemplate.getIntY(), printTemplate.getTextSize(),
                            printTemplate.getBold(), printTemplate.getRotate(), printTemplate.getExtentConfigJson(),
                            PrintContentUtil.getValueByFieldMap(printTemplate.getContext(), (Map<String, String>) printMap));
                }

                break;
            // Template width is passed as line thickness and high as length, which is why the
            // table rules are 1 thick and 75 long. Lines read no data, so the table code can pass
            // null.
            case 1:
                // 打印线
                printLineTemplate(printTemplate.getIntX(), printTemplate.getIntY(), printTemplate.getWidth(),
                        printTemplate.getHigh(), printTemplate.getRotate());
                break;
            case 2:
                // 打印二维码
                printQrCodeTemplate(printTemplate.getIntX(), printTemplate.getIntY(), printTemplate.getWidth(),
                        PrintContentUtil.getValueByFieldMap(printTemplate.getContext(), (Map<String, String>) printMap));
                break;
            // The template's width goes into the barType slot and high is used as the bar height.
            case 3:
                // 打印条码
                printBarCodeTemplate(printTemplate.getIntX(), printTemplate.getIntY(), printTemplate.getWidth(),
                        printTemplate.getHigh(), printTemplate.getRotate(),
                        PrintContentUtil.getValueByFieldMap(printTemplate.getContext(), (Map<String, String>) printMap));
                break;
            case 4:
                // 列表类型不在此处打印
                break;
            // Column cells take their value from the current row map through getColumnValue
            // instead of getValueByFieldMap, and use the width-based text overload.
            case 5:
                printTextTemplate(printTemplate.getIntX(), printTemplate.getIntY(), printTemplate.getTextSize(),
                        printTemplate.getBold(), printTemplate.getRotate(), printTemplate.getWidth(),
                        PrintContentUtil.getColumnValue(printTemplate.getContext(), (Map<String, String>) printMap));
                break;
            default:
                break;
        }
    }


    /**
     * 生成二维码,传入二维码内容,坐标x,坐标y
     * (128*128,最小为11 110*100)
     * @param oX 坐标X
     * @param oY 坐标Y
     * @param width 二维码宽度16-160
     */
    private void printQrCodeTemplate(int oX, int oY, int width, String context) throws Exception{
        mPrinter.printQrCodeTemplate(oX, oY, width, context);
    }

    /**
     * 生成条形码,传入条形码内容,坐标x,坐标y
     * @param oX 坐标x
     * @param oY 坐标y
     * @param barType 宽度 150
     * @param height 高度 12
     * @param context 内容
     */
    private void printBarCodeTemplate(int oX, int oY, int barType, int height, int rotate, String context) throws Exception{
        mPrinter.printBarCodeTemplate(oX, oY, barType, height, rotate, context);
    }


    /**
     * 打印横线
     * @param oX 坐标x
     * @param oY 坐标y
     * @param high 宽度 1
     * @param length 长度 200
     */
    private void printLineTemplate(int oX, int oY, int high, int length,int rotate) throws Exception{
        mPrinter.printLineTemplate(oX, oY, high, length,rotate);
    }


    /**
     * 接收抬头，内容，由具体文件去做对齐操作,若bold开启,则textSize值无效
     * 接收:(坐标横x,坐标纵y,字体大小,是否加粗,打印内容)
     * @param oX 坐标x
     * @param oY 坐标y
     * @param textNum 字号 1-50
     * @param bold 是否加粗
     * @param context 打印内容
     */
    private void printTextTemplate(int oX, int oY, int textNum, int bold,int rotate, int width, String context) throws Exception{
        mPrinter.printTextTemplate(oX, oY, textNum, bold,rotate,width, context);
    }

    /**
     * 接收抬头，内容，由具体文件去做对齐操作,若bold开启,则textSize值无效
     * 接收:(坐标横x,坐标纵y,字体大小,是否加粗,打印内容)
     * @param oX 坐标x
     * @param oY 坐标y
     * @param textNum 字号 1-50
     * @param bold 是否加粗
     * @param context 打印内容
     */
    private void printTextTemplate(int oX, int oY, int textNum, int bold,int rotate,ExtentConfigJson extentConfigJson, String context) throws Exception{
        // Receives the template's extent config in place of a width.
        mPrinter.printTextTemplate(oX, oY, textNum, bold, rotate, extentConfigJson, context);
    }


}
