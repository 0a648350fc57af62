/*
 * Drives a label printer through TSCSDK, mostly by sending raw TSPL command strings. openPrinter
 * opens the port stored in PrintConfig.ADDRESS_ORDER. startPrint runs setup and clears the buffer
 * only for the two known paper codes. The template methods send TEXT, QRCODE, BARCODE and BAR
 * commands, with coordinates scaled by RATE and small downward offsets. endPrint prints the
 * buffered label.
 */
package com.prironor.main.moduleprint.printpooler.printer;

import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.moduleprint.entity.bean.PrintConfig;
import com.prironor.main.moduleprint.printpooler.core.IPrinter;
import com.prironor.main.moduleprint.sdk.tsc.TSCSDK;
import com.prironor.main.moduleprint.template.entity.ExtentConfigJson;
import com.prironor.main.moduleprint.utils.PrintContentUtil;

import java.util.List;

public class LPK130Printer implements IPrinter{
    TSCSDK tsc;
    private static final int RATE = 8;
    private boolean isOrderPrinter;

    public LPK130Printer(boolean isOrderPrinter){
        this.isOrderPrinter = isOrderPrinter;
        tsc = new TSCSDK();
    }

    @Override
    public boolean openPrinter(String address) throws Exception {
        // The address argument is ignored; success means the SDK returned the string "1".
        String strstatus = tsc.openport(PrintConfig.ADDRESS_ORDER);
        return "1".equals(strstatus);
    }

    @Override
    public void closePrinter(String address) throws Exception {
        tsc.closeport();
    }

    @Override
    public void initPrinter() {

    }

    @Override
    public void startPrint(int width, int height, String paper) throws Exception {
        int paperCode ;

        // The two known paper codes differ only in the third (3 vs 10) and sixth (0 vs 3) setup
        // arguments. Any other code shows a toast and skips setup and clearing without throwing.
        switch (paper){
            case "29401":
                paperCode = 0;
                break;
            case "29402":
                paperCode = 1;
                break;
            default:
                paperCode = -1;
                break;
        }

        switch (paperCode){
            case 0:
                tsc.setup(width, height, 3, 5, 0, 0, 3);
                tsc.clearbuffer();
                break;
            case 1:
                tsc.setup(width, height, 10, 5, 0, 3, 3);
                tsc.clearbuffer();
                break;
            default:
                ToastUtil.showToast("未知的纸张类型,无法开启打印");
                break;
        }
    }

    @Override
    public void endPrint(String barCode) throws Exception {
        tsc.printlabel(1,1);
    }

    @Override
    public int getYOffset() {
        return 0;
    }

    @Override
    public void printTextTemplate(int x, int y, int textSize, int textStyle, int orientation, int maxNum, String context) throws Exception {
        // y moves down 3 units, then sizes from 4 up are raised by getAmendY. Example: textSize 5
        // and y=10 give 13-5=8, which is 64 dots.
        y = y + 3;
        y= textSize>2?y-getAmendY(textSize):y;
        // TEXT is sent in three parts so that the content goes as GB2312 bytes between the quotes.
        // Orientation passes through unchanged, and getScanSize sets both multipliers.
        String str = "TEXT " + x * RATE + "," + y * RATE + ",\"TSS24.BF2\"," + orientation +
                ", " + getScanSize(textSize) + ", " + getScanSize(textSize) + ",\"";
        tsc.sendcommand(str);
        tsc.sendcommand(context.getBytes("GB2312"));
        tsc.sendcommand("\"\n");
    }

    @Override
    public void printTextTemplate(int x, int y, int textSize, int textStyle, int orientation, ExtentConfigJson json, String context) throws Exception {
        // Only the 3-unit shift is applied; unlike the single-line version, large sizes are not
        // raised with getAmendY.
        y = y + 3;
        List<String> ret = PrintContentUtil.formatTextList(context, json);
        int textHight = json.getTextHight()==0?textSize:json.getTextHight();
        for (int i = 0; i < ret.size(); i++){
            int lineX = orientation==90?x - textHight * i:x;
            int lineY = orientation==90?y:y+textHight*i;
            String str = "TEXT " + lineX * RATE + "," + lineY * RATE + ",\"TSS24.BF2\"," + orientation +
                    ", " + getScanSize(textSize) + ", " + getScanSize(textSize) + ",\"";
            tsc.sendcommand(str);
            tsc.sendcommand(ret.get(i).getBytes("GB2312"));
            tsc.sendcommand("\"\n");
        }
    }

    @Override
    public void printQrCodeTemplate(int x, int y, int size, String context) throws Exception {
        x = x + 3;
        y = y + 4;
        // The code is placed 3 units right and 4 units down, and size passes through unchanged as
        // the cell width; %S only uppercases, which does not change digits.
        String str = String.format("QRCODE %S,%S,H,%s,A,0,M2,S4,\"%s\"\n", x * RATE, y * RATE,
                size, context);
        tsc.sendcommand(str);
    }

    @Override
    public void printBarCodeTemplate(int x, int y, int size, int barWidth, int orientation, String context) throws Exception {
        // 90 is sent as 270, y moves down 3 units, and the barcode is Code 128 with height
        // barWidth*RATE, no readable line, narrow 2 and wide 1.
        orientation = orientation==90?270:orientation;
        y = y + 3;
        tsc.barcode(x * RATE, y * RATE, "128", barWidth * RATE, 0, orientation, 2, 1, context);
    }

    @Override
    public void printLineTemplate(int x, int y, int lineWidth, int length, int orientation) throws Exception {
        // Orientation 0 draws a horizontal bar; any other value draws a vertical one. Example:
        // lineWidth 1 and length 30 give a 240×2 dot bar.
        int width = orientation==0?length * RATE:lineWidth * 2;
        int hight = orientation==0?lineWidth * 2:length * RATE;
        y = y + 3;
        String str = "BAR " + x * RATE + "," + y * RATE + "," + width + "," + hight + " \n";
        tsc.sendcommand(str);
    }


    /**
     * Upward correction per size: 1 to 3 give 0, 4 gives 2, 5 to 7 give 5, 8 and 9 give 7, above 9
     * gives 11, and 0 or below gives 1.
     */
    private int getAmendY(int size){
        int offSet = 1;
        switch (size){
            case 1:
            case 2:
            case 3:
                offSet = 0;
                break;
            case 4:
                offSet = 2;
                break;
            case 5:
            case 6:
            case 7:
                offSet = 5;
                break;
            case 8:
            case 9:
                offSet = 7;
                break;
            default:
                offSet = size>9?11:1;
                break;
        }

        return offSet;
    }

    /**
     * Uses the same size bands as getAmendY, giving multipliers 1, 2, 3, 4 and 5 for sizes above
     * 9; 0 or below gives 1.
     */
    private int getScanSize(int size){
        int offSet = 1;
        switch (size){
            case 1:
            case 2:
            case 3:
                offSet = 1;
                break;
            case 4:
                offSet = 2;
                break;
            case 5:
            case 6:
            case 7:
                offSet = 3;
                break;
            case 8:
            case 9:
                offSet = 4;
                break;
            default:
                offSet = size>9?5:1;
                break;
        }

        return offSet;
    }
}
