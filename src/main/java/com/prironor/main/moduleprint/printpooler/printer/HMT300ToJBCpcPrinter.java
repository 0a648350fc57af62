/*
 * Builds one CPCL job per label in a shared CpclCommand buffer and sends it over a Bluetooth port.
 * openPrinter opens the port, startPrint starts a fresh buffer sized to the label height, the
 * print*Template methods append text, QR code, barcode and line commands, and endPrint appends the
 * print command and writes the buffer in one go. Template positions and lengths are multiplied by
 * RATE, and template code 29402 gets a shorter label plus a form command.
 */
package com.prironor.main.moduleprint.printpooler.printer;

import com.gprinternew.command.CpclCommand;
import com.gprinternew.io.BluetoothPort;
import com.prironor.main.moduleprint.printpooler.core.IPrinter;
import com.prironor.main.moduleprint.template.entity.ExtentConfigJson;
import com.prironor.main.moduleprint.utils.PrintContentUtil;

import java.util.List;
import java.util.Vector;

public class HMT300ToJBCpcPrinter implements IPrinter
{
    /**
     * Null until startPrint runs, so print methods called earlier throw a NullPointerException.
     */
    CpclCommand mCpc;
    private BluetoothPort mPort;

    /**
     * Scale for every template coordinate and length, e.g. startX 10 becomes 80.
     */
    private static final int RATE = 8;

    /**
     * 1、打开打印机
     */
    @Override public boolean openPrinter(String identification) throws Exception
    {
        if (mPort == null)
        {
            mPort = new BluetoothPort(identification);
        }
        // Up to three open attempts are made; failure ends in an exception, so the method never
        // returns false.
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
        // Needs mPort from openPrinter, otherwise it throws a NullPointerException.
        Thread.sleep(800);
        mPort.closePort();
    }

    /**
     * 3、清空任务
     */
    @Override
    public void startPrint(int printWith, int printHigh, String templateCode) throws Exception
    {
        // Replacing the buffer drops any commands left from an earlier job.
        mCpc = new CpclCommand();
        //29402 模板的打印高度减去 5
        if ("29402".equals(templateCode))
        {
            printHigh -= 5;
        }

        // E.g. printHigh 40 for template 29402 becomes 35, then 280.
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
        // getFont appends a magnification command before returning, so it lands just ahead of this
        // text.
        mCpc.addText(getFont(textSize), startX * RATE, startY * RATE, text);
    }

    @Override
    public void printTextTemplate(int startX, int startY, int textSize, int bold, int texttrans,
            ExtentConfigJson extentConfigJson, String text) throws Exception
    {
        // A configured line height of 0 means the text size is used as the line step; e.g. startY
        // 10, step 3, line i = 2 lands at 80 + 3 * 8 * 2 = 128.
        List<String> textContents = PrintContentUtil.formatTextList(text, extentConfigJson);
        //文字高度
        int textHeight =
                extentConfigJson.getTextHight() == 0 ? textSize : extentConfigJson.getTextHight();
        mCpc.addSetbold(bold == 1 ? CpclCommand.BOLD.ON : CpclCommand.BOLD.OFF);
        for (int i = 0; i < textContents.size(); i++)
        {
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
        // Sizes outside 1 to 8, including 0 and negatives, take the default branch with the
        // largest magnification.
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
        // E.g. startY 10 and scale 2 give y (10 + 4) * 8 = 112 and size 5.
        mCpc.addBQrcode(startX * RATE, (startY + 4) * RATE, 2, scale + 3, text);
    }

    /**
     * 6、打印条形码
     */
    @Override public void printBarCodeTemplate(int startX, int startY, int scale, int height,
            int direction, String text) throws Exception
    {
        // Any positive direction, 180 included, moves a scale 1, 2 or 3 barcode down by 10, 28 or
        // 44 units; e.g. direction 90, scale 2, startY 5 gives y 264.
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
        // Only 90 gives a vertical line; 270 and every other value draw it horizontally.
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
        // Thickness 2 is passed as is, not scaled by RATE.
        mCpc.addLine(startX * RATE, startY * RATE, EndX * RATE, EndY * RATE, 2);
    }
}
