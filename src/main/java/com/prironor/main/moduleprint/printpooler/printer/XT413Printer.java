/*
 * Drives a printer through the static zpSDK_2 API. openPrinter connects by Bluetooth address, and
 * startPrint creates and clears a page. The print*Template methods draw text, QR codes, bar codes
 * and lines onto that page, endPrint prints and frees it, and closePrinter ends the link. All page
 * and connection state lives inside zpSDK_2, not in this class, so calls must follow that order
 * for one page at a time. SDK failures surface as exceptions carrying zpSDK_2.ErrorMessage.
 */
package com.prironor.main.moduleprint.printpooler.printer;

import com.prironor.main.core.util.EncodingHandler;
import com.prironor.main.core.util.log.LogUtils;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.moduleprint.printpooler.core.IPrinter;
import com.prironor.main.moduleprint.template.entity.ExtentConfigJson;
import com.prironor.main.moduleprint.utils.PrintContentUtil;

import java.util.List;

import zpSDK.zpSDK.zpSDK_2;

public class XT413Printer implements IPrinter {
    private final boolean IS_BOLD = false;
    private final boolean BOLD = true;
    private final int ANGLE = 0;
    private final boolean ITALIC = false;
    private final boolean UNDERLINE = false;
    /**
     * Font name handed to zp_draw_text_ex for every text element.
     */
    private static final String FONT_NAME = "宋体";
    /**
     * Every bar code is drawn as Code 128, and every QR element whose content lacks "http" is
     * drawn as an SDK QR code.
     */
    private static final zpSDK_2.BARCODE_TYPE barCodeType = zpSDK_2.BARCODE_TYPE.BARCODE_CODE128;
    private static final zpSDK_2.BARCODE2D_TYPE mBarcode2DType = zpSDK_2.BARCODE2D_TYPE.BARCODE2D_QRCODE;

    /**
     * Does no setup, because the SDK is used only through static calls.
     */
    @Override
    public void initPrinter() {

    }

    @Override
    public boolean openPrinter(String bluetoothAddress) throws Exception {
        if (!zpSDK_2.OpenPrinter(bluetoothAddress)) {
            // up to two more attempts before giving up
            for (int i = 0; i < 2; i++) {
                if (zpSDK_2.OpenPrinter(bluetoothAddress)) {
                    return true;
                }
            }
            // Reached after three failed attempts in total. It shows a failure toast and calls
            // zp_close before returning false.
            ToastUtil.showToast("打开打印失败！");
            zpSDK_2.zp_close();
            return false;
        }
        return true;
    }

    @Override
    public void startPrint(int paperWidth, int paperHight, String paperType) throws Exception {
        // Any paper type other than the two listed only logs and returns, so no page is created.
        switch (paperType) {
            case "29401": //连续的
                zpSDK_2.zp_page_create(paperWidth, paperHight);
                zpSDK_2.TextPosWinStyle = false;
                // Clears the freshly created page before any element is drawn on it.
                zpSDK_2.zp_page_clear();
                return;
            case "29402": //间隙的
                // For this paper type, a failed page creation throws with the SDK's error message
                // instead of continuing.
                if (!zpSDK_2.zp_page_create(paperWidth, paperHight)) {
                    throw new Exception(zpSDK_2.ErrorMessage);
                }
                zpSDK_2.TextPosWinStyle = false;
                zpSDK_2.zp_page_clear();
                return;
            default:
                LogUtils.i("未知的纸张类型,无法开启打印");
                return;
        }
    }

    @Override
    public void endPrint(String paperType) throws Exception {
        switch (paperType) {
            case "29401": //连续的
                // The status is read after printing, with 8000 passed as the wait limit. A
                // non-zero status throws, and the page is freed in either case.
                zpSDK_2.zp_page_print(false);
                zpSDK_2.zp_printer_status_detect();
                try {
                    if (zpSDK_2.zp_printer_status_get(8000) != 0) {
                        throw new Exception(zpSDK_2.ErrorMessage);
                    }
                } finally {
                    zpSDK_2.zp_page_free();
                }
                return;
            case "29402": //间隙的
                // Pending errors are checked before printing so a faulted printer prints nothing.
                // They are checked again after feeding to the next mark so feed errors also
                // surface. The page is freed in either case.
                try {
                    if (zpSDK_2.zp_printer_check_error()) {
                        throw new Exception(zpSDK_2.ErrorMessage);
                    }
                    if (!zpSDK_2.zp_page_print(false)) {
                        throw new Exception(zpSDK_2.ErrorMessage);
                    }
                } finally {
                    zpSDK_2.zp_page_free();
                }
                zpSDK_2.zp_goto_mark_label(100);
                if (zpSDK_2.zp_printer_check_error()) {
                    throw new Exception(zpSDK_2.ErrorMessage);
                }
                return;
            default:
                // Unknown paper types are only logged: nothing is printed and no page is freed.
                LogUtils.i("未知的纸张类型,无法结束打印");
        }
    }

