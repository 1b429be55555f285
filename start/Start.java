/*
 * The start: plays the host's part under Robolectric. It launches the manifest's launcher activity,
 * lets its looper run, delivers the taps given in -Dtaps (view ids, separated by spaces), starting
 * each activity that the app starts, and prints what the screen shows.
 */
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class Start {

    public static void main(String[] args) {
        // Runs the one test below through JUnit, so Robolectric's runner sets up the Android
        // environment; failures print as stack traces.
        Result result = JUnitCore.runClasses(Start.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        // The app leaves non-daemon threads running (Volley's queue, the ad scheduler).
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        // The launch intent follows the manifest's launcher entry, so changing the launcher
        // changes where the run starts.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity activity = launch(launch);
        // An unset or blank property splits into one empty token, skipped below; any run of
        // whitespace separates ids.
        for (String tap : System.getProperty("taps", "").trim().split("\\s+")) {
            if (tap.isEmpty()) {
                continue;
            }
            // Unknown ids are reported and skipped, so the run goes on.
            View view = find(activity, tap);
            if (view == null) {
                System.out.println("no view " + tap + " on this screen");
                continue;
            }
            view.performClick();
            settle();
            // Only the first intent started after each click is read: one with a component becomes
            // the current screen, while one without, such as a store VIEW, is printed and the
            // screen stays.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                activity = launch(next);
            } else if (next != null) {
                System.out.println("opens " + next.getAction() + " " + next.getData());
            }
        }
        print(activity);
    }

    private static Activity launch(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // The intent is handed to buildActivity, so the new activity's getIntent() returns it.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        System.out.println("== " + type.getSimpleName());
        // Gives the more-apps feed time to answer.
        for (int i = 0; i < 20; i++) {
            // 20 rounds give about 2 s of real time and 2 s of looper time; a slower answer is
            // missed.
            Thread.sleep(100);
            settle();
        }
        return activity;
    }

    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static int id(Activity activity, String name) {
        // getIdentifier gives 0 for an unknown name, which find turns into null.
        return activity.getResources().getIdentifier(name, "id", activity.getPackageName());
    }

    private static View find(Activity activity, String name) {
        return id(activity, name) == 0 ? null : activity.findViewById(id(activity, name));
    }

    private static void print(Activity activity) {
        View list = find(activity, "recycler1");
        if (list instanceof RecyclerView) {
            RecyclerView recycler = (RecyclerView) list;
            for (int i = 0; i < recycler.getChildCount(); i++) {
                // Each row must contain a view with id title, or getText throws here.
                TextView title = recycler.getChildAt(i).findViewById(id(activity, "title"));
                System.out.println("app: " + title.getText());
            }
        }
        // Names missing from the final screen, or not TextViews, are skipped.
        for (String name : new String[] {"txtCalc", "gst_view", "icons"}) {
            View view = find(activity, name);
            if (view instanceof TextView) {
                System.out.println(name + ": " + ((TextView) view).getText());
            }
        }
    }
}
