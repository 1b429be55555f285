/*
 * Runs MoreappActivity against a local feed server that the first test starts as a separate java
 * process, kept for the whole class. Before each test the sample feed is copied over the file the
 * server answers with, so a test that rewrites it cannot leak into the next. launch gives the
 * activity real and looper time until the list fills or parsing fails; tests then inspect the
 * list's views, the intents its clicks start and the log.
 */
package com.aditya.gstcalculator.MoreApps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.aditya.gstcalculator.MainActivity;
import com.aditya.gstcalculator.R;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.IOException;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Runs against the feed stand-in from stubs/feed, on the port that moreappurl names.
 */
@RunWith(RobolectricTestRunner.class)
public class MoreappActivityTest {

    /**
     * Relative to the working directory, like FeedServer.java below, so the tests must run from
     * the directory holding stubs.
     */
    private static final Path SAMPLE = Path.of("stubs/feed/feed.json");
    private static Process server;
    private static Path feed;

    @Before
    public void sampleFeed() throws Exception {
        if (server == null) {
            feed = Files.createTempFile("feed", ".json");
            // The moreappurl string must name its port explicitly, as Uri.getPort gives -1
            // otherwise; the server listens on localhost whatever host the URL has.
            int port = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.moreappurl)).getPort();
            // Runs FeedServer.java in the java launcher's single-file source mode, with the JDK
            // that runs the tests.
            server = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                    "stubs/feed/FeedServer.java", feed.toString(), String.valueOf(port)).inheritIO().start();
            // Polls with a socket until the server accepts; if the process exits first, for
            // example on a port already bound, the assertion fails instead of looping.
            while (!listening(port)) {
                assertTrue("feed server stopped", server.isAlive());
                Thread.sleep(100);
            }
        }
        // Copied on every test, since tests rewrite the file; the server rereads it per request.
        Files.copy(SAMPLE, feed, StandardCopyOption.REPLACE_EXISTING);
    }

    private static boolean listening(int port) {
        try (Socket socket = new Socket("localhost", port)) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    @AfterClass
    public static void stopFeedServer() {
        server.destroy();
    }

    /**
     * Starts the launcher and lets its looper run until the feed is listed or its parse failed.
     */
    private MoreappActivity launch() throws InterruptedException {
        MoreappActivity activity = Robolectric.buildActivity(MoreappActivity.class).setup().get();
        long end = System.currentTimeMillis() + 10000;
        // Stops at whichever comes first: an adapter on recycler1, a logged exception, or 10 s;
        // real sleeps give the server's answer time to arrive, and idleFor advances the looper so
        // posted work runs.
        while (activity.recycler1.getAdapter() == null && !parseFailed() && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        // A last idle lets the list lay out its children after the adapter is set.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return activity;
    }

    private static boolean parseFailed() {
        // Any log line under the activity's TAG that starts with "exception" counts as a failed
        // parse.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(MoreappActivity.TAG)) {
            if (item.msg.startsWith("exception")) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void listsTheActiveAppsButNeverItself() throws Exception {
        MoreappActivity activity = launch();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < activity.recycler1.getChildCount(); i++) {
            titles.add(((TextView) activity.recycler1.getChildAt(i).findViewById(R.id.title)).getText().toString());
        }
        // Titles are read from the laid-out children in order, so both which apps appear and their
        // order are checked.
        assertEquals(Arrays.asList("Notes", "Unit Converter", "EMI Calculator"), titles);
        // Side by side, as the horizontal list lays them out.
        assertEquals(activity.recycler1.getChildAt(0).getTop(), activity.recycler1.getChildAt(2).getTop());
        assertTrue(activity.recycler1.getChildAt(2).getLeft() > activity.recycler1.getChildAt(0).getLeft());
    }

    @Test
    public void aFeedWithoutDataShowsNothing() throws Exception {
        // An empty apps array must count as a failed parse: an exception logged, no adapter, and
        // the activity still open.
        Files.writeString(feed, "{\"apps\": []}");
        MoreappActivity activity = launch();
        assertTrue(parseFailed());
        assertNull(activity.recycler1.getAdapter());
        assertFalse(activity.isFinishing());
    }

    /**
     * getNextStartedActivity consumes the intent, so each call sees only its own click; a click
     * that starts nothing gives null and fails.
     */
    private String opened(MoreappActivity activity, int card, int id) {
        View card_view = activity.recycler1.getChildAt(card);
        card_view.findViewById(id).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getData().toString();
    }

    @Test
    public void tappingACardOpensItsStorePage() throws Exception {
        MoreappActivity activity = launch();
        String page = "https://play.google.com/store/apps/details?id=";
        // Card, title, install button and thumbnail all open the store page of their own card's
        // package.
        assertEquals(page + "com.example.notes", opened(activity, 0, R.id.card_view));
        assertEquals(page + "com.example.unitconverter", opened(activity, 1, R.id.title));
        assertEquals(page + "com.example.emicalculator", opened(activity, 2, R.id.btn_install));
        assertEquals(page + "com.example.notes", opened(activity, 0, R.id.thumbnail));
    }

    @Test
    public void goStartsTheCalculatorAndFallsBackToTheSecondAd() throws Exception {
        MoreappActivity activity = launch();
        activity.findViewById(R.id.img_go).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // The ad classes never load an ad, so the failure path runs and its message is the first
        // log under "tag".
        assertTrue(ShadowLog.getLogsForTag("tag").get(0).msg.startsWith("Interstitial ad failed to load"));
    }
}
