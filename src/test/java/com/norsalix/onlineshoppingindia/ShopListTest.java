/*
 * Runs MainActivity's shop list download against a local ShopServer on a loopback port, with the
 * app's AsyncTasks on a real single thread. It checks the parsed list against the server's data
 * file, and that a tap opens CommonActivity with that row's addresses. A tap that finds no entry
 * must download again; the offline dialog's buttons and CommonJSONParser's handling of missing
 * keys are also covered. The server starts once for the class, and its address goes into the
 * shop.server system property before any launch.
 */
package com.norsalix.onlineshoppingindia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.widget.GridView;

import com.sun.net.httpserver.HttpServer;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;

/** The shop list download, opening a shop and the no-data paths, against the shop server stand-in on loopback. */
@RunWith(RobolectricTestRunner.class)
public class ShopListTest {
    static HttpServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the system pick a free port; the port actually used is read back for the
        // property.
        server = ShopServer.start(0, Paths.get(ShopServer.DATA));
        System.setProperty("shop.server", "http://127.0.0.1:" + server.getAddress().getPort() + "/online_shopping/");
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
    }

    /** Launches MainActivity as the host does and waits for the downloads it starts. */
    static MainActivity launchAndDownload() throws Exception {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        // AsyncTask work runs on this executor instead of waiting on the paused scheduler, so the
        // download really reaches the server.
        ShadowPausedAsyncTask.overrideExecutor(executor);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // shutdown lets the queued downloads finish and awaitTermination waits up to 20 seconds
        // for them; idling the main looper then delivers their results to the fragment.
        executor.shutdown();
        executor.awaitTermination(20, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static CommonFragment shownFragment(MainActivity activity) {
        return (CommonFragment) activity.getSupportFragmentManager().findFragmentById(R.id.flContent);
    }

    /** The stand-in's rows for the Shopping script, in order. */
    static List<String[]> shoppingRows() throws Exception {
        List<String[]> rows = new ArrayList<>();
        for (String line : Files.readAllLines(Paths.get(ShopServer.DATA))) {
            // The tab after the script name keeps out other scripts that share the prefix; cells 1
            // and 2 hold the page and store addresses.
            if (line.startsWith("getShopping.php\t")) {
                rows.add(line.split("\t"));
            }
        }
        return rows;
    }

    @Test
    public void shoppingListDownloadsInOrder() throws Exception {
        // Both the data file and the parsed list must hold 18 shops, matched in order by link and
        // play_store.
        List<HashMap<String, Object>> shopLinks = shownFragment(launchAndDownload()).shopLinks;
        List<String[]> rows = shoppingRows();
        assertEquals(18, rows.size());
        assertEquals(18, shopLinks.size());
        for (int i = 0; i < 18; i++) {
            assertEquals(rows.get(i)[1], shopLinks.get(i).get("link"));
            assertEquals(rows.get(i)[2], shopLinks.get(i).get("play_store"));
        }
    }

    @Test
    public void tapOpensThatShop() throws Exception {
        MainActivity activity = launchAndDownload();
        GridView grid = activity.findViewById(R.id.gridView);
        // Position 5 is the sixth shop, row 5 of the data file, and its addresses must travel in
        // the intent extras.
        shadowOf(grid).performItemClick(5);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommonActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Myntra", intent.getStringExtra("page_title"));
        String[] myntra = shoppingRows().get(5);
        assertEquals(myntra[1], intent.getStringExtra("page_link"));
        assertEquals(myntra[2], intent.getStringExtra("play_store_link"));
        assertEquals(R.anim.slide_in_right, shadowOf(activity).getPendingTransitionEnterAnimationResourceId());
    }

    @Test
    public void tapWithoutThatShopsEntryDownloadsAgain() throws Exception {
        // A copy of only the data file's first two rows gives a server that lists 2 of the grid's
        // 18 shops.
        Path twoShops = Files.createTempFile("shops", ".tsv");
        Files.write(twoShops, Files.readAllLines(Paths.get(ShopServer.DATA)).subList(0, 2));
        HttpServer shortList = ShopServer.start(0, twoShops);
        String server = System.getProperty("shop.server");
        // a 404, then a 200 that lists 2 of the grid's 18 shops
        String[] answers = {server.replace("/online_shopping/", "/missing/"),
                "http://127.0.0.1:" + shortList.getAddress().getPort() + "/online_shopping/"};
        try {
            for (String answer : answers) {
                System.setProperty("shop.server", answer);
                MainActivity activity = launchAndDownload();
                final AtomicInteger downloads = new AtomicInteger();
                // This executor counts submitted tasks without running them, so the tap's new
                // download is seen but never performed.
                ShadowPausedAsyncTask.overrideExecutor(task -> downloads.incrementAndGet());
                shadowOf((GridView) activity.findViewById(R.id.gridView)).performItemClick(5);
                assertEquals("Please check your internet connection", ShadowToast.getTextOfLatestToast());
                // Both the 404 and the short list leave the tapped position without an entry, so
                // the tap shows the toast, starts one download and opens nothing.
                assertEquals(1, downloads.get());
                assertNull(shadowOf(activity).getNextStartedActivity());
            }
        } finally {
            // Restored so that later tests in the class reach the full server again.
            System.setProperty("shop.server", server);
            shortList.stop(0);
            Files.delete(twoShops);
        }
    }

    @Test
    public void noNetworkShowsTheDialog() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Back does not dismiss the offline dialog; its settings button opens the system settings
        // and closes the dialog.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.submitDialog).performClick();
        assertEquals(Settings.ACTION_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        assertFalse(dialog.isShowing());

        activity = Robolectric.setupActivity(MainActivity.class);
        // On a fresh launch, the cancel button finishes the activity.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.cancelDialog).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void parserKeepsIndexesAndGivesNoShopsWithoutResult() throws Exception {
        CommonJSONParser parser = new CommonJSONParser();
        // Each result object becomes a map at its own index; a missing play_store reads as an
        // empty string.
        List<HashMap<String, Object>> list = parser.parse(new JSONObject(
                "{\"result\":[{\"link\":\"a\"},{\"link\":\"b\",\"play_store\":\"c\"}]}"));
        assertEquals(2, list.size());
        assertEquals("a", list.get(0).get("link"));
        assertEquals("", list.get(0).get("play_store"));
        assertEquals("b", list.get(1).get("link"));
        assertEquals("c", list.get(1).get("play_store"));
        // A response with no result array parses to an empty list instead of failing.
        assertTrue(parser.parse(new JSONObject("{\"error\":\"no shops\"}")).isEmpty());
    }
}
