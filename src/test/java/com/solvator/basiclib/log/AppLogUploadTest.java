/*
 * Checks that lines logged through FMLoggerWrap are kept in FMLogger's database and are sent only
 * on flush, as a POST that the harness server records batch by batch in appLogs. nextBatch reads
 * appLogs by the index counted before the test, so uploads from earlier tests are skipped.
 * storedLines opens the logger's database to see what is left. The appLogsRefused flag makes the
 * server reject uploads, and @After clears it so a refusal cannot outlive its test.
 */
package com.solvator.basiclib.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.solvator.basiclib.sdkwrap.log.FMLoggerWrap;
import com.solvator.followme.testing.AppHarness;
import com.solvator.logsdk.greendao.dao.DaoMaster;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/** Log lines the app writes through FMLoggerWrap stay in FMLogger's database until a flush uploads them. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class AppLogUploadTest {
    private Application app;

    @Before
    public void start() throws Exception {
        app = AppHarness.startApp();
    }

    @After
    public void acceptLogsAgain() {
        AppHarness.SERVER.appLogsRefused = false;
    }

    @Test
    public void aLoggedLineReachesTheServerWhenTheAppFlushes() throws Exception {
        // Uploads already recorded are skipped; this test's batch will sit at index before.
        int before = AppHarness.SERVER.appLogs.size();
        FMLoggerWrap.logSocket("order_pic", "loadChartData failed");
        FMLoggerWrap.flush();

        JsonArray log = nextBatch(before);
        assertEquals(1, log.size());
        JsonObject socketData = log.get(0).getAsJsonObject().getAsJsonObject("socketData");
        // The first argument prints the whole socketData object if the tag does not match.
        assertEquals(socketData.toString(), "order_pic", socketData.get("tag").getAsString());
        // The message holds a prefix ending in " - ", then the tag, a colon, a newline and the
        // logged line.
        assertTrue(socketData.get("message").getAsString().contains(" - order_pic:\nloadChartData failed"));
    }

    @Test
    public void thirtyLinesMakeOneEntryAndEntriesGoUpOldestFirst() throws Exception {
        int before = AppHarness.SERVER.appLogs.size();
        // 31 lines, one more than the 30 that fit in a single entry.
        for (int i = 1; i <= 31; i++) {
            FMLoggerWrap.logSocket("socket", "line " + i + ";");
        }
        FMLoggerWrap.flush();

        JsonArray log = nextBatch(before);
        assertEquals(2, log.size());
        String oldest = message(log, 0);
        assertTrue(oldest.contains("line 1;") && !oldest.contains("line 2;"));
        String newer = message(log, 1);
        // Lines within an entry are separated by a blank line, so splitting on "\n\n" gives 30
        // parts.
        assertEquals(30, newer.split("\n\n").length);
        assertTrue(newer.contains("line 2;") && newer.contains("line 31;") && !newer.contains("line 1;"));
    }

    @Test
    public void aRefusedUploadKeepsTheLinesAndAnAcceptedOneDeletesThem() throws Exception {
        AppHarness.SERVER.appLogsRefused = true;
        // The POST count before flushing lets the loop below wait for exactly one more attempt.
        long refusedAt = uploadsSeen();
        FMLoggerWrap.logSocket("wfc_im_tag_", "bind phone");
        FMLoggerWrap.flush();
        for (int i = 0; i < 500 && uploadsSeen() == refusedAt; i++) idle();
        // After the refused attempt the line must still be stored.
        assertEquals(1, storedLines());

        AppHarness.SERVER.appLogsRefused = false;
        int before = AppHarness.SERVER.appLogs.size();
        FMLoggerWrap.flush();
        assertTrue(message(nextBatch(before), 0).contains("bind phone"));
        // Rows may be deleted after the upload is recorded, so the loop waits for the count to
        // reach zero.
        for (int i = 0; i < 500 && storedLines() > 0; i++) idle();
        assertEquals(0, storedLines());
    }

    /** Waits (bounded) for the next batch the stand-in takes and returns its "log" list. */
    private static JsonArray nextBatch(int before) throws InterruptedException {
        // The upload runs off the main thread; the loop idles and sleeps up to 500 times before
        // giving up.
        for (int i = 0; i < 500 && AppHarness.SERVER.appLogs.size() <= before; i++) idle();
        assertTrue("no log upload", AppHarness.SERVER.appLogs.size() > before);
        // The request body is a JSON object whose "log" array holds the entries.
        return AppHarness.SERVER.appLogs.get(before).getAsJsonObject().getAsJsonArray("log");
    }

    private static String message(JsonArray log, int index) {
        return log.get(index).getAsJsonObject().getAsJsonObject("socketData").get("message").getAsString();
    }

    private static long uploadsSeen() {
        // Counts every upload attempt by its request line, whether accepted or refused.
        return AppHarness.SERVER.requests.stream().filter("POST /api/v2/tools/app/log"::equals).count();
    }

    /** Rows in FMLogger's own database. */
    private long storedLines() {
        // Opens the database name FMLogger uses and counts the rows of its custom model table.
        return DaoMaster.newDevSession(app, "exception_log_db").getDBCustomModelDao().count();
    }

    private static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(10);
    }
}
