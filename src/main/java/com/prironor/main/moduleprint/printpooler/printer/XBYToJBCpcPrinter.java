/*
 * Builds CPCL label commands with its own font table and position shifts, and sends them to a
 * Bluetooth printer. openPrinter opens the shared port, and startPrint creates the mCpc buffer
 * sized for the paper type. The print*Template calls append to that buffer in millimetres scaled
 * to dots. endPrint finishes and writes the buffer, and closePrinter closes the port.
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

public class XBYToJBCpcPrinter implements IPrinter {
  private final static int RATE = 8; //单位转换比例 mm -> px
  /**
   * Created by the first openPrinter call and kept, so later calls reuse it regardless of the mac
   * passed.
   */
  private BluetoothPort mPort;
  /**
   * Must be created by startPrint before any print method or endPrint, or they throw a
   * NullPointerException.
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
    int newHeight = height;
    // Paper type "29402" makes the page 5 mm shorter: a 40 mm label gives 35 * 8 = 280 dots.
    if ("29402".equals(paperType)) {
      newHeight = height - 5;
    }
    mCpc.addInitializePrinter(newHeight * RATE, 1);
  }

  @Override
  public void endPrint(String paperType) throws Exception {
    // A form command goes ahead of the print command only for "29402"; the buffer is then written
    // in one call.
    if ("29402".equals(paperType)) {
      mCpc.addForm();
    }
    mCpc.addPrint();
    Vector<Byte> datas = mCpc.getCommand();
    mPort.writeDataImmediately(datas);
    Thread.sleep(200);
  }

  @Override
  public void printTextTemplate(int x, int y, int scanSize, int isBlod, int rotate, int enter, String content) throws Exception {
    mCpc.addSetbold(isBlod == 1 ? BOLD.ON : BOLD.OFF);
    // getFont appends its magnification command during argument evaluation, ahead of this text.
    mCpc.addText(getFont(scanSize), x * RATE, y * RATE, content);
  }

  @Override
  public void printTextTemplate(int x, int y, int scanSize, int isBlod, int rotate, ExtentConfigJson extentConfig, String content) throws Exception {
    List<String> textLines = PrintContentUtil.formatTextList(content, extentConfig);
    // A text height of 0 falls back to scanSize as the line step.
    int lineHight = extentConfig.getTextHight() == 0 ? scanSize : extentConfig.getTextHight();
    mCpc.addSetbold(isBlod == 1 ? BOLD.ON : BOLD.OFF);
    // Line i starts step * 8 * i dots below y * 8, for example 80, 112, 144 for y = 10 and step 4.
    for (int i = 0; i < textLines.size(); i++) {
      mCpc.addText(getFont(scanSize), x * RATE, y * RATE + lineHight * RATE * i,
        textLines.get(i));
    }
  }

  /**
   * Each call appends a magnification command. Size 1 gives FONT_20 at 1x, 2 gives FONT_8 at 1x, 3
   * gives FONT_20 at 2x and 4 gives FONT_3 at 2x. Sizes 5 and 6 give FONT_8 at 2x, 7 and 8 give
   * FONT_8 at 3x, and anything else gives FONT_8 at 4x.
   */
  private TEXT_FONT getFont(int scanSize) {
    TEXT_FONT font = TEXT_FONT.FONT_0;
    switch (scanSize) {
      case 1:
        mCpc.addSetmag(1, 1);
        font = TEXT_FONT.FONT_20;
        break;
      case 2:
        mCpc.addSetmag(1, 1);
        font = TEXT_FONT.FONT_8;
        break;
      case 3:
        mCpc.addSetmag(2, 2);
        font = TEXT_FONT.FONT_20;
        break;
      case 4:
        mCpc.addSetmag(2, 2);
        font = TEXT_FONT.FONT_3;
        break;
      case 5:
      case 6:
        mCpc.addSetmag(2, 2);
        font = TEXT_FONT.FONT_8;
        break;
      case 7:
      case 8:
        mCpc.addSetmag(3, 3);
        font = TEXT_FONT.FONT_8;
        break;
      default:
        mCpc.addSetmag(4, 4);
        font = TEXT_FONT.FONT_8;
    }
    return font;
  }

  @Override
  public void printQrCodeTemplate(int x, int y, int scanSize, String content) throws Exception {
    // QR codes are placed 4 mm below y.
    mCpc.addBQrcode(x * RATE, (y + 4) * RATE, 2, scanSize + 4, content);
  }

  @Override
  public void printBarCodeTemplate(int x, int y, int scanSize, int length, int rotate, String content) throws Exception {
    int newLineHight = y;
    // A positive rotation shifts sizes 1, 2 and 3 down by 20, 38 and 54 mm; y = 10, size 2, rotate
    // 90 gives 48 * 8 = 384 dots. Other sizes, and rotations of 0 or less, keep y.
    if (rotate > 0) {
      if (scanSize == 1) {
        newLineHight += 20;
      } else if (scanSize == 2) {
        newLineHight += 38;
      } else if (scanSize == 3) {
        newLineHight += 54;
      }
    }
    int newScanSize = scanSize - 1;
    COMMAND cmd = COMMAND.BARCODE;
    // Only 90 and 270 are vertical, so rotate 180 still gets the y shift above but prints
    // horizontally.
    if (rotate == 90 || rotate == 270) {
      cmd = COMMAND.VBARCODE;
    }
    mCpc.addBarcode(cmd, CPCLBARCODETYPE.CODE128, newScanSize , BARCODERATIO.Point0, length * RATE, x * RATE, newLineHight * RATE, content);
  }

  @Override
  public void printLineTemplate(int x, int y, int scanSize, int length, int rotate) throws Exception {
    // Lines start at y itself; x = 5, y = 10, length = 20 runs to (200, 80) dots, or to (40, 240)
    // at 90.
    int LongSize = x + length;
    int YSize = y;
    if (rotate == 90) {
      LongSize = x;
      YSize = y + length;
    }
    mCpc.addLine(x * RATE, y * RATE, LongSize * RATE, YSize * RATE, 2);
  }

  @Override
  public int getYOffset() {
    return 0;
  }
}
