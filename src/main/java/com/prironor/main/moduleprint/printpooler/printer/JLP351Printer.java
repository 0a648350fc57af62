/*
 * Prints labels through the JQPrinter SDK using its JPL page commands. initPrinter must run first,
 * because it creates mJLP351. openPrinter opens the address and then reports readiness through
 * getPrinterState. startPrint opens a page of fixed size, the template methods draw into it with
 * coordinates scaled by RATE, and endPrint closes, prints and feeds to the next label.
 */
package com.prironor.main.moduleprint.printpooler.printer;

import android.graphics.Point;

import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.moduleprint.printpooler.core.IPrinter;
import com.prironor.main.moduleprint.sdk.jlp351.JQPrinter;
import com.prironor.main.moduleprint.sdk.jlp351.Port;
import com.prironor.main.moduleprint.sdk.jlp351.jpl.Barcode;
import com.prironor.main.moduleprint.sdk.jlp351.jpl.JPL;
import com.prironor.main.moduleprint.sdk.jlp351.jpl.Page;
import com.prironor.main.moduleprint.sdk.jlp351.jpl.Text;
import com.prironor.main.moduleprint.template.entity.ExtentConfigJson;
import com.prironor.main.moduleprint.utils.PrintContentUtil;

import java.util.List;

public class JLP351Printer implements IPrinter{
    /**
     * The SDK handle; it is null until initPrinter runs.
     */
    private JQPrinter mJLP351;
    private static final int RATE = 8;//映射成点距单位

    @Override
    public void initPrinter() {
        mJLP351 = new JQPrinter();
    }

    @Override
    public boolean openPrinter(String address) throws Exception {
        // The return value of open is not used; success is judged only by the port and status
        // checks in getPrinterState.
        mJLP351.open(address, JQPrinter.PRINTER_TYPE.JLP351);
        return getPrinterState();
    }

    @Override
    public void closePrinter(String address) throws Exception {
        mJLP351.close();
    }

    @Override
    public void startPrint(int width, int height, String paperType) throws Exception {
        // The page is always 576×600 dots (72 and 75 units times RATE); the width, height and
        // paperType arguments do not change it.
        mJLP351.jpl.page.start(0, 0, 72*RATE, 75*RATE, Page.PAGE_ROTATE.x0);
    }

    @Override
    public void endPrint(String context) throws Exception {
        // The page is ended, then printed, then the media is fed to the start of the next label.
        mJLP351.jpl.page.end();
        mJLP351.jpl.page.print();

        mJLP351.jpl.feedNextLabelBegin();
    }

    @Override
    public int getYOffset() {
        return 0;
    }

    @Override
    public void printTextTemplate(int x, int y, int textSize, int textStyle, int orientation, int maxNum, String context) throws Exception {
        int hight = getTextHigh(textSize);
        //大字号向上偏移
        y = textSize>4?y-textSize+1:y;
        // The upward shift raises y by textSize-1 units for sizes above 4. Example: textSize 6 and
        // y=20 give y=15, drawn at 120 dots. Bold is used only when textStyle is 1.
        mJLP351.jpl.text.drawOut(x * RATE, y * RATE, context , hight, textStyle == 1, false, false, false,
                Text.TEXT_ENLARGE.x1, Text.TEXT_ENLARGE.x1, getRotate(orientation));
    }

    @Override
    public void printTextTemplate(int x, int y, int textSize, int textStyle, int orientation, ExtentConfigJson json, String context) throws Exception {
        List<String> ret = PrintContentUtil.formatTextList(context, json);
        // The line pitch falls back to textSize when json gives 0.
        int textHight = json.getTextHight()==0?textSize:json.getTextHight();
        for (int i = 0; i < ret.size(); i++){
            // Line i is drawn textHight*i units below y; unlike the single-line version, large
            // sizes get no upward shift here.
            mJLP351.jpl.text.drawOut(x * RATE, (y + textHight * i) * RATE, ret.get(i) , getTextHigh(textSize), textStyle == 1, false, false, false,
                    Text.TEXT_ENLARGE.x1, Text.TEXT_ENLARGE.x1, getRotate(orientation));
        }
    }

    @Override
    public void printQrCodeTemplate(int x, int y, int size, String context) throws Exception {
        // The size argument is ignored; every QR code uses error correction level H and unit x5,
        // with no position offset.
        mJLP351.jpl.barcode.QRCode(x * RATE, y * RATE, 0, Barcode.QRCODE_ECC.LEVEL_H, Barcode.BAR_UNIT.x5, JPL.ROTATE.ROTATE_0, context);
    }

