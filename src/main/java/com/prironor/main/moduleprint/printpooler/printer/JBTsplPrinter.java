/*
 * Builds and sends TSPL label commands to a printer over a Bluetooth port. openPrinter opens the
 * port, and startPrint creates a fresh LabelCommand with size, direction, reference point, tear
 * and clear settings. It must run before any template method, because those append to the mTsc
 * buffer that startPrint creates. The text, QR, barcode and line methods multiply template
 * coordinates by RATE. endPrint appends the print and sound commands and writes the whole buffer
 * in one call.
 */
package com.prironor.main.moduleprint.printpooler.printer;

import com.gprinternew.command.EscCommand;
import com.gprinternew.command.LabelCommand;
import com.gprinternew.io.BluetoothPort;
import com.prironor.main.moduleprint.printpooler.core.IPrinter;
import com.prironor.main.moduleprint.template.entity.ExtentConfigJson;
import com.prironor.main.moduleprint.utils.PrintContentUtil;

import java.util.List;
import java.util.Vector;

public class JBTsplPrinter implements IPrinter {
    /**
     * Holds the commands for the current label only; startPrint replaces it, so nothing from an
     * earlier label is resent.
     */
    LabelCommand mTsc;//TSPL
    private BluetoothPort mPort;

    /**
     * Example: a template x of 10 becomes 80 dots.
     */
    private static final int RATE = 8;//映射成点距单位

    @Override
    public boolean openPrinter(String address) throws Exception {
        // The port is built once from the first address; later calls reuse it even if a different
        // address is passed.
        if (mPort == null){
            mPort = new BluetoothPort(address);
        }

        // Tries to open the port up to three times; it returns true only on success and throws if
        // all three attempts fail, so false is never returned.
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
        // Blocks the calling thread for 800 ms before closing; mPort is only set in openPrinter,
        // so that must have run first.
        Thread.sleep(800);
        mPort.closePort();
    }

    @Override
    public void initPrinter() {

    }

    @Override
    public void startPrint(int width, int height, String paper) throws Exception {
        mTsc = new LabelCommand();

        mTsc.addSize(width, height);
        mTsc.addDirection(LabelCommand.DIRECTION.FORWARD,LabelCommand.MIRROR.NORMAL);
        mTsc.addQueryPrinterStatus(LabelCommand.RESPONSE_MODE.ON);
        mTsc.addReference(0,0);
        mTsc.addTear(EscCommand.ENABLE.ON);
        mTsc.addCls();
    }

    @Override
    public void endPrint(String barCode) throws Exception {
        mTsc.addPrint(1,1);
        mTsc.addSound(2, 100);

        // Nothing reaches the printer before this point; the whole buffered label goes out in this
        // single write.
        Vector<Byte> datas = mTsc.getCommand();
        mPort.writeDataImmediately(datas);
    }

    @Override
    public int getYOffset() {
        return 0;
    }

    @Override
    public void printTextTemplate(int x, int y, int textSize, int textStyle, int orientation, int maxNum, String context) throws Exception {
        // Only 0 keeps the text upright; any other orientation value, including 180 or 270,
        // becomes a 90-degree rotation.
        LabelCommand.ROTATION mOritention = 0 == orientation?LabelCommand.ROTATION.ROTATION_0: LabelCommand.ROTATION.ROTATION_90;
        mTsc.addText(x * RATE, y * RATE, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, mOritention, getFont(textSize), getFont(textSize), context);
    }

    @Override
    public void printTextTemplate(int x, int y, int textSize, int textStyle, int orientation, ExtentConfigJson json, String context) throws Exception {
        List<String> ret = PrintContentUtil.formatTextList(context, json);
        LabelCommand.ROTATION mOritention = 0 == orientation?LabelCommand.ROTATION.ROTATION_0: LabelCommand.ROTATION.ROTATION_90;
        // Line pitch falls back to textSize when json gives 0. Example: y=10 and pitch 4 place
        // lines at 80, 112 and 144 dots.
        int textHight = json.getTextHight()==0?textSize:json.getTextHight();
        for (int i = 0; i < ret.size(); i++){
            mTsc.addText(x * RATE, (y + textHight * i) * RATE, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, mOritention, getFont(textSize), getFont(textSize), ret.get(i));
        }
    }

    /**
     * Maps a template size to a scale: up to 3 (including 0 or negative) gives MUL_1, 4 to 6 gives
     * MUL_2, and 7 or more gives MUL_3.
     */
    private LabelCommand.FONTMUL getFont(int i){
        LabelCommand.FONTMUL fontmul = LabelCommand.FONTMUL.MUL_1;
        if (i > 1 && i < 4){
            fontmul = LabelCommand.FONTMUL.MUL_1;
        }else if (i > 3 && i < 7){
            fontmul = LabelCommand.FONTMUL.MUL_2;
        }else if (i > 6){
            fontmul = LabelCommand.FONTMUL.MUL_3;
        }

        return fontmul;
    }

    private int getTextYOff(int i){
        int ret = 0;
        if (i > 1 && i < 4){
            ret = 0;
        }else if (i > 3 && i < 7){
            ret = 2;
        }else if (i > 6){
            ret = 5;
        }
        return ret;
    }

    @Override
    public void printQrCodeTemplate(int x, int y, int size, String context) throws Exception {
        // The QR code is drawn 4 units below y with a cell width of size+3, so size 2 gives a
        // width of 5.
        mTsc.addQRCode(x * RATE, (y + 4) * RATE, LabelCommand.EEC.LEVEL_M, size + 3,LabelCommand.ROTATION.ROTATION_0, context);
    }

    @Override
    public void printBarCodeTemplate(int x, int y, int size, int barWidth, int orientation, String context) throws Exception {
        LabelCommand.ROTATION mOritention = LabelCommand.ROTATION.ROTATION_0;

        // Only 90 and 270 rotate the barcode; 180 and any other value print it unrotated, with no
        // human-readable line.
        if (orientation == 90 || orientation == 270){
            mOritention = LabelCommand.ROTATION.ROTATION_90;
        }

        mTsc.add1DBarcode(x * RATE, y * RATE, LabelCommand.BARCODETYPE.CODE128, barWidth * RATE, LabelCommand.READABEL.DISABLE, mOritention, context);
    }

    //绘图兼容90方向、如果横向x+长度，纵向y+长度
    @Override
    public void printLineTemplate(int x, int y, int lineWidth, int length, int orientation) throws Exception {
        // Thickness is a fixed 2 dots and lineWidth is not used. Example: a horizontal line of
        // length 30 becomes a 240×2 dot bar.
        mTsc.addBar(x * RATE, y * RATE,orientation == 90?2: length * RATE, orientation==90?length * RATE:2);
    }
}
