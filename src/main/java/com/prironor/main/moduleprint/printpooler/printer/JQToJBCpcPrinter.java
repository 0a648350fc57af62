/*
 * Builds and sends CPCL label commands to a printer over a Bluetooth port. openPrinter opens the
 * port with up to three attempts. startPrint creates a new CpclCommand sized to the label height,
 * and it must precede every drawing call. Text, QR, barcode and line commands are appended with
 * coordinates scaled by RATE. endPrint adds FORM and PRINT, writes the whole buffer, then waits
 * 200 ms.
 */
package com.prironor.main.moduleprint.printpooler.printer;

import com.gprinternew.command.CpclCommand;
import com.gprinternew.io.BluetoothPort;
import com.prironor.main.moduleprint.printpooler.core.IPrinter;
import com.prironor.main.moduleprint.template.entity.ExtentConfigJson;
import com.prironor.main.moduleprint.utils.PrintContentUtil;

import java.util.List;
import java.util.Vector;

public class JQToJBCpcPrinter implements IPrinter {
    /**
     * Recreated on each startPrint, so every label starts from an empty buffer.
     */
    CpclCommand mCpc;//Cpl
    private BluetoothPort mPort;

    private static final int RATE = 8;//映射成点距单位

    @Override
    public boolean openPrinter(String address) throws Exception {
        // Created once from the first address and reused afterwards, whatever address later calls
        // pass.
        if (mPort == null){
            mPort = new BluetoothPort(address);
        }

        // Up to three open attempts; failure after the third throws, so the method never returns
        // false.
        boolean isOpen = mPort.openPort();

        if(!isOpen){
            isOpen = mPort.openPort();
            if (!isOpen){
                isOpen = mPort.openPort();
            }
        }

        if (!isOpen){
            throw new Exception("打印机连接异常，无法开启打印机连接！");
        }
        return true;
    }

    @Override
    public void closePrinter(String address) throws Exception {
        // Waits 800 ms on the calling thread before closing the port that openPrinter created.
        Thread.sleep(800);
        mPort.closePort();
    }

    @Override
    public void initPrinter() {

    }

    @Override
    public void startPrint(int width, int height, String paperType) throws Exception {
        mCpc = new CpclCommand();

        // Only the height is used. Example: height 40 gives a 320-dot page; the width and
        // paperType arguments are ignored.
        mCpc.addInitializePrinter(height * RATE, 1);
    }

    @Override
    public void endPrint(String barCode) throws Exception {
        // FORM and PRINT end the CPCL job, and only then is the whole buffer written to the port.
        mCpc.addForm();
        mCpc.poPrint();
        Vector<Byte> datas = mCpc.getCommand();
        mPort.writeDataImmediately(datas);
        Thread.sleep(200);
    }

    @Override
    public int getYOffset() {
        // Unlike the TSPL and JPL printers here, which return 0, this one reports an offset of 5
        // to its callers.
        int Offset = 5;
        return Offset;
    }

    @Override
    public void printTextTemplate(int x, int y, int textSize, int textStyle, int orientation, int maxNum, String context) throws Exception {
        mCpc.addSetbold(textStyle == 1? CpclCommand.BOLD.ON: CpclCommand.BOLD.OFF);
        // getFont runs before addText and appends its own SETMAG command, so the magnification
        // always precedes this TEXT in the buffer.
        mCpc.addText(getFont(textSize), x * RATE, y * RATE, context);
    }

    @Override
    public void printTextTemplate(int x, int y, int textSize, int textStyle, int orientation, ExtentConfigJson json, String context) throws Exception {
        List<String> ret = PrintContentUtil.formatTextList(context, json);
        int textHight = json.getTextHight()==0?textSize:json.getTextHight();
        mCpc.addSetbold(textStyle == 1? CpclCommand.BOLD.ON: CpclCommand.BOLD.OFF);

        for (int i = 0; i < ret.size(); i++) {
            // Offsets are computed in dots per line. Example: y=10 and textHight 4 give 80, 112
            // and 144. getFont runs on every line, so SETMAG is repeated each time.
            mCpc.addText(getFont(textSize), x * RATE, y * RATE + textHight * RATE * i, ret.get(i));
        }
    }

    /**
     * Chooses a font and appends a SETMAG. Size 1 gives font 20 at 1×, 2 gives font 8 at 1×, 3
     * gives font 20 at 2× and 4 gives font 3 at 2×. Sizes 5 and 6 give font 8 at 2×, 7 and 8 give
     * font 8 at 3×, and 9 or any other value gives font 8 at 4×.
     */
    private CpclCommand.TEXT_FONT getFont(int i){
        CpclCommand.TEXT_FONT mfont = CpclCommand.TEXT_FONT.FONT_0;

        switch (i){
            case 1:
                mfont = CpclCommand.TEXT_FONT.FONT_20;
                mCpc.addSetmag(1,1);
                break;
            case 2:
                mCpc.addSetmag(1,1);
                mfont = CpclCommand.TEXT_FONT.FONT_8;
                break;
            case 3:
                mCpc.addSetmag(2,2);
                mfont = CpclCommand.TEXT_FONT.FONT_20;
                break;
            case 4:
                mCpc.addSetmag(2,2);
                mfont = CpclCommand.TEXT_FONT.FONT_3;
                break;
            case 5:
            case 6:
                mCpc.addSetmag(2,2);
                mfont = CpclCommand.TEXT_FONT.FONT_8;
                break;
            case 8:
            case 7:
                mCpc.addSetmag(3,3);
                mfont = CpclCommand.TEXT_FONT.FONT_8;
                break;
            case 9:
            default:
                mCpc.addSetmag(4,4);
                mfont = CpclCommand.TEXT_FONT.FONT_8;
                break;
        }

        return mfont;
    }

    @Override
    public void printQrCodeTemplate(int x, int y, int size, String context) throws Exception {
        // The QR code is drawn 4 units below y with size+3 as its size argument, so size 1 gives
        // 4.
        mCpc.addBQrcode(x * RATE, (y + 4) * RATE, 2, size + 3, context);
    }

    @Override
    public void printBarCodeTemplate(int x, int y, int size, int barWidth, int orientation, String context) throws Exception {
        //此指令条码换行调整
        if (orientation>0){
            // For any positive orientation, sizes 1, 2 and 3 push y down by 10, 28 and 44 units;
            // other sizes, and orientation 0, leave y unchanged.
            if (size == 1){
                y = y + 10;
            }else if (size == 2){
                y = y + 28;
            }else if (size == 3){
                y = y + 44;
            }
        }
        // The size argument drops by one before use as the bar width, so size 1 gives 0. Angles 90
        // and 270 use VBARCODE and all others use BARCODE, with height barWidth*RATE.
        size = size - 1;
        mCpc.addBarcode(orientation==90||orientation==270? CpclCommand.COMMAND.VBARCODE:CpclCommand.COMMAND.BARCODE, CpclCommand.CPCLBARCODETYPE.CODE128, size, CpclCommand.BARCODERATIO.Point0, barWidth * RATE, x* RATE, y* RATE, context);
    }

    @Override
    public void printLineTemplate(int x, int y, int lineWidth, int length, int orientation) throws Exception {
        // Lines are 2 dots thick; 90 draws downward from (x,y), and any other value draws to the
        // right.
        mCpc.addLine(x * RATE, y * RATE, orientation==90?x * RATE:(x + length) * RATE,orientation==90?(y + length) * RATE:y * RATE, 2);
    }


}
