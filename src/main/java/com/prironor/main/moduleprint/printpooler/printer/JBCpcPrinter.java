/*
 * Assembles a CPCL label job in a CpclCommand buffer and sends it over a Bluetooth port, with a
 * beep after printing. openPrinter opens the port, startPrint starts a new buffer of the scaled
 * label height, the print*Template methods append commands to that shared buffer, and endPrint
 * adds print and beep commands before writing everything at once. All template positions and
 * lengths are multiplied by RATE.
 */
package com.prironor.main.moduleprint.printpooler.printer;

import com.gprinternew.command.CpclCommand;
import com.gprinternew.io.BluetoothPort;
import com.prironor.main.moduleprint.printpooler.core.IPrinter;
import com.prironor.main.moduleprint.template.entity.ExtentConfigJson;
import com.prironor.main.moduleprint.utils.PrintContentUtil;

import java.util.List;
import java.util.Vector;

public class JBCpcPrinter implements IPrinter
{
    /**
     * Null until startPrint runs; every print method depends on it.
     */
    CpclCommand mCpc;
    private BluetoothPort mPort;

    private static final int RATE = 8;

    /**
     * 1、打开打印机
     */
    @Override public boolean openPrinter(String identification) throws Exception
    {
        // Only the first identification creates the port; later calls reuse it.
        if (mPort == null)
        {
            mPort = new BluetoothPort(identification);
        }
        // Tried up to three times; an exception replaces a false result.
        boolean open = mPort.openPort();
        if (!open)
        {
            open = mPort.openPort();
            if (!open) open = mPort.openPort();
        }
        if (!open) throw new Exception("打印机连接异常，无法开启打印机连接！");
        return true;
    }

    @Override public void initPrinter()
    {
    }

    /**
     * 2、关闭打印机
     */
    @Override public void closePrinter(String identification) throws Exception
    {
        // Requires a prior openPrinter; waits 800 ms before closing.
        Thread.sleep(800);
        mPort.closePort();
    }

    /**
     * 3、清空任务
     */
    @Override
    public void startPrint(int printWith, int printHigh, String templateCode) throws Exception
    {
        mCpc = new CpclCommand();
        // Label height is scaled, e.g. printHigh 40 becomes 320.
        mCpc.addInitializePrinter(printHigh * RATE, 1);
    }

    @Override public int getYOffset()
    {
        return 0;
    }

    @Override public void endPrint(String templateCode) throws Exception
    {
        mCpc.addPrint();
        // The beep follows the print command in the same write.
        mCpc.addBeep(2);
        Vector<Byte> data = mCpc.getCommand();
        mPort.writeDataImmediately(data);
        Thread.sleep(200);
    }

    /**
     * 4、打印文字
     */
    @Override
    public void printTextTemplate(int startX, int startY, int textSize, int bold, int direction,
            int texttrans, String text) throws Exception
    {
        mCpc.addSetbold(bold == 1 ? CpclCommand.BOLD.ON : CpclCommand.BOLD.OFF);
        // The magnification chosen by getFont is appended before this text command.
        mCpc.addText(getFont(textSize), startX * RATE, startY * RATE, text);
    }

    @Override
    public void printTextTemplate(int startX, int startY, int textSize, int bold, int texttrans,
            ExtentConfigJson extentConfigJson, String text) throws Exception
    {
        // Without a configured line height each line moves down by textSize; e.g. startY 6,
        // textSize 2, i = 3 gives 48 + 2 * 8 * 3 = 96.
        List<String> textContents = PrintContentUtil.formatTextList(text, extentConfigJson);
        //文字高度
        int textHeight =
                extentConfigJson.getTextHight() == 0 ? textSize : extentConfigJson.getTextHight();
        mCpc.addSetbold(bold == 1 ? CpclCommand.BOLD.ON : CpclCommand.BOLD.OFF);
        for (int i = 0; i < textContents.size(); i++)
        {
            // getFont runs per line, so each line is preceded by its own magnification command.
            mCpc.addText(getFont(textSize), startX * RATE, startY * RATE + textHeight * RATE * i,
                    textContents.get(i));
        }
    }

    /**
     * 获取字体，通过字体大小设定自动返回字体信息
     */
    private CpclCommand.TEXT_FONT getFont(int textSize)
    {
        CpclCommand.TEXT_FONT textFont = CpclCommand.TEXT_FONT.FONT_0;
        // Sizes 1 to 3 use magnification 1, 4 to 8 use 2, and everything else, including 0, uses
        // 4; the font varies within each group.
        switch (textSize)
        {
        case 1:
            mCpc.addSetmag(1, 1);
            textFont = CpclCommand.TEXT_FONT.FONT_3;
            break;
        case 2:
            mCpc.addSetmag(1, 1);
            textFont = CpclCommand.TEXT_FONT.FONT_0;
            break;
        case 3:
            mCpc.addSetmag(1, 1);
            textFont = CpclCommand.TEXT_FONT.FONT_4;
            break;
        case 4:
            mCpc.addSetmag(2, 2);
            textFont = CpclCommand.TEXT_FONT.FONT_3;
            break;
        case 5:
        case 6:
            mCpc.addSetmag(2, 2);
            textFont = CpclCommand.TEXT_FONT.FONT_0;
            break;
        case 7:
        case 8:
            mCpc.addSetmag(2, 2);
            textFont = CpclCommand.TEXT_FONT.FONT_4;
            break;
        default:
            mCpc.addSetmag(4, 4);
            textFont = CpclCommand.TEXT_FONT.FONT_0;
            break;
        }
        return textFont;
    }

    /**
     * 5、打印二维码
     */
    @Override public void printQrCodeTemplate(int startX, int startY, int scale, String text)
            throws Exception
    {
        // Placed at startY without offset; the size parameter is scale + 4, e.g. scale 2 gives 6.
        mCpc.addBQrcode(startX * RATE, startY * RATE, 2, scale + 4,
                text);
    }

    /**
     * 6、打印条形码
     */
    @Override public void printBarCodeTemplate(int startX, int startY, int scale, int height,
            int direction, String text) throws Exception
    {
        // Directions 90 and 270 choose the vertical command; all other values, 180 included, the
        // horizontal one.
        CpclCommand.COMMAND cpclCommand;
        //不旋转时为横向，翻转90度或270度为纵向
        if ( direction == 90 || direction == 270 )
        {
            cpclCommand = CpclCommand.COMMAND.VBARCODE;
        }
        else
        {
            cpclCommand = CpclCommand.COMMAND.BARCODE;
        }
        // scale - 1 is the width argument, so scale 1 gives 0.
        mCpc.addBarcode(cpclCommand, CpclCommand.CPCLBARCODETYPE.CODE128, scale - 1,
                CpclCommand.BARCODERATIO.Point0, height * RATE, startX * RATE, startY * RATE, text);
    }

    /**
     * 7、打印线
     */
    @Override public void printLineTemplate(int startX, int startY, int errandstype,
            int lineLength, int direction) throws Exception
    {
        // Lines are drawn one unit above startY, e.g. startY 10 gives y 72.
        int y = startY - 1;
        int EndX, EndY;
        // Only 90 is vertical; the line then runs lineLength down from y.
        if ( direction == 90 )
        {
            EndX = startX;
            EndY = y + lineLength;
        }
        else
        {
            EndX = startX + lineLength;
            EndY = y;
        }
        mCpc.addLine(startX * RATE, y * RATE, EndX * RATE, EndY * RATE, 2);
    }
}
