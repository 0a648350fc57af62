// Stand-in for the Zicox Bluetooth printer SDK (zpSDK.zpSDK.zpSDK_2). There is no printer here:
// each drawing call adds a line to the open page, and printing the page keeps it in the list of
// printed pages (getPrintedPages) for a test to read.
package zpSDK.zpSDK;

import android.bluetooth.BluetoothAdapter;
import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

public class zpSDK_2 {
    public enum BARCODE_TYPE { BARCODE_CODE128 }

    public enum BARCODE2D_TYPE { BARCODE2D_QRCODE }

    public static boolean TextPosWinStyle = true;
    public static String ErrorMessage = "";
    private static final List<String> sPrinted = new ArrayList<>();
    private static boolean sOpen;
    private static StringBuilder sPage;

    public static boolean OpenPrinter(String address) {
        // Any well-formed Bluetooth address opens the printer here with no connection made,
        // whereas the SDK's OpenPrinter connects to the device at that address and fails when it
        // cannot reach it.
        sOpen = address != null && BluetoothAdapter.checkBluetoothAddress(address);
        ErrorMessage = sOpen ? "" : "printer not found: " + address;
        return sOpen;
    }

    public static void zp_close() {
        sOpen = false;
    }

    public static boolean zp_page_create(double width, double height) {
        if (!sOpen) {
            ErrorMessage = "printer not open";
            return false;
        }
        sPage = new StringBuilder("PAGE " + width + "x" + height + "\n");
        return true;
    }

    public static void zp_page_clear() {
        if (sPage != null) sPage.setLength(sPage.indexOf("\n") + 1);
    }

    public static void zp_page_free() {
        sPage = null;
    }

    private static void draw(String line) {
        if (sPage != null) sPage.append(line).append('\n');
    }

    public static void zp_draw_text_ex(double x, double y, String text, String fontName, double fontSize, int rotate,
                                       boolean bold, boolean italic, boolean underline) {
        draw("TEXT " + x + "," + y + " " + fontName + " " + fontSize + " " + rotate + (bold ? " B" : "") + " " + text);
    }

    public static void zp_draw_bitmap(Bitmap bitmap, double x, double y) {
        draw("BITMAP " + x + "," + y + " " + bitmap.getWidth() + "x" + bitmap.getHeight());
    }

    public static void zp_draw_barcode2d(double x, double y, String text, BARCODE2D_TYPE type, int ecc, int unit, int rotate) {
        draw("QR " + x + "," + y + " " + ecc + " " + unit + " " + rotate + " " + text);
    }

    public static void zp_draw_barcode(double x, double y, String text, BARCODE_TYPE type, double height, int unit, int rotate) {
        draw("BARCODE128 " + x + "," + y + " " + height + " " + unit + " " + rotate + " " + text);
    }

    public static void zp_draw_line(double x0, double y0, double x1, double y1, int width) {
        draw("LINE " + x0 + "," + y0 + " " + x1 + "," + y1 + " " + width);
    }

    public static boolean zp_page_print(boolean rotate) {
        if (!sOpen || sPage == null) {
            ErrorMessage = "no page to print";
            return false;
        }
        synchronized (sPrinted) {
            sPrinted.add(sPage.toString());
        }
        return true;
    }

    public static void zp_printer_status_detect() {
    }

    /** 0 when the printer is ready. */
    public static int zp_printer_status_get(int timeout) {
        return sOpen ? 0 : -1;
    }

    public static boolean zp_printer_check_error() {
        return !sOpen;
    }

    public static void zp_goto_mark_label(int maxFeed) {
    }

    /** Every page printed so far, as the text of its drawing calls. */
    public static List<String> getPrintedPages() {
        synchronized (sPrinted) {
            return new ArrayList<>(sPrinted);
        }
    }
}
