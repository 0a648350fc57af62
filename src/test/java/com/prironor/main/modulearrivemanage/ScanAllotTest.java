package com.prironor.main.modulearrivemanage;

import static com.prironor.main.modulearrivemanage.ScanSignTest.text;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.prironor.main.AppDriver;
import com.prironor.main.modulearrivemanage.ui.ScanAllotActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;

import stubs.server.TmsServer;

/** 分拨入库: a scanned label is signed in to the chosen sorting dept and its order row shown. */
@RunWith(RobolectricTestRunner.class)
public class ScanAllotTest {

    private TmsServer server;

    @Before
    public void setUp() throws Exception {
        server = AppDriver.startServer();
        ShadowBuild.setBrand("Newland");
        ShadowBuild.setModel("N5");
    }

    @After
    public void tearDown() {
        AppDriver.stop(server);
    }

    @Test
    public void scannedLabelIsSignedToTheSortingDept() {
        ScanAllotActivity screen = HomeMenuEntry.open(AppDriver.signIn(), "分拨入库", ScanAllotActivity.class);
        // only sorting depts (type 10006) are offered
        assertEquals("华东分拨仓", text(screen, R.id.scan_allot_stock_name_sp));

        ApplicationProvider.getApplicationContext().sendBroadcast(
                new Intent("nlscan.action.SCANNER_RESULT").putExtra("SCAN_BARCODE1", "FR2401010001"));
        RecyclerView list = screen.findViewById(R.id.scan_allot_scan_allotItem_rv);
        AppDriver.waitFor("the signed order", () -> list.getAdapter().getItemCount() == 1);
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        assertEquals("FR2401010001", text(list.getChildAt(0), R.id.item_arrive_sign_orderNo_tv));
        assertEquals("2", text(list.getChildAt(0), R.id.item_arrive_sign_signQty_tv));
        assertEquals("", text(screen, R.id.scan_allot_orderBarNo_et));
    }
}
