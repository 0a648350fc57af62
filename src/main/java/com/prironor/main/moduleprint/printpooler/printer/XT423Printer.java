/*
 * Drives a printer through a zpBluetoothPrinter instance. initPrinter creates it and must run
 * first, since every other call goes through that field. Template positions, page size, bar code
 * height and graphic position are multiplied by RATE before reaching the SDK. startPrint sets up
 * the page, the print*Template methods draw onto it, and endPrint prints and then pauses 250 ms.
 * Text sizes are capped at 11, and rotations map to codes 0 to 3.
 */
package com.prironor.main.moduleprint.printpooler.printer;

import android.graphics.Bitmap;

import com.prironor.main.core.util.EncodingHandler;
import com.prironor.main.core.util.X;
import com.prironor.main.moduleprint.printpooler.core.IPrinter;
import com.prironor.main.moduleprint.sdk.xt423.zpBluetoothPrinter;
import com.prironor.main.moduleprint.template.entity.ExtentConfigJson;
import com.prironor.main.moduleprint.utils.PrintContentUtil;

import java.util.List;

public class XT423Printer implements IPrinter {
    private zpBluetoothPrinter zpBlueSDK;
    /**
     * Scale factor for template units, so x 12 reaches the SDK as 96.
     */
    private final int RATE = 8;
    private final int ANGLE = 0;

    @Override
    public void initPrinter() {
        zpBlueSDK = new zpBluetoothPrinter(X.app());
    }

    @Override
    public boolean openPrinter(String bluetoothAddress) throws Exception {
        return zpBlueSDK.connect(bluetoothAddress);
    }

    @Override
    public void startPrint(int paperWidth, int paperHight, String paperType) throws Exception {
        // Page dimensions are scaled, so 50 x 30 becomes 400 x 240. paperType is not used here.
        zpBlueSDK.pageSetup(paperWidth*RATE, paperHight*RATE);
    }

    @Override
    public void endPrint(String paperType) throws Exception {
        // The second argument is 1 only for paper type 29402 and 0 otherwise. The calling thread
        // then blocks 250 ms before returning.
        zpBlueSDK.print(0, paperType.equals("29402")?1:0);
        Thread.sleep(250);
    }

    @Override
    public int getYOffset() {
        return 0;
    }

    @Override
    public void printTextTemplate(int x, int y, int fontSize, int euType
            , int type, int angle, String content) throws Exception {
        // Size is clamped to 11, and clamping again leaves it unchanged. Rotation comes from type
        // through getTextRotate, and euType is passed straight through.
        int textSize = getTextSize(fontSize);
        zpBlueSDK.drawText(x*RATE,
                y*RATE,
                content,
                getTextSize(textSize),
                getTextRotate(type),
                euType,
                false, false);
    }

    @Override
    public void printTextTemplate(int x, int y, int fontSize, int euType
            , int type, ExtentConfigJson extentConfigJson, String content) throws Exception {
        int textSize = getTextSize(fontSize);
        List<String> list = PrintContentUtil.formatTextList(content, extentConfigJson);
        int textHight;
        if(extentConfigJson.getTextHight() == 0) {
            textHight = textSize;
        } else {
            textHight = extentConfigJson.getTextHight();
        }
        for (int i = 0; i < list.size(); i++) {
            zpBlueSDK.drawText(x*RATE,
                    (y+ (textHight*i))*RATE,
                    list.get(i),
                    getTextSize(textSize),
                    getTextRotate(type),
                    euType,
                    false, false);
        }
    }

    @Override
    public void printQrCodeTemplate(int x, int y, int width, String content) throws Exception {
        // Content containing "http" becomes a bitmap with width at least 3, generated and drawn at
        // 60 * width, so width 4 gives 240. Other content uses the SDK QR code 2 units lower, with
        // width passed unscaled.
        if (content.contains("http")) {
            width = width >= 3 ? width: 3;
            Bitmap bmp = EncodingHandler.getBitmap(content, 60 * width, 60*width);
            zpBlueSDK.drawGraphic(x*RATE,
                    y*RATE,
                    60*width,
                    60*width,
                    bmp);
        } else {
            zpBlueSDK.drawQrCode(x*RATE,
                    (y+2)*RATE,
                    content,
                    0,
                    width,
                    0);
        }
    }

    @Override
    public void printBarCodeTemplate(int x, int y, int width, int height, int type, String content) throws Exception {
        // A positive type sets the vertical flag and shifts y by 10, 28 or 44 for widths 1 to 3
        // before scaling. For example, width 3 at y 20 gives 64 * 8 = 512. Width stays unscaled
        // while height is scaled.
        if (type > 0) {
            if(width == 1) {
                y = y + 10;
            } else if (width ==2) {
                y = y + 28;
            } else if (width == 3) {
                y = y + 44;
            }
        }
        zpBlueSDK.drawBarCode(x*RATE,
                y*RATE,
                content,
                1,
                type>0,
                width,
                height*RATE);
    }

    @Override
    public void printLineTemplate(int x, int y, int startPoint, int endPoint, int angle) throws Exception {
        // Angle 90 draws the line vertically down by endPoint, and other angles draw it
        // horizontally. startPoint is the first argument, and all four coordinates are scaled.
        int endX = angle == 90 ? x : x + endPoint;
        int endY = angle == 90 ? y + endPoint : y;
        zpBlueSDK.drawLine(startPoint,
                x*RATE,
                y*RATE,
                endX*RATE,
                endY*RATE,
                true);
    }

    @Override
    public void closePrinter(String bluetoothAddress) {
        // The address is not used.
        zpBlueSDK.disconnect();
    }

    // maps template angles (0/1/2/3 or 0/90/180/270) to the SDK's rotation codes
    private int getTextRotate(int angle) {
        // Angles not listed fall back to 0, so 45 gives 0.
        int textRotate = 0;
        switch (angle) {
            case 0:
                textRotate = 0;
                break;
            case 1:
                textRotate = 1;
                break;
            case 2:
                textRotate = 2;
                break;
            case 3:
                textRotate = 3;
                break;
            case 90:
                textRotate = 1;
                break;
            case 180:
                textRotate = 2;
                break;
            case 270:
                textRotate = 3;
                break;
        }
        return textRotate;
    }

    private int getTextSize(int fontSize) {
        // Caps size at 11, so 14 becomes 11 and 9 stays 9.
        return fontSize > 11 ? 11:fontSize;
    }
}
