/*
 * Drives a label printer over a Bluetooth port with a LabelCommand buffer holding one job.
 * startPrint sets size, gap, direction, reference and tear mode and clears the image area; the
 * print*Template methods append text, QR bitmaps, barcodes and bars; endPrint adds print, sound
 * and a status query and writes the buffer. Positions and lengths are scaled by RATE while the
 * label size is not, and text sizes fold into three multipliers with an upward shift that grows
 * with them.
 */
package com.prironor.main.moduleprint.printpooler.printer;

import android.graphics.Bitmap;

import com.gprinternew.command.EscCommand;
import com.gprinternew.command.LabelCommand;
import com.gprinternew.io.BluetoothPort;
import com.prironor.main.core.util.EncodingHandler;
import com.prironor.main.moduleprint.printpooler.core.IPrinter;
import com.prironor.main.moduleprint.template.entity.ExtentConfigJson;
import com.prironor.main.moduleprint.utils.PrintContentUtil;

import java.util.List;
import java.util.Vector;

/**
 * 蓝牙连接解析器
 */
public class JBLabelPrinter implements IPrinter
{
    /**
     * Current job's LabelCommand buffer, recreated by each startPrint and required by every print
     * method.
     */
    LabelCommand mCpc;
    private BluetoothPort mPort;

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
        // Up to three open attempts are made before an exception; the port is built only from the
        // first identification.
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
        Thread.sleep(800);
        mPort.closePort();
    }

    /**
     * 3、清空任务
     */
    @Override
    public void startPrint(int printWith, int printHigh, String templateCode) throws Exception
    {
        mCpc = new LabelCommand();
        // printWith and printHigh go in unscaled, unlike the coordinates.
        mCpc.addSize(printWith, printHigh);
        mCpc.addGap(8);
        mCpc.addDirection(LabelCommand.DIRECTION.FORWARD, LabelCommand.MIRROR.NORMAL);
        mCpc.addReference(0, 0);
        mCpc.addTear(EscCommand.ENABLE.OFF);
        mCpc.addCls();
    }

    @Override public int getYOffset()
    {
        return 0;
    }

    @Override public void endPrint(String templateCode) throws Exception
    {
        mCpc.addPrint(1, 1);
        mCpc.addSound(2, 100);
        mCpc.addQueryPrinterStatus(LabelCommand.RESPONSE_MODE.ON);
        Vector<Byte> data = mCpc.getCommand();
        // getYOffset() is 0, so the whole buffer from its start is written.
        mPort.writeDataImmediately(data, getYOffset(), data.size());
        Thread.sleep(200);
    }

    /**
     * 4、打印文字
     */
    @Override
    public void printTextTemplate(int startX, int startY, int textSize, int bold, int direction,
            int texttrans, String text) throws Exception
    {
        // E.g. textSize 5 with startY 20 moves up 2 units to 18, giving 144.
        startY -= getTextYOff(textSize);
        // getFont supplies the same multiplier for width and height.
        mCpc.addText(startX * RATE, startY * RATE, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                getRotate(direction), getFont(textSize), getFont(textSize), text);
    }

    @Override
    public void printTextTemplate(int startX, int startY, int textSize, int bold, int direction,
            ExtentConfigJson extentConfigJson, String text) throws Exception
    {
        // The size-based upward shift is applied once, before the per-line steps; with no
        // configured line height the step is textSize, e.g. startY 10, textSize 2, i = 1 gives 80
        // + 16 = 96.
        startY -= getTextYOff(textSize);
        List<String> textContents = PrintContentUtil.formatTextList(text, extentConfigJson);
        //文字高度
        int textHeight =
                extentConfigJson.getTextHight() == 0 ? textSize : extentConfigJson.getTextHight();
        for (int i = 0; i < textContents.size(); i++)
        {
            mCpc.addText(startX * RATE, startY * RATE + textHeight * RATE * i,
                    LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, getRotate(direction), getFont(textSize),
                    getFont(textSize), textContents.get(i));
        }
    }

    /**
     * 获取旋转角度
     */
    private LabelCommand.ROTATION getRotate(int direction)
    {
        LabelCommand.ROTATION rotation = LabelCommand.ROTATION.ROTATION_0;
        // 1 is treated like 90; values not listed, such as 45, keep 0 degrees.
        switch (direction)
        {
        case 0:
            rotation = LabelCommand.ROTATION.ROTATION_0;
            break;
        case 1:
        case 90:
            rotation = LabelCommand.ROTATION.ROTATION_90;
            break;
        case 180:
            rotation = LabelCommand.ROTATION.ROTATION_180;
            break;
        case 270:
            rotation = LabelCommand.ROTATION.ROTATION_270;
            break;
        }
        return rotation;
    }

    /**
     * 获取字体大小
     */
    private LabelCommand.FONTMUL getFont(int textSize)
    {
        // textSize 1 or below, 2 and 3 give MUL_1, 4 to 6 MUL_2, and 7 and up MUL_3.
        LabelCommand.FONTMUL mul = LabelCommand.FONTMUL.MUL_1;
        //因标签打印机只支持1,2,3三种字体，所以多字体处理为大字体
        if ( textSize > 1 && textSize < 4 )
        {
            mul = LabelCommand.FONTMUL.MUL_1;
        }
        else if ( textSize > 3 && textSize < 7 )
        {
            mul = LabelCommand.FONTMUL.MUL_2;
        }
        else if ( textSize > 6 )
        {
            mul = LabelCommand.FONTMUL.MUL_3;
        }
        return mul;

    }

    /**
     * 5、打印二维码
     */
    @Override public void printQrCodeTemplate(int startX, int startY, int scale, String text)
            throws Exception
    {
        // The QR code is rendered as a 140 by 140 bitmap and placed 2 units below startY, e.g.
        // startY 8 gives y 80.
        Bitmap bm = EncodingHandler.getBitmap(text, 140, 140);
        mCpc.addBitmap(startX * RATE, (startY + 2) * RATE, 140, bm);
    }

    /**
     * 6、打印条形码
     */
    @Override public void printBarCodeTemplate(int startX, int startY, int scale, int height,
            int direction, String text) throws Exception
    {
        //标签纸需要补偿一个条码扫描高度
        startY += 2;
        // Direction 90 is printed with 270 degree rotation while 270 keeps 270, and the barcode is
        // sent without human-readable text.
        int t = direction == 90 ? 270 : direction;
        mCpc.add1DBarcode(startX * RATE, startY * RATE, LabelCommand.BARCODETYPE.CODE128,
                height * RATE, LabelCommand.READABEL.DISABLE, getRotate(t), text);
    }

    /**
     * 7、打印线
     */
    @Override public void printLineTemplate(int startX, int startY, int errandstype, int lineLength,
            int direction) throws Exception
    {
        // Lines move 2 units down like barcodes; direction 90 yields a bar 2 dots wide and
        // lineLength * 8 tall, e.g. lineLength 5 gives 40.
        startY += 2;
        //竖线宽 2 点，横线高 2 点
        mCpc.addBar(startX * RATE, startY * RATE,
                direction == 90 ? 2 : lineLength * RATE, direction == 90 ? lineLength * RATE : 2);
    }

    /**
     * 获取获取单项文字缩放导致的文本打印偏移量
     */
    private int getTextYOff(int textSize)
    {
        //因标签打印机只支持1,2,3三种字体，所以多字体处理为大字体
        int off = 0;
        // Offsets follow getFont's bands: 0 up to size 3, 2 for 4 to 6, 5 from 7 up.
        if ( textSize > 1 && textSize < 4 )
        {
            off = 0;
        }
        else if ( textSize > 3 && textSize < 7 )
        {
            off = 2;
        }
        else if ( textSize > 6 )
        {
            off = 5;
        }
        return off;
    }
}
