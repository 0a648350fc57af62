/*
 * Prints several orders' delivery copies through PrintSpooler.printOrders, and a voyage's tally
 * and voyage slip through PrintSpooler.printVoyageDtl and PrintManager.printVoyage, against a
 * local TmsServer under Robolectric. setUp starts the server, pairs the shadow printers and signs
 * in. It then saves the CPCL address as both order and label printer, so every job here lands on
 * one BluetoothPort. Each test records the size of BluetoothPort's written-data list first and
 * reads only later writes through PrintDevices.written. It then checks the server's printRecord
 * rows.
 */
package com.prironor.main.moduleprint;

import static com.prironor.main.AppDriver.waitFor;
import static com.prironor.main.moduleprint.PrintDevices.written;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonArray;
import com.gprinternew.io.BluetoothPort;
import com.prironor.main.AppDriver;
import com.prironor.main.modulebase.cache.PrintTemplatePaperSp;
import com.prironor.main.moduleprint.entity.bean.PrintBean;
import com.prironor.main.moduleprint.printpooler.PrintSpooler;
import com.prironor.main.moduleprint.template.cache.PrintTemplateAccess;
import com.prironor.main.moduleprint.template.entity.PrintTemplate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import stubs.server.TmsServer;

/** Delivery copies of several orders, and a voyage's tally and voyage slip, on one CPCL printer. */
@RunWith(RobolectricTestRunner.class)
public class PrintBatchTest {

    private TmsServer server;

    @Before
    public void setUp() throws Exception {
        server = AppDriver.startServer();
        // pair clears PrintConfig's in-memory printer fields before sign-in, and setUpPrinters
        // then saves the CPCL address for both roles.
        PrintDevices.pair();
        AppDriver.signIn();
        PrintDevices.setUpPrinters(PrintDevices.CPCL, PrintDevices.CPCL);
    }

    @After
    public void tearDown() {
        AppDriver.stop(server);
    }

    @Test
    public void signedOrdersGetOneDeliveryCopyEach() throws Exception {
        // Index of the first write that belongs to this test, so any earlier writes in the list
        // are skipped.
        int from = BluetoothPort.getWrittenData().size();
        // as customer sign-off asks after signing two orders
        PrintBean bean = new PrintBean();
        // Two order ids joined by a comma: the test expects one job and one printRecord per id, in
        // the listed order.
        bean.setOrderId("O1001,O1002");
        bean.setPrintDelivery(true);
        new PrintSpooler().printOrders(bean);

        // The wait is on the server's records, not on the port. The written-data checks below rely
        // on both jobs being written by the time both records exist.
        waitFor("two records", () -> PrintDevices.records(server, "printRecord").size() == 2);
        List<String> jobs = written(from);
        assertEquals(2, jobs.size());
        assertTrue(jobs.get(0), jobs.get(0).contains(" 送货联\r\n") && jobs.get(0).contains(" 收货人:李四 13900000002 件数:2\r\n"));
        assertTrue(jobs.get(1), jobs.get(1).contains(" 运单号:FR2401010002\r\n"));
        JsonArray records = PrintDevices.records(server, "printRecord");
        // printRefId and takeUnion of the first record are joined with a space, so one message
        // shows both values.
        assertEquals("O1001 print", records.get(0).getAsJsonObject().get("printRefId").getAsString() + " "
                + records.get(0).getAsJsonObject().get("takeUnion").getAsString());
        assertEquals("FR2401010002", records.get(1).getAsJsonObject().get("printRefNo").getAsString());
    }

    @Test
    public void voyageTallyHasARowPerOrderAndTheVoyageSlipItsHeader() throws Exception {
        // no server template type maps to the tally (11005) or the voyage slip (11010): kept locally
        Context app = ApplicationProvider.getApplicationContext();
        // Shared by all five rows: paper 80 wide and 20 high, in template units.
        String note = "{\"paperWidth\":80,\"paperHigh\":20,\"paperType\":\"paper\"}";
        new PrintTemplateAccess(app).insert(Arrays.asList(
                template("11005", "text", 2, 2, 2, "车次:{voyageNo} 车牌:{truckNo}", note),
                template("11005", "table", 5, 10, 4, "", note),
                template("11005", "column", 5, 10, 2, "orderNo", note),
                template("11005", "column", 40, 10, 2, "itemQty,consigneeName", note),
                template("11010", "text", 2, 2, 2, "车次:{voyageNo} 司机:{driverName}", note)));
        PrintTemplatePaperSp.getInstance().saveTemplatePaper(app, "[{\"noteType\":\"11005\",\"paperType\":\"paper\"},"
                + "{\"noteType\":\"11010\",\"paperType\":\"paper\"}]");
        int from = BluetoothPort.getWrittenData().size();

        // the voyage list's two print buttons, for its voyage with one order loaded
        new PrintSpooler().printVoyageDtl("V101");
        // Waiting for the tally before asking for the slip keeps the tally at index 0 and the slip
        // at index 1.
        waitFor("the tally", () -> written(from).size() == 1);
        new PrintManager().printVoyage("V101");
        waitFor("the voyage slip", () -> written(from).size() == 2);

        String tally = written(from).get(0);
        // 20 high plus a row of 4 and its lines: 25 x 8 dots
        assertTrue(tally, tally.startsWith("! 0 200 200 200 1\r\n"));
        // Template units become dots times 8: the text placed at (2,2) prints at 16 16.
        assertTrue(tally, tally.contains(" 16 16 车次:SN2412170001 车牌:苏A12345\r\n"));
        // The column at x 5 prints at 40 and the one at x 40 at 320. The second column's two
        // comma-listed fields share one cell, separated by a space.
        assertTrue(tally, tally.contains(" 40 88 FR2412160003\r\n") && tally.contains(" 320 88 2 王五\r\n"));
        assertTrue(written(from).get(1), written(from).get(1).contains(" 车次:SN2412170001 司机:王师傅\r\n"));
        // Neither voyage print posts a printRecord, unlike the order prints in the other test.
        assertEquals(0, PrintDevices.records(server, "printRecord").size());
    }

    /**
     * Builds one local template row. Text size is fixed at 2, and bold is 1 only for the table
     * row, 0 otherwise.
     */
    private static PrintTemplate template(String noteType, String printType, int x, int y, int high, String context, String note) {
        PrintTemplate template = new PrintTemplate();
        template.setNoteType(noteType);
        template.setPrintType(printType);
        template.setIntX(x);
        template.setIntY(y);
        template.setTextSize(2);
        template.setHigh(high);
        template.setBold("table".equals(printType) ? 1 : 0);
        template.setContext(context);
        template.setNoteJson(note);
        return template;
    }
}
