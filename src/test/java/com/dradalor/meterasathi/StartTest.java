/*
 * Starts Pita_splash as the launcher would and follows where it routes. When the sample config is
 * served, it reaches Pita_aswer with an app-open ad loaded. When the server is stopped, it reaches
 * Maintain. When there is no active network, it shows a dialog whose close button retries. Each
 * test gets a fresh ConfigServer whose URL goes in config.url, and the server is stopped
 * afterwards.
 */
package com.dradalor.meterasathi;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.dradalor.meterasathi.Mata.Maintain;
import com.dradalor.meterasathi.Pita.Pita_aswer;
import com.dradalor.meterasathi.Pita.Pita_splash;

import configserver.ConfigServer;

import java.io.IOException;
import java.nio.file.Paths;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app started as the launcher starts it, against the config stand-in serving the sample. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private ConfigServer server;

    @Before
    public void startServer() throws IOException {
        server = new ConfigServer(Paths.get("config/sample-config.json"), 0);
        // Must be set before launch(), as the splash fetches its config from this URL.
        System.setProperty("config.url", server.url());
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("config.url");
    }

    private static Pita_splash launch() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        return Robolectric.buildActivity(Pita_splash.class, launcher).setup().get();
    }

    /** Runs the main looper until the app starts an activity of the given class (10 s at most). */
    private static boolean started(Pita_splash splash, Class<?> target) throws InterruptedException {
        // Uses a wall-clock deadline, since idling the looper alone does not advance work on other
        // threads.
        long deadline = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            // Drains the splash's started intents, discarding any that do not match the target.
            for (Intent next; (next = shadowOf(splash).getNextStartedActivity()) != null; ) {
                if (next.getComponent().getClassName().equals(target.getName())) {
                    return true;
                }
            }
            Thread.sleep(20);
        }
        return false;
    }

    @Test
    public void launcherReachesStartScreenThroughAppOpenAd() throws Exception {
        Pita_splash splash = launch();
        assertTrue(started(splash, Pita_aswer.class));
        assertNotNull("the app-open ad was loaded and shown", splash.appOpenAd);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void serverDownLeadsToMaintain() throws Exception {
        // Stopped before launch, so the config fetch fails and the splash opens Maintain.
        server.stop();
        Pita_splash splash = launch();
        assertTrue(started(splash, Maintain.class));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void noNetworkShowsDialogWhoseCloseButtonRetries() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Keeps the original network info to restore before the retry.
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        Pita_splash splash = launch();
        AlertDialog dialog = splash.noInternetDialog;
        assertTrue(dialog.isShowing());

        shadowOf(cm).setActiveNetworkInfo(online);
        // Closing the dialog hides it and retries; with the network restored, the splash goes on
        // to Pita_aswer.
        dialog.findViewById(R.id.network_close).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(started(splash, Pita_aswer.class));
    }
}
