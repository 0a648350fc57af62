/*
 * Prints waybill O1001 through PrintSpooler.print with different PrintBean flags and saved
 * printers, then checks what reached the printers and the server. Jobs for CPCL and TSPL devices
 * show up in BluetoothPort's written data, read as GBK text by PrintDevices.written. Zicox jobs
 * show up in zpSDK_2's printed pages instead. setUp starts the server, pairs the three shadow
 * printers and signs in, and each test saves its own printer choice before printing.
 */
package com.prironor.main.moduleprint;

import static com.prironor.main.AppDriver.waitFor;
import static com.prironor.main.moduleprint.PrintDevices.written;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonElement;
import com.gprinternew.io.BluetoothPort;
import com.prironor.main.AppDriver;
import com.prironor.main.moduleprint.entity.bean.PrintBean;
import com.prironor.main.moduleprint.printpooler.PrintSpooler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;

import stubs.server.TmsServer;
import zpSDK.zpSDK.zpSDK_2;

/** One waybill printed: its copy and labels reach the printers their device names pick, then the print record is posted. */
@RunWith(RobolectricTestRunner.class)
public class PrintWaybillTest {

    private TmsServer server;

    @Before
    public void setUp() throws Exception {
        server = AppDriver.startServer();
        PrintDevices.pair();
        AppDriver.signIn();
    }

    @After
    public void tearDown() {
        AppDriver.stop(server);
    }

    @Test
    public void copyGoesToTheCpclPrinterAndLabelsToTheTsplPrinter() throws Exception {
        // Order copies go to the CPCL device and labels to the TSPL device.
        PrintDevices.setUpPrinters(PrintDevices.CPCL, PrintDevices.TSPL);
        int from = BluetoothPort.getWrittenData().size();
        // as the web order entry asks: the copies of the system parameters and labels 1 to 2
        PrintBean bean = new PrintBean();
        bean.setOrderId("O1001");
        bean.setPrintCustomer(true);
        bean.setPrintSutb(true);
        bean.setPrintLabel(true);
        // Labels 1 to 2 give tag ids ending 001 and 002 after the waybill number, as asserted
        // below.
        bean.setStartLabel(1);
        bean.setEndLabel(2);
        new PrintSpooler().print(bean);

        // Four writes in order: customer copy, stub, then the two labels.
        waitFor("the two copies and two labels", () -> written(from).size() == 4);
        List<String> jobs = written(from);
        String copy = jobs.get(0);
        // CPCL header: offset 0, resolution 200 by 200, page height 640 dots, quantity 1.
        assertTrue(copy, copy.startsWith("! 0 200 200 640 1\r\n"));
        assertTrue(copy, copy.contains(" 运单号:FR2401010001\r\n"));
        assertTrue(copy, copy.contains(" 发货人:张三 收货人:李四 13900000002\r\n"));
        assertTrue(copy, copy.contains("BARCODE 128 2 0 96 32 232 FR2401010001\r\n"));
        // The QR code data carries the order id, not the waybill number.
        assertTrue(copy, copy.contains("MA,O1001\r\n"));
        assertTrue(copy, copy.contains(" 配件 打印人:管理员\r\n"));
        String stub = jobs.get(1);
        assertTrue(stub, stub.contains(" 存根联 \r\n") && stub.contains(" 运单号:FR2401010001\r\n"));
        for (String label : jobs.subList(2, 4)) {
            assertTrue(label, label.startsWith("SIZE 80 mm,60 mm\r\n"));
            assertTrue(label, label.contains(",\"FR2401010001\"\r\nPRINT 1,1\r\n"));
        }
        // record picks the last row holding tagIds. The other fields checked below are looked up
        // the same way and may come from other rows.
        waitFor("the label record", () -> record("tagIds") != null);
        assertEquals("FR2401010001001,FR2401010001002", record("tagIds"));
        assertEquals("print", record("customerUnion"));
        assertEquals("print", record("stubCouplet"));
        assertEquals("O1001", record("printRefId"));
    }

