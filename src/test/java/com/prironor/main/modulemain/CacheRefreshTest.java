/*
 * Checks that signing in refreshes each local cache from the server's data: the SQLite tables read
 * through the access classes, a shared-preferences version and a static Config flag. The refresh
 * is not finished when signIn returns, so each cache is polled with waitFor. The second test
 * plants a stale truck first to show that rows the server lacks are removed. The third test makes
 * the template version non-numeric and collects RxJava errors through a global handler, which
 * tearDown resets.
 */
package com.prironor.main.modulemain;

import static com.prironor.main.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonElement;
import com.prironor.main.AppDriver;
import com.prironor.main.core.Config;
import com.prironor.main.modulebase.cache.ConfigSystemAccess;
import com.prironor.main.modulebase.cache.DepartmentAccess;
import com.prironor.main.modulebase.cache.DictionaryAccess;
import com.prironor.main.modulebase.cache.DiscDeptAccess;
import com.prironor.main.modulebase.cache.DriverAccess;
import com.prironor.main.modulebase.cache.GovernorAreaAccess;
import com.prironor.main.modulebase.cache.PrintTemplateVersionSp;
import com.prironor.main.modulebase.cache.TruckAccess;
import com.prironor.main.modulebase.cache.UserAccess;
import com.prironor.main.modulebase.entity.bean.TruckBean;
import com.prironor.main.moduleprint.template.TemplateConfig;
import com.prironor.main.moduleprint.template.cache.PrintTemplateAccess;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;
import stubs.server.TmsServer;

/** After sign-in the local caches are replaced by what the server holds. */
@RunWith(RobolectricTestRunner.class)
public class CacheRefreshTest {

    /**
     * The application context shared by every access helper and by column.
     */
    private final Application app = ApplicationProvider.getApplicationContext();
    private TmsServer server;

    @After
    public void tearDown() {
        // Resetting RxJavaPlugins stops the error handler set in the third test from carrying into
        // later tests.
        RxJavaPlugins.reset();
        AppDriver.stop(server);
    }

    @Test
    public void signInFillsEveryCacheFromTheServer() throws Exception {
        server = AppDriver.startServer();
        // Set to true before sign-in so that the later wait for false shows the flag really came
        // from the server's parameters.
        Config.printHdLabel = true; // left from an earlier server
        AppDriver.signIn();

        waitFor("departments", () -> new DepartmentAccess(app).queryAllDept().size() == 4);
        assertEquals("上海", new DepartmentAccess(app).queryByDeptName("上海分拨中心").getDiscPlaceName());
        // only active drivers are asked for
        waitFor("drivers", () -> new DriverAccess(app).queryDriverNameByQry("师傅").size() == 2);
        assertEquals("13900000002", new DriverAccess(app).getDriverByName("赵师傅").getDriverMobile());
        waitFor("trucks", () -> new TruckAccess(app).queryTruckCodeByQry("苏A").size() == 2);
        assertEquals("厢式货车", new TruckAccess(app).queryTruckByTruckCode("苏A12345").getTruckTypeName());
        waitFor("system parameters", () -> new ConfigSystemAccess(app).query("mobilePrintConfig") != null);
        waitFor("the print settings taken from them", () -> !Config.printHdLabel);
        waitFor("dictionary", () -> new DictionaryAccess(app).query("noticeType").size() == 2);
        waitFor("users", () -> new UserAccess(app).queryByEmpName("张三") != null);
        assertEquals("13800000002", new UserAccess(app).queryByEmpName("张三").getEmpMobile());
        // Read from the raw tables because these caches are checked through column, not through an
        // access class.
        waitFor("account books", () -> column("BA_ACCOUNT", "accountBookName").equals("主账套"));
        waitFor("organize framework", () -> column("BA_ORGANIZE", "organizeName").equals("总部,东区"));
        waitFor("governor areas", () -> new GovernorAreaAccess(app).queryNextLevelGovernorAreaByAreaCode("320000").size() == 1);
        waitFor("disc departments", () -> new DiscDeptAccess(app).queryAllDept().size() == 2);
        // Index 1 is the second disc department in the order queryAllDept returns.
        assertEquals("总部营业部", new DiscDeptAccess(app).queryAllDept().get(1).getMidwayDeptName());
        waitFor("print templates", () -> new PrintTemplateAccess(app).queryByTemplateType(TemplateConfig.NoteType.LABEL).size() == 1);
        waitFor("template version", () -> PrintTemplateVersionSp.getInstance().getVersion(app) == 1);
    }

    @Test
    public void rowsTheServerNoLongerHoldsLeaveTheCache() throws Exception {
        server = AppDriver.startServer();
        TruckBean stale = new TruckBean();
        // The code starts with 苏 but not 苏A, so the count of 2 for 苏 holds only if the stale row
        // was dropped.
        stale.setTruckCode("苏Z00000");
        new TruckAccess(app, true).insert(Collections.singletonList(stale));
        AppDriver.signIn();
        waitFor("trucks", () -> new TruckAccess(app).queryTruckCodeByQry("苏A").size() == 2);
        assertEquals(2, new TruckAccess(app).queryTruckCodeByQry("苏").size());
    }

    @Test
    public void aTemplateVersionThatIsNoNumberDownloadsTheTemplatesWithoutACrash() throws Exception {
        List<Throwable> crashes = new ArrayList<>();
        // Errors that RxJava routes to its global handler are collected here instead of reaching
        // the thread's uncaught-exception handler.
        RxJavaPlugins.setErrorHandler(crashes::add);
        server = AppDriver.startServer(data -> {
            for (JsonElement p : data.getAsJsonObject("collections").getAsJsonArray("systemParam")) {
                // The value of mobilePrintTemplateVersion is replaced with text that cannot be
                // read as a number.
                if (p.getAsJsonObject().get("paramCode").getAsString().equals("mobilePrintTemplateVersion")) {
                    p.getAsJsonObject().addProperty("paramValue", "v2");
                }
            }
        });
        AppDriver.signIn();
        waitFor("print templates", () -> new PrintTemplateAccess(app).queryByTemplateType(TemplateConfig.NoteType.LABEL).size() == 1);
        // "[]" is how an empty list prints, so no error may have reached the handler.
        assertEquals("[]", crashes.toString());
        // the version is kept only when it can be compared, so the next sign-in downloads again
        assertEquals(-1, PrintTemplateVersionSp.getInstance().getVersion(app));
    }

    /** The values of one column of a cache table, in row order, joined by commas. */
    private String column(String table, String column) {
        // Each call opens the database read-only afresh, so every poll sees what the refresh has
        // written so far. Rows come in _id order. Two rows, 总部 and 东区, give "总部,东区".
        StringBuilder values = new StringBuilder();
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getDatabasePath("db_tms_main").getPath(), null,
                SQLiteDatabase.OPEN_READONLY);
             Cursor cursor = db.query(table, new String[]{column}, null, null, null, null, "_id")) {
            while (cursor.moveToNext()) values.append(values.length() > 0 ? "," : "").append(cursor.getString(0));
        } catch (RuntimeException notYetThere) {
            // Opening or querying fails while the database or table does not yet exist. The empty
            // string then lets waitFor keep polling.
            return "";
        }
        return values.toString();
    }
}
