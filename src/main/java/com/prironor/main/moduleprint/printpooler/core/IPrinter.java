package com.prironor.main.moduleprint.printpooler.core;

import com.prironor.main.moduleprint.template.entity.ExtentConfigJson;

/**
 * @description: 打印机接口，实例化不同的打印机连接方式
 */

public interface IPrinter {

    /**
     * BasePrintContent wraps each job in startPrint and endPrint with the same format code, either
     * 29401 or 29402. It also adds getYOffset to the Y of every element before sending it.
     */
    void initPrinter() ;

    boolean openPrinter(String printerAddress) throws Exception;

    void closePrinter(String printerAddress) throws Exception;

    /**
     * 根据打印机不同的偏移值，返回到打印内容
     */
    int getYOffset() ;

    /**
     * 启动打印机，包含创建标签或小票
     * @param formatCode 格式类型： 104: 24针. 105: 40mm/小箱标签.  106: 80mm小票. 107: 76mm小票. 29401: 小票. 29402: 标签
     */
    void startPrint(int width, int hight, String formatCode) throws Exception;

    /**
     * 结束打印
     * @param formatCode 格式类型： 104: 24针. 105: 40mm/小箱标签.  106: 80mm小票. 107: 76mm小票. 29401: 小票. 29402: 标签
     */
    void endPrint(String formatCode) throws Exception;

    /**
     * 生成二维码,传入二维码内容,坐标x,坐标y
     * @param oX 坐标X
     * @param oY 坐标Y
     * @param width 二维码宽度16-160
     */
    void printQrCodeTemplate(int oX, int oY, int width, String context) throws Exception;

    /**
     * 生成条形码,传入条形码内容,坐标x,坐标y
     * @param oX 坐标x
     * @param oY 坐标y
     * @param barType 宽度 150
     * @param height 高度 12
     * @param context 内容
     */
    void printBarCodeTemplate(int oX, int oY, int barType, int height, int rotate, String context) throws Exception;


    /**
     * 打印横线
     * @param oX 坐标x
     * @param oY 坐标y
     * @param high 宽度 1
     * @param length 长度 200
     */
    void printLineTemplate(int oX, int oY, int high, int length, int rotate) throws Exception;


    /**
     * 接收抬头，内容，由具体文件去做对齐操作,若bold开启,则textSize值无效
     * 接收:(坐标横x,坐标纵y,字体大小,是否加粗,打印内容)
     * @param oX 坐标x
     * @param oY 坐标y
     * @param textNum 字号 1-50
     * @param bold 是否加粗
     * @param context 打印内容
     */
    void printTextTemplate(int oX, int oY, int textNum, int bold,int rotate, int width, String context) throws Exception;

    /**
     * This works like the width overload, but the layout comes from extentConfigJson.
     * BasePrintContent uses it for text templates that carry such a config.
     */
    void printTextTemplate(int oX, int oY, int textNum, int bold,int rotate, ExtentConfigJson extentConfigJson, String context) throws Exception;

}