    @Test
    public void reprintOfOneLabelGoesToTheZicoxPrinter() throws Exception {
        PrintDevices.setUpPrinters(PrintDevices.ZICOX, PrintDevices.ZICOX);
        // Zicox output goes through zpSDK_2, so the index is into its printed-pages list, not into
        // BluetoothPort's.
        int from = zpSDK_2.getPrintedPages().size();
        // as the reprint screen asks: the customer copy and the second label only
        PrintBean bean = new PrintBean();
        bean.setReprint(true);
        bean.setOrderId("O1001");
        bean.setPrintCustomer(true);
        // Given a barcode list, only that tag is printed and recorded: one copy page and one label
        // page.
        bean.setOrderBarNoList(Collections.singletonList("FR2401010001002"));
        bean.setPrintLabel(true);
        new PrintSpooler().print(bean);

        waitFor("the label record", () -> record("tagIds") != null);
        List<String> pages = zpSDK_2.getPrintedPages().subList(from, zpSDK_2.getPrintedPages().size());
        assertEquals(2, pages.size());
        // Page sizes differ: 80 by 80 for the copy and 80 by 60 for the label.
        assertTrue(pages.get(0), pages.get(0).startsWith("PAGE 80.0x80.0\n"));
        assertTrue(pages.get(0), pages.get(0).contains(" B 客户联 补\n"));
        assertTrue(pages.get(0), pages.get(0).contains("BARCODE128 4.0,27.0 12.0 3 0 FR2401010001\n"));
        assertTrue(pages.get(1), pages.get(1).startsWith("PAGE 80.0x60.0\n"));
        assertTrue(pages.get(1), pages.get(1).contains(" FR2401010001\n"));
        assertEquals("FR2401010001002", record("tagIds"));
    }

    @Test
    public void labelsWithoutARangeStopAtTheLabelLimit() throws Exception {
        // An empty order address with a TSPL label printer, and only labels asked for.
        PrintDevices.setUpPrinters("", PrintDevices.TSPL);
        int from = BluetoothPort.getWrittenData().size();
        PrintBean bean = new PrintBean();
        bean.setOrderId("O1001");
        bean.setPrintLabel(true);
        new PrintSpooler().print(bean);

        // two pieces, but the system parameter labelPrintedNumber is 1
        waitFor("the label record", () -> record("tagIds") != null);
        assertEquals("FR2401010001001", record("tagIds"));
        // One label write, matching the single recorded tag.
        assertEquals(1, written(from).size());
    }

    @Test
    public void withoutAPrinterNothingIsAskedOrPrinted() throws Exception {
        int from = BluetoothPort.getWrittenData().size();
        PrintBean bean = new PrintBean();
        bean.setOrderId("O1001");
        bean.setPrintCustomer(true);
        new PrintSpooler().print(bean);
        // With no printer enabled the toast comes at once, so no wait is needed here.
        assertEquals("请启用蓝牙或WIFI打印机", ShadowToast.getTextOfLatestToast());

        // a printer that is not paired has no name to pick its family
        PrintDevices.setUpPrinters("00:11:22:33:44:09", "");
        // The saved address is not among the devices PrintDevices.pair bonded.
        new PrintSpooler().print(bean);
        // This toast comes later, from the print attempt, so the test waits for it.
        waitFor("the missing name", () -> "未获取到打印机名称，请重新打印!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, written(from).size());
        assertEquals(0, PrintDevices.records(server, "printRecord").size());
    }

    /** The field of the last print record the stand-in holds that has it. */
    private String record(String field) {
        // Scans every row and keeps overwriting, so the last row with the field wins. It returns
        // null when no row has the field.
        String value = null;
        for (JsonElement record : PrintDevices.records(server, "printRecord")) {
            if (record.getAsJsonObject().has(field)) value = record.getAsJsonObject().get(field).getAsString();
        }
        return value;
    }
}
