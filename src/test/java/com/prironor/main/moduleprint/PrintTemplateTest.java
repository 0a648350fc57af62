package com.prironor.main.moduleprint;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.prironor.main.AppDriver;
import com.prironor.main.modulebase.cache.PrintTemplatePaperSp;
import com.prironor.main.moduleprint.template.cache.PrintTemplateAccess;
import com.prironor.main.moduleprint.template.entity.PrintTemplate;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stubs.server.TmsServer;

/** After sign-in the server's mobile print templates land in the local template table and the paper types. */
@RunWith(RobolectricTestRunner.class)
public class PrintTemplateTest {

    private TmsServer server;

    @After
    public void tearDown() {
        AppDriver.stop(server);
    }

    @Test
    public void signInStoresTheTemplatesInPrinterUnits() throws Exception {
        server = AppDriver.startServer();
        AppDriver.signIn();
        Context app = ApplicationProvider.getApplicationContext();

        // server types 11021 / 11019 / 11020 / 11023 are the stub, the label, the customer copy and the delivery copy
        assertEquals("[{\"noteType\":\"11004\",\"paperType\":\"paper\"},{\"noteType\":\"11002\",\"paperType\":\"lable\"},{\"noteType\":\"11003\",\"paperType\":\"paper\"},"
                + "{\"noteType\":\"11006\",\"paperType\":\"paper\"}]", PrintTemplatePaperSp.getInstance().getTemplatePaper(app));

        List<PrintTemplate> customer = new PrintTemplateAccess(app).queryByTemplateType("11003");
        assertEquals(8, customer.size());
        PrintTemplate title = customer.get(0);
        // pixels / 5: (20, 10) -> (4, 2); font 14 -> size 4; the paper 400 x 400 -> 80 x 80
        assertEquals("text 4,2 size 4 bold 1 客户联 {reprint}", describe(title));
        assertEquals(80, title.getNoteConfig().getPaperWidth());
        assertEquals("paper", title.getNoteConfig().getPaperType());
        // a 300 x 60 Code128 box: module width 3, bar height 12
        assertEquals("barcode128 4,29 w3 h12 orderNo", barcode(customer.get(5)));
        // the QRCode font makes a QR code, 90 px wide -> 3
        assertEquals("qrcode 60,44 w3 h2 orderId", barcode(customer.get(6)));
        assertEquals("column", customer.get(7).getPrintType());

        List<PrintTemplate> label = new PrintTemplateAccess(app).queryByTemplateType("11002");
        assertEquals("lable", label.get(0).getNoteConfig().getPaperType());
    }

    private static String describe(PrintTemplate t) {
        return t.getPrintType() + " " + t.getIntX() + "," + t.getIntY() + " size " + t.getTextSize() + " bold " + t.getBold() + " " + t.getContext();
    }

    private static String barcode(PrintTemplate t) {
        return t.getPrintType() + " " + t.getIntX() + "," + t.getIntY() + " w" + t.getWidth() + " h" + t.getHigh() + " " + t.getContext();
    }
}
