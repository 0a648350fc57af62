/*
 * Builds CPCL label jobs and sends them to a Bluetooth printer, converting template positions in
 * millimetres into dots. The calls must come in order. openPrinter connects the shared port, and
 * startPrint creates a fresh command buffer in mCpc. The print*Template methods then append text,
 * barcode, QR and line commands to that buffer. endPrint appends the print command and writes the
 * whole buffer to the port, and closePrinter closes it.
 */
package com.prironor.main.moduleprint.printpooler.printer;

import com.gprinternew.command.CpclCommand;
import com.gprinternew.command.CpclCommand.BARCODERATIO;
import com.gprinternew.command.CpclCommand.BOLD;
import com.gprinternew.command.CpclCommand.COMMAND;
import com.gprinternew.command.CpclCommand.CPCLBARCODETYPE;
import com.gprinternew.command.CpclCommand.TEXT_FONT;
import com.gprinternew.io.BluetoothPort;
import com.prironor.main.moduleprint.printpooler.core.IPrinter;
import com.prironor.main.moduleprint.template.entity.ExtentConfigJson;
import com.prironor.main.moduleprint.utils.PrintContentUtil;

import java.util.List;
import java.util.Vector;

public class QRACpcPrinter implements IPrinter {
    private final static int RATE = 8; //单位转换比例 mm -> px
    /**
     * Created on the first openPrinter call and reused afterwards, so later calls connect with the
     * mac given the first time.
     */
    private BluetoothPort mPort;
    /**
     * Replaced by each startPrint; every print method and endPrint use it, so calling them before
     * startPrint throws a NullPointerException.
     */
    CpclCommand mCpc;

    @Override
    public void initPrinter() {
    }

    @Override
    public boolean openPrinter(String mac) throws Exception {
        if (mPort == null) {
            mPort = new BluetoothPort(mac);
        }
        boolean isOpen = mPort.openPort();
        if (!isOpen) {
            //再重试两次,三次都连接失败则抛异常
            isOpen = mPort.openPort();
            if (!isOpen) {
                isOpen = mPort.openPort();
            }
        }
        if (!isOpen) {
            throw new Exception("打印机连接异常，无法开启打印机连接！");
        }
        return isOpen;
    }

    @Override
    public void closePrinter(String mac) throws Exception {
        Thread.sleep(800);
        mPort.closePort();
    }

    @Override
    public void startPrint(int width, int height, String paperType) throws Exception {
        //初始化毫米转像素的比例转换
      mCpc = new CpclCommand();
      // The label height loses 1 mm before scaling, so a 40 mm label gives (40 - 1) * 8 = 312
      // dots; width is not used.
      mCpc.addInitializePrinter((height - 1) * RATE, 1);
    }

    @Override
    public void endPrint(String paperType) throws Exception {
      // Only paper type "29402" gets a form command ahead of the print command.
      if ("29402".equals(paperType)) {
        mCpc.addForm();
      }
      mCpc.addPrint();
      // Everything appended since startPrint is written in one call, then the thread waits 200 ms
      // before returning.
      Vector<Byte> datas = mCpc.getCommand();
      mPort.writeDataImmediately(datas);
      Thread.sleep(200);
    }

    @Override
    public void printTextTemplate(int x, int y, int scanSize, int isBlod, int rotate, int enter, String content) throws Exception {
      // Bold is on only when isBlod is exactly 1, and it is appended ahead of the text so it
      // applies to it.
      mCpc.addSetbold(isBlod == 1 ? BOLD.ON : BOLD.OFF);
      // getFont runs during argument evaluation, so the magnification command it appends lands in
      // the buffer before this text command.
      mCpc.addText(getFont(scanSize), x * RATE, y * RATE, content);
    }

    @Override
    public void printTextTemplate(int x, int y, int scanSize, int isBlod, int rotate, ExtentConfigJson extentConfig, String content) throws Exception {
      List<String> textLines = PrintContentUtil.formatTextList(content, extentConfig);
      // A text height of 0 in the extent config falls back to scanSize as the line step in
      // millimetres.
      int lineHight = extentConfig.getTextHight() == 0 ? scanSize : extentConfig.getTextHight();
      mCpc.addSetbold(isBlod == 1 ? BOLD.ON : BOLD.OFF);
      // Each wrapped line keeps x and moves down one step; with y = 10 and a step of 4 the lines
      // start at 80, 112 and 144 dots. An empty list appends only the bold command.
      for (int i = 0; i < textLines.size(); i++) {
        mCpc.addText(getFont(scanSize), x * RATE, y * RATE + lineHight * RATE * i,
          textLines.get(i));
      }
    }

    /**
     * Besides choosing a font it appends a magnification command, so every call adds to mCpc.
     * Sizes 1 to 3 use 1x, 4 to 8 use 2x, and any other value, including 0 or negatives, uses 4x
     * with FONT_0.
     */
    private TEXT_FONT getFont(int scanSize) {
        TEXT_FONT font = TEXT_FONT.FONT_0;
        switch (scanSize) {
            case 1:
                mCpc.addSetmag(1, 1);
                font = TEXT_FONT.FONT_3;
                break;
            case 2:
                mCpc.addSetmag(1, 1);
                font = TEXT_FONT.FONT_0;
                break;
            case 3:
                mCpc.addSetmag(1, 1);
                //待验证
                font = TEXT_FONT.FONT_4;
                break;
            case 4:
                mCpc.addSetmag(2, 2);
                font = TEXT_FONT.FONT_3;
                break;
            case 5:
            case 6:
                mCpc.addSetmag(2, 2);
                font = TEXT_FONT.FONT_0;
                break;
            case 7:
            case 8:
                mCpc.addSetmag(2, 2);
                font = TEXT_FONT.FONT_4;
                break;
            default:
                mCpc.addSetmag(4, 4);
                font = TEXT_FONT.FONT_0;
        }
        return font;
    }

    @Override
    public void printQrCodeTemplate(int x, int y, int scanSize, String content) throws Exception {
        // The QR size argument is scanSize + 4, so size 3 passes 7.
        mCpc.addBQrcode(x * RATE, y * RATE, 2, scanSize + 4, content);
    }

    @Override
    public void printBarCodeTemplate(int x, int y, int scanSize, int length, int rotate, String content) throws Exception {
      // Only 90 and 270 select the vertical barcode command; 180 and every other angle print
      // horizontally.
      COMMAND cmd = COMMAND.BARCODE;
      if (rotate == 90 || rotate == 270) {
        cmd = COMMAND.VBARCODE;
      }
      // scanSize is passed reduced by 1, so size 1 passes 0; length is scaled to dots like the
      // coordinates.
      mCpc.addBarcode(cmd, CPCLBARCODETYPE.CODE128, scanSize - 1, BARCODERATIO.Point0, length * RATE, x * RATE, y * RATE, content);
    }

    @Override
    public void printLineTemplate(int x, int y, int scanSize, int length, int rotate) throws Exception {
      // Lines are drawn 1 mm above the given y.
      int obtainY = y - 1;
      int LongSize = x + length;
      int YSize = obtainY;
      // Only 90 draws a vertical line. For x = 5, y = 10, length = 20 it runs from (40, 72) to
      // (40, 232) dots, while other angles give (40, 72) to (200, 72).
      if (rotate == 90) {
        LongSize = x;
        YSize = obtainY + length;
      }
      mCpc.addLine(x * RATE, obtainY * RATE, LongSize * RATE, YSize * RATE, 2);
    }

    @Override
    public int getYOffset() {
        return 0;
    }
}
