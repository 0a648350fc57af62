/*
 * Collects CPCL commands for one label in a CpclCommand buffer and writes them to a Bluetooth port
 * when the job ends. The expected order is openPrinter, startPrint, any number of print*Template
 * calls, endPrint, and finally closePrinter; the buffer and port fields carry state between these
 * calls. Coordinates and lengths are scaled by RATE, and template code 29402 both shortens the
 * label by 5 units and receives a form command before printing.
 */
package com.prironor.main.moduleprint.printpooler.printer;

import com.gprinternew.command.CpclCommand;
import com.gprinternew.io.BluetoothPort;
import com.prironor.main.moduleprint.printpooler.core.IPrinter;
import com.prironor.main.moduleprint.template.entity.ExtentConfigJson;
import com.prironor.main.moduleprint.utils.PrintContentUtil;

import java.util.List;
import java.util.Vector;

public class HMToJBCpcPrinter implements IPrinter
{
    /**
     * Created by startPrint; every print method appends to it and endPrint sends it.
     */
    CpclCommand mCpc;
    private BluetoothPort mPort;

    /**
     * Multiplier turning template units into command values, e.g. startY 12 becomes 96.
     */
    private static final int RATE = 8;

    /**
     * 1、打开打印机
     */
    @Override public boolean openPrinter(String identification) throws Exception
    {
        // Built once from the first identification and reused for later opens.
        if (mPort == null)
        {
            mPort = new BluetoothPort(identification);
        }
        // Retries twice more on failure; after a third failure an exception is thrown.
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
        // Pauses 800 ms, then closes the port created by openPrinter.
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
        //29402 模板的打印高度减去 5
        if ("29402".equals(templateCode))
        {
            // E.g. a height of 30 for template 29402 becomes 25, then 200 after scaling.
            printHigh -= 5;
        }

        mCpc.addInitializePrinter(printHigh * RATE, 1);
    }

    @Override public int getYOffset()
    {
        return 0;
    }

    @Override public void endPrint(String templateCode) throws Exception
    {
        //29402 模板固定加表单指令
        if ("29402".equals(templateCode))
        {
            mCpc.addForm();
        }
        // The print command is appended last, after any form command, and the whole buffer is
        // written at once.
        mCpc.addPrint();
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
        mCpc.addText(getFont(textSize), startX * RATE, startY * RATE, text);
    }

    @Override
    public void printTextTemplate(int startX, int startY, int textSize, int bold, int texttrans,
            ExtentConfigJson extentConfigJson, String text) throws Exception
    {
        // A configured line height of 0 falls back to textSize; e.g. textSize 4, startY 5, second
        // line (i = 1) goes to 40 + 4 * 8 = 72.
        List<String> textContents = PrintContentUtil.formatTextList(text, extentConfigJson);
        //文字高度
        int textHeight =
                extentConfigJson.getTextHight() == 0 ? textSize : extentConfigJson.getTextHight();
        mCpc.addSetbold(bold == 1 ? CpclCommand.BOLD.ON : CpclCommand.BOLD.OFF);
        for (int i = 0; i < textContents.size(); i++)
        {
            // Calling getFont inside the loop emits a magnification command before every line.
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
        // Each branch appends its magnification to the buffer as a side effect; size 4 alone gets
        // FONT_3, and sizes beyond 8 or below 1 get magnification 4.
        switch (textSize)
        {
        case 1:
            mCpc.addSetmag(1, 1);
            textFont = CpclCommand.TEXT_FONT.FONT_20;
            break;
        case 2:
            mCpc.addSetmag(1, 1);
            textFont = CpclCommand.TEXT_FONT.FONT_8;
            break;
        case 3:
            mCpc.addSetmag(2, 2);
            textFont = CpclCommand.TEXT_FONT.FONT_20;
            break;
        case 4:
            mCpc.addSetmag(2, 2);
            textFont = CpclCommand.TEXT_FONT.FONT_3;
            break;
        case 5:
        case 6:
            mCpc.addSetmag(2, 2);
            textFont = CpclCommand.TEXT_FONT.FONT_8;
            break;
        case 7:
        case 8:
            mCpc.addSetmag(3, 3);
            textFont = CpclCommand.TEXT_FONT.FONT_8;
            break;
        default:
            mCpc.addSetmag(4, 4);
            textFont = CpclCommand.TEXT_FONT.FONT_8;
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
        // Shifted 4 units down with size scale + 3, e.g. scale 1 gives size 4.
        mCpc.addBQrcode(startX * RATE, (startY + 4) * RATE, 2, scale + 3, text);
    }

    /**
     * 6、打印条形码
     */
    @Override public void printBarCodeTemplate(int startX, int startY, int scale, int height,
            int direction, String text) throws Exception
    {
        // Positive directions move barcodes of scale 1, 2 or 3 down by 10, 28 or 44; direction 0,
        // negatives and other scales leave startY alone.
        if ( direction > 0 )
        {
            if ( scale == 1 ) startY += 10;
            else if ( scale == 2 ) startY += 28;
            else if ( scale == 3 ) startY += 44;
        }


        //起始X,Y是左上角的位置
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
        // Width argument is scale - 1, e.g. scale 3 passes 2; height is scaled by RATE.
        mCpc.addBarcode(cpclCommand, CpclCommand.CPCLBARCODETYPE.CODE128, scale - 1,
                CpclCommand.BARCODERATIO.Point0, height * RATE, startX * RATE, startY * RATE, text);
    }

    /**
     * 7、打印线
     */
    @Override public void printLineTemplate(int startX, int startY, int errandstype,
            int lineLength, int direction) throws Exception
    {
        int EndX, EndY;
        // Direction 90 is vertical; any other value, including 270, is horizontal.
        if ( direction == 90 )
        {
            EndX = startX;
            EndY = startY + lineLength;
        }
        else
        {
            EndX = startX + lineLength;
            EndY = startY;
        }
        mCpc.addLine(startX * RATE, startY * RATE, EndX * RATE, EndY * RATE, 2);
    }
}