    @Override
    public void printBarCodeTemplate(int x, int y, int size, int barWidth, int orientation, String context) throws Exception {
        // Barcodes are drawn 4 units lower than the template position.
        y = y + 4;
        // A template angle of 90 is sent as 270; other angles pass through to getRotateValue
        // unchanged.
        orientation = orientation==90?270:orientation;
        mJLP351.jpl.barcode.code128(x * RATE, y * RATE, barWidth * RATE,getWidth(size), getRotateValue(orientation) , context);
    }

    @Override
    public void printLineTemplate(int x, int y, int lineWidth, int length, int orientation) throws Exception {
        // Lines are drawn 2 units lower and 1 dot thick. Example: x=5, y=10, length 20, horizontal
        // runs from (40,96) to (200,96).
        y = y + 2;
        mJLP351.jpl.graphic.line(new Point(x * RATE, y * RATE), new Point(orientation==90?x * RATE:(x + length) * RATE,orientation==90?(y + length) * RATE:y * RATE), 1);
    }

    /**
     * The checks run in order, and only the first failing one shows a toast and returns false:
     * port open, status query (timeout 3000), cover, paper, then battery.
     */
    private boolean getPrinterState(){
        if (mJLP351.getPortState() != Port.PORT_STATE.PORT_OPEND) {
            ToastUtil.showToast("蓝牙错误");
            return false;
        } else if (!mJLP351.getPrinterState( 3000)) {
            ToastUtil.showToast("获取打印机状态失败");
            return false;
        } else if (mJLP351.printerInfo.isCoverOpen) {
            ToastUtil.showToast("打印机纸仓盖未关闭");
            return false;
        } else if (mJLP351.printerInfo.isNoPaper) {
            ToastUtil.showToast("打印机缺纸");
            return false;
        } else if (mJLP351.printerInfo.isBatteryLow) {
            ToastUtil.showToast("打印机电量低");
            return false;
        } else {
            return true;
        }
    }

    /**
     * Maps 0 to 0 degrees, both 1 and 90 to 90 degrees, 180 and 270 to their angles, and any other
     * value to 0 degrees.
     */
    private JPL.ROTATE getRotate(int i){
        JPL.ROTATE rotate = JPL.ROTATE.ROTATE_0;
        switch (i){
            case 0:
                rotate = JPL.ROTATE.ROTATE_0;
                break;
            case 1:
            case 90:
                rotate = JPL.ROTATE.ROTATE_90;
                break;
            case 180:
                rotate = JPL.ROTATE.ROTATE_180;
                break;
            case 270:
                rotate = JPL.ROTATE.ROTATE_270;
                break;
        }

        return rotate;
    }

    /**
     * Unknown angles fall to the default case with 0 and return ANGLE_0.
     */
    private Barcode.BAR_ROTATE getRotateValue(int i){
        switch (i){
            case 0:
            default:
                return Barcode.BAR_ROTATE.ANGLE_0;
            case 90:
                return Barcode.BAR_ROTATE.ANGLE_90;
            case 180:
                return Barcode.BAR_ROTATE.ANGLE_180;
            case 270:
                return Barcode.BAR_ROTATE.ANGLE_270;
        }

    }

    /**
     * Sizes 1 to 7 map to units x1 to x7; any other size, including 0, gives x2.
     */
    private Barcode.BAR_UNIT getWidth(int i){
        Barcode.BAR_UNIT rotate = Barcode.BAR_UNIT.x2;
        switch (i){
            case 1:
                rotate = Barcode.BAR_UNIT.x1;
                break;
            case 2:
                rotate = Barcode.BAR_UNIT.x2;
                break;
            case 3:
                rotate = Barcode.BAR_UNIT.x3;
                break;
            case 4:
                rotate = Barcode.BAR_UNIT.x4;
                break;
            case 5:
                rotate = Barcode.BAR_UNIT.x5;
                break;
            case 6:
                rotate = Barcode.BAR_UNIT.x6;
                break;
            case 7:
                rotate = Barcode.BAR_UNIT.x7;
                break;
        }

        return rotate;
    }

    /**
     * Converts sizes 1 to 9 into text heights; 3 and 4 share 32, 6 and 7 share 64, and any other
     * size gives 28.
     */
    private int getTextHigh(int size){
        int hight;
        switch (size){
            case 1:
                hight = 16;
                break;
            case 2:
                hight = 24;
                break;
            case 3:
                hight = 32;
                break;
            case 4:
                hight = 32;
                break;
            case 5:
                hight = 48;
                break;
            case 6:
                hight = 64;
                break;
            case 7:
                hight = 64;
                break;
            case 8:
                hight = 80;
                break;
            case 9:
                hight = 96;
                break;
            default:
                hight = 28;
                break;
        }
        return hight;
    }


    private int getYOffSet(int size){
        int offSet = 6;
        if (size < 5){
            offSet = size;
        }else if (size == 5 || size == 6){
            offSet = 5;
        }
        return offSet;
    }
}
