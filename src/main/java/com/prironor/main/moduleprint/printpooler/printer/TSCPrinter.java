/*
 * Prints labels through the TSCSDK object by sending text, QR, barcode and bar commands, with
 * millimetre positions turned into dots. initPrinter must run first because it creates the object
 * every other method uses. After that come openPrinter, startPrint to set up the page and clear
 * the buffer, the print*Template calls, endPrint to issue printlabel, and closePrinter.
 */
package com.prironor.main.moduleprint.printpooler.printer;

import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.moduleprint.printpooler.core.IPrinter;
import com.prironor.main.moduleprint.sdk.tsc.TSCSDK;
import com.prironor.main.moduleprint.template.entity.ExtentConfigJson;
import com.prironor.main.moduleprint.utils.PrintContentUtil;

import java.util.List;

public class TSCPrinter implements IPrinter {
  TSCSDK tsc;
  private final int RATE = 8; //单位转换比例 mm -> px

  @Override
  public void initPrinter() {
    tsc = new TSCSDK();
  }

  @Override
  public boolean openPrinter(String mac) throws Exception {
    String openPort = tsc.openport(mac);
    // Success means openport returned exactly "1"; any other result gives false instead of an
    // exception.
    return "1".equals(openPort);
  }

  @Override
  public void closePrinter(String mac) throws Exception {
    tsc.closeport();
  }

  @Override
  public void startPrint(int width, int height, String paperType) throws Exception {
    int paperTypeValue = -1;
    // A null paperType throws a NullPointerException here; unknown strings leave the value at -1.
    switch (paperType) {
      case "29401":
        paperTypeValue = 0;
        break;
      case "29402":
        paperTypeValue = 1;
        break;
    }
    switch (paperTypeValue) {
      case 0:
        tsc.setup(width, height, 3, 5, 0, 0, 3);
        tsc.clearbuffer();
        break;
      case 1:
        tsc.setup(width, height, 10, 5, 0, 3, 3);
        tsc.clearbuffer();
        break;
      // Unknown paper types only show a toast; no setup or clearbuffer is sent and no exception is
      // thrown.
      default:
        ToastUtil.showToast("未知的纸张类型,无法开启打印");
    }
  }

  @Override
  public void endPrint(String paperType) throws Exception {
    tsc.printlabel(1, 1);
  }

  @Override
  public void printTextTemplate(int x, int y, int scanSize, int isBlod, int rotate, int enter, String content) throws Exception {
    // The command goes out in three parts so the content can be sent as GB2312 bytes between the
    // quotes; the same size value fills both multipliers.
    tsc.sendcommand("TEXT " + x * RATE + "," + y * RATE + ",\"FONT001\"," + rotate + ", " + getScanSize(scanSize) + ", " + getScanSize(scanSize) + ",\"");
    tsc.sendcommand(content.getBytes("GB2312"));
    tsc.sendcommand("\"" + "\n");
  }

  @Override
  public void printTextTemplate(int x, int y, int scanSize, int isBlod, int rotate, ExtentConfigJson extentConfig, String content) throws Exception {
    List<String> textLines = PrintContentUtil.formatTextList(content, extentConfig);
    // A text height of 0 falls back to scanSize as the line step.
    int lineHight = extentConfig.getTextHight() == 0 ? scanSize : extentConfig.getTextHight();
    for (int i = 0; i < textLines.size(); i++) {
      int XSize = x;
      int YSize = y;
      // At 90 degrees the lines stack leftwards: x = 30 with a step of 4 puts the second line at
      // 26, or 208 dots; other angles stack downwards.
      if (rotate == 90) {
        XSize = x - lineHight * i;
        YSize = y;
      } else {
        XSize = x;
        YSize = y + lineHight * i;
      }
      tsc.sendcommand("TEXT " + XSize * RATE + "," + YSize * RATE + ",\"FONT001\"," + rotate + ", " + getScanSize(scanSize) + ", " + getScanSize(scanSize) + ",\"");
      tsc.sendcommand(textLines.get(i).getBytes("GB2312"));
      tsc.sendcommand("\"" + "\n");
    }
  }

  @Override
  public void printQrCodeTemplate(int x, int y, int scanSize, String content) throws Exception {
    // %S upper-cases its argument, which leaves the integer dot coordinates unchanged.
    tsc.sendcommand(String.format("QRCODE %S,%S,H,3,A,0,M2,S4,\"%s\"\n", x * RATE, y * RATE, content));
  }

  @Override
  public void printBarCodeTemplate(int x, int y, int scanSize, int length, int rotate, String content) throws Exception {
    int newRotate = rotate;
    // Barcodes sit 3 mm below y, and 90 is sent as 270 while other angles pass through.
    int newY = y + 3;
    if (rotate == 90) {
      newRotate = 270;
    }
    tsc.barcode(x * RATE, newY * RATE, "128", length * RATE, 0, newRotate, 2, 1, content);
  }

  @Override
  public void printLineTemplate(int x, int y, int scanSize, int length, int rotate) throws Exception {
    int XSize = 0;
    int YSize = 0;
    int barHeight = 1;
    // At 90 the bar is 1 dot wide and length * 8 tall at y; otherwise it is 4 mm lower, length * 8
    // wide and 1 dot tall, so x = 5, y = 10, length = 20 sends BAR 40,112,160,1.
    if (rotate == 90) {
      XSize = 1;
      YSize = y;
      barHeight = length * RATE;
    } else {
      YSize = y + 4;
      XSize = length * RATE;
    }
    tsc.sendcommand("BAR " + x * RATE + "," + YSize * RATE + "," + XSize + "," + barHeight + " \n");
  }

  // 字体大小适配
  private double getScanSize(int size) {
    // Sizes 2 to 4 map to 2, 5 and 6 to 3, 7 and 8 to 4, above 8 to 5, and 1, 0 or negatives to 1.
    switch (size) {
      case 2:
      case 3:
      case 4:
        return 2;
      case 5:
      case 6:
        return 3;
      case 7:
      case 8:
        return 4;
      default:
        if (size > 8) {
          return 5;
        }
        return 1;
    }
  }

  @Override
  public int getYOffset() {
    return 0;
  }
}
