/*
 * Runs the app from the command line. main starts a config server on the chosen file and publishes
 * its URL in the config.url system property, which Pita_splash reads. It then runs the start test
 * through JUnitCore, so Robolectric's runner sets up the Android environment. The test follows the
 * app screen by screen, building each started activity from its intent and printing its visible
 * texts. At the end it prints any dialog still showing over the last screen.
 */
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dradalor.meterasathi.Pita.Pita_splash;

import configserver.ConfigServer;

import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start command: serves a config file (-Dconfig.file, default config/sample-config.json)
 * from the config stand-in, then starts the app in Robolectric as the launcher does and prints
 * each screen it reaches with its visible texts, until the splash has routed and no screen starts
 * for 3 s.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    public static void main(String[] args) throws Exception {
        ConfigServer server = new ConfigServer(Paths.get(System.getProperty("config.file", "config/sample-config.json")), 0);
        // This must be set before runClasses, because Pita_splash reads config.url in onCreate,
        // inside the test run.
        System.setProperty("config.url", server.url());
        System.out.println("Config server: " + server.url());
        Result result = JUnitCore.runClasses(StartApp.class);
        server.stop();
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        // The exit status is 0 only when the start test passed, and 1 otherwise; the traces of any
        // failures go to standard error first.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        DeviceStandIns.install(RuntimeEnvironment.getApplication());
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // setup() takes the splash through create, start and resume, so its config fetch has begun
        // when this returns.
        Activity splash = Robolectric.buildActivity(Pita_splash.class, launcher).setup().get();
        Activity screen = splash;
        print(screen);
        // The loop stops at the 30 s deadline at the latest. Before that, it stops once the splash
        // is finishing and 3 s have passed since the last screen started. For example, a splash
        // that routes at 1 s to a screen that starts nothing ends the loop near 4 s.
        long deadline = System.currentTimeMillis() + 30000;
        long lastStart = System.currentTimeMillis();
        while (System.currentTimeMillis() < deadline
                && (!splash.isFinishing() || System.currentTimeMillis() - lastStart < 3000)) {
            // idle runs only the tasks already due on the main looper; the 50 ms sleep below lets
            // wall-clock time advance toward both limits.
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next != null) {
                // The started intent's component names the activity class. Building the activity
                // with that same intent gives the new screen the extras it was sent.
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                screen = Robolectric.buildActivity(type, next).setup().get();
                print(screen);
                lastStart = System.currentTimeMillis();
            }
            Thread.sleep(50);
        }
        // Only the most recently created dialog is checked, and it is printed only if it is still
        // showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== dialog over " + screen.getClass().getSimpleName());
            printTexts(dialog.getWindow().getDecorView());
        }
    }

    private static void print(Activity screen) {
        System.out.println("== " + screen.getClass().getSimpleName());
        printTexts(screen.getWindow().getDecorView());
    }

    private static void printTexts(View view) {
        // Walks the view tree depth first and prints only shown TextViews that have text; Buttons
        // are TextViews, so their labels print too.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