    @Override
    public int getYOffset() {
        // No global vertical offset for this model; each draw method applies its own y
        // adjustments.
        return 0;
    }

    @Override
    public void printTextTemplate(int x, int y, int fontSize, int euType
            , int type, int angle, String content) throws Exception {
        // Font sizes above 2 push the text down by the excess. For example, fontSize 5 at y 40
        // draws at y 43, while sizes up to 2 keep y. Rotation comes from type; the angle argument
        // is not passed on.
        if (fontSize > 2) {
            y = y + (fontSize - 2);
        }
        // The size sent is fontSize + 1. A euType of 1 sets the first style flag, and the other
        // two flags are false.
        zpSDK_2.zp_draw_text_ex(x, y, content, FONT_NAME,
                getTextSize(fontSize), type, euType == 1,
                false, false);
    }

    @Override
    public void printTextTemplate(int x, int y, int fontSize, int euType
            , int type, ExtentConfigJson extentConfigJson, String content) throws Exception {
        if (fontSize > 2) {
            y = y + (fontSize - 2);
        }
        // Line spacing is the config's text height, or the text size when that is 0. For example,
        // fontSize 4 gives size 5, y 10 becomes 12, and lines start at 12, 17 and 22.
        int textSize = getTextSize(fontSize);
        List<String> list = PrintContentUtil.formatTextList(content, extentConfigJson);
        int textHight;
        if(extentConfigJson.getTextHight() == 0) {
            textHight = textSize;
        } else {
            textHight = extentConfigJson.getTextHight();
        }
        for (int i = 0; i < list.size(); i++) {
            int tempX = x;
            int tempY = y;
            // Only type 90 stacks lines leftward along x, shifting each by textHight * i. All
            // other types stack downward.
            if(type == 90){
                tempX -= textHight * i;
            } else {
                tempY += textHight * i;
            }
            zpSDK_2.zp_draw_text_ex(tempX, tempY,list.get(i), FONT_NAME,
                    textSize, type, euType == 1,
                    false, false);
        }
    }

    @Override
    public void printQrCodeTemplate(int x, int y, int width, String content) throws Exception {
        // Content containing "http" anywhere is drawn as a generated bitmap with width at least 3.
        // Its side is 60 * width pixels, so width 2 becomes 3 and gives 180 x 180. Its position is
        // scaled by 8 and raised 4 units. Other content uses the SDK QR code, raised 2 units and
        // sized width + 2.
        if (content.contains("http")) {
            width = width < 3 ? 3 : width;
            zpSDK_2.zp_draw_bitmap(EncodingHandler.getBitmap(content, width * 60, width * 60), x*8, (y-4)*8);
        } else {
            zpSDK_2.zp_draw_barcode2d(x, y-2,
                    content,
                    mBarcode2DType,
                    4,
                    width + 2,
                    0);
        }
    }

    @Override
    public void printBarCodeTemplate(int x, int y, int width, int height, int type, String content) throws Exception {
        // A positive type rotates the bar code to 90 and moves it down by width: 1 adds 20, 2 adds
        // 38, 3 adds 54, and other widths add nothing. For example, width 2 at y 30 draws at 68.
        // Non-positive types keep their value and draw 2 units higher.
        if (type > 0) {
            if(width == 1) {
                y = y + 20;
            } else if (width ==2) {
                y = y + 38;
            } else if (width == 3) {
                y = y + 54;
            }
            type = 90;
        } else {
            y = y - 2;
        }
        zpSDK_2.zp_draw_barcode(x, y,
                content,
                barCodeType,
                height, width, type);
    }

    @Override
    public void printLineTemplate(int x, int y, int startPoint, int endPoint, int angle) throws Exception {
        // The line is drawn 3 units above y. Angle 90 draws it vertically down by endPoint;
        // anything else draws it horizontally right. For example, x 10, y 20, endPoint 50 gives
        // (10,17)-(60,17). startPoint goes in as the last argument, not as a coordinate.
        int endY = y-3;
        int endX;
        if(angle == 90) {
            endX = x;
            endY = endY + endPoint;
        } else {
            endX = x + endPoint;
        }
        zpSDK_2.zp_draw_line(x, y-3, endX, endY, startPoint);
    }

    @Override
    public void closePrinter(String bluetoothAddress) {
        // The address is not used; the single SDK connection is closed.
        zpSDK_2.zp_close();
    }

    /**
     * Text size is one above the template size, so 3 becomes 4.
     */
    private int getTextSize(int fontSize) {
        return fontSize + 1;
    }
}
