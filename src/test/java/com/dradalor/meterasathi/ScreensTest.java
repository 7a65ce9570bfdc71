/*
 * Walks the app's screens from the launcher, checking where each button and the back key lead and
 * that ad views follow is_adstatus in the served config. launch() copies config/sample-config.json
 * with one key of its server object changed and serves it from a ConfigServer whose URL goes in
 * the config.url property. It then starts Pita_splash and polls until Pita_aswer is started. Every
 * screen opened through open() checks its banner, native and link views against the adsOn field
 * that launch() sets, so launch must run first. started() expects exactly one pending intent, so
 * stray starts fail.
 */
package com.dradalor.meterasathi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dradalor.meterasathi.Mata.AdConfig;
import com.dradalor.meterasathi.Pita.*;

import configserver.ConfigServer;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.function.Consumer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start, exit and flow screens' routing and ad blocks, under a config served to the launcher. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * Holds the written config file, which is deleted after each test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private ConfigServer server;
    private boolean adsOn;

    @After
    public void stopServer() {
        // The server and the system property are process-wide, so the property is cleared and no
        // later test reads the URL of a stopped server.
        server.stop();
        System.clearProperty("config.url");
    }

    /** Starts the app on the sample config with one server key changed; returns its start screen. */
    private Activity launch(String key, Object value) throws Exception {
        JSONObject config = new JSONObject(new String(
                Files.readAllBytes(Paths.get("config/sample-config.json")), StandardCharsets.UTF_8));
        // For example, launch("is_adstatus", 0) turns ads off, while launch("isqurecaredirect", 1)
        // leaves is_adstatus at its sample value.
        config.getJSONObject("server").put(key, value);
        // adsOn mirrors the value the app reads, so open() can check ad views under either config.
        adsOn = config.getJSONObject("server").getInt("is_adstatus") == 1;
        server = new ConfigServer(Files.write(tmp.newFile("config.json").toPath(),
                config.toString().getBytes(StandardCharsets.UTF_8)), 0);
        System.setProperty("config.url", server.url());
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Robolectric.buildActivity(Pita_splash.class, launcher).setup();
        // Polls up to 500 rounds, each idling the looper and then sleeping 20 ms. Each round
        // drains every started intent and skips any that is not Pita_aswer.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (Intent next; (next = next()) != null; ) {
                if (to(Pita_aswer.class).getComponent().equals(next.getComponent())) {
                    // Clears starts queued after the start screen, so later started() calls see
                    // only what the test causes.
                    shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
                    // The splash only queues the intent; open() builds Pita_aswer as the system
                    // would.
                    return open(next);
                }
            }
            Thread.sleep(20);
        }
        throw new AssertionError("the start screen never opened");
    }

    /** Opens the screen the intent names, as the system would, and checks its ad blocks. */
    private Activity open(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity screen = Robolectric.buildActivity(type, intent).setup().get();
        for (int ads : new int[] {R.id.banner_container, R.id.native_container}) {
            // With ads on, each container holds exactly one child; with ads off, none.
            assertEquals(type.getSimpleName(), adsOn ? 1 : 0, ((ViewGroup) screen.findViewById(ads)).getChildCount());
        }
        for (int link : new int[] {R.id.qureca_ad1, R.id.qureca_ad2}) {
            // The two link views are VISIBLE with ads on and GONE with ads off.
            assertEquals(type.getSimpleName(), adsOn ? View.VISIBLE : View.GONE, screen.findViewById(link).getVisibility());
        }
        return screen;
    }

    private static Intent to(Class<?> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    private static Intent next() {
        // Idles first, so starts posted to the looper by a click are queued before reading.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static Intent started(Class<?> expected) {
        Intent intent = next();
        assertNotNull("nothing started, expected " + expected.getSimpleName(), intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // Reads again and requires an empty queue, so a click that starts two screens fails.
        assertNull("and nothing else", next());
        return intent;
    }

    private static void back(Activity screen) {
        // Sends a full key press, down then up, as a hardware back key would.
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    /** Clicks the button labelled so (the buttons the layouts wire by android:onClick). */
    private static void press(Activity screen, String label) {
        ArrayList<View> found = new ArrayList<>();
        screen.getWindow().getDecorView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        // findViewsWithText matches text that contains the label, ignoring case, so views whose
        // text is not exactly the label are dropped. The click goes to the parent; get(0) throws
        // if nothing matched.
        found.removeIf(view -> !((TextView) view).getText().toString().equals(label));
        ((View) found.get(0).getParent()).performClick();
    }

    private static Consumer<Activity> click(int id) {
        return screen -> screen.findViewById(id).performClick();
    }

    /** Checks the back key's target, then presses forward and opens the screen it starts. */
    private Activity step(Activity screen, Class<?> backTo, Consumer<Activity> forward, Class<?> to) throws Exception {
        back(screen);
        started(backTo);
        forward.accept(screen);
        return open(started(to));
    }

    @Test
    public void startScreenRoutesItsButtonsAndExitScreenClosesApp() throws Exception {
        // Ads are off, so open() expects empty containers and hidden links.
        Activity start = launch("is_adstatus", 0);
        // With startScreenFlag as loaded, start opens Pita_rteyu; set to 0, it opens Pita_sndmn.
        // The flag is static and read at click time.
        start.findViewById(R.id.bt_start).performClick();
        started(Pita_rteyu.class);
        AdConfig.startScreenFlag = 0;
        start.findViewById(R.id.bt_start).performClick();
        started(Pita_sndmn.class);

        start.findViewById(R.id.more).performClick();
        Intent more = next();
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        assertEquals(AdConfig.moreAppsLink, more.getDataString());
        start.findViewById(R.id.rate).performClick();
        // The rate link uses the market scheme with the package name.
        assertEquals("market://details?id=com.dradalor.meterasathi", next().getDataString());
        start.findViewById(R.id.share).performClick();
        Intent share = next();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.dradalor.meterasathi"));
        // no installed app handles the link: the click opens nothing and the app goes on
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        start.findViewById(R.id.more).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);

        back(start);
        // Back from the start screen opens the exit screen Pita_awert.
        Activity exit = open(started(Pita_awert.class));
        press(exit, "No");
        started(Pita_aswer.class);
        back(exit);
        started(Pita_aswer.class);
        // "No" and back both return to Pita_aswer without finishing the exit screen; only "Yes"
        // finishes it.
        assertFalse(exit.isFinishing());
        press(exit, "Yes");
        assertTrue("yes closes the app", exit.isFinishing());
    }

    @Test
    public void flowScreensRouteForwardAndBackWithAdsOff() throws Exception {
        launch("is_adstatus", 0);
        Activity s = open(to(Pita_rteyu.class));
        // Each step checks that back returns to the previous screen, then goes forward:
        // Pita_rteyu, Pita_bnghi, Pita_kliuo, Pita_qwsdr, then home Pita_sndmn.
        s = step(s, Pita_aswer.class, click(R.id.btnNext), Pita_bnghi.class);
        s = step(s, Pita_rteyu.class, click(R.id.btnNext), Pita_kliuo.class);
        s = step(s, Pita_bnghi.class, click(R.id.btnDone), Pita_qwsdr.class);
        Activity home = step(s, Pita_kliuo.class, click(R.id.btnDone), Pita_sndmn.class);
        // Opening Pita_sndmn also queues a permission request, which is read here so later
        // started() calls stay exact.
        assertEquals("it asks for permissions", PackageManager.ACTION_REQUEST_PERMISSIONS, next().getAction());

        back(step(home, Pita_aswer.class, click(R.id.btn1), Pita_ikjuo.class));
        started(Pita_sndmn.class);
        home.findViewById(R.id.btn2).performClick();
        // With alternateScreenFlag as loaded, btn2 leads through Pita_qsert and Pita_hdvbf to
        // Pita_aswty; set to 0, it opens Pita_aswty directly.
        s = step(open(started(Pita_qsert.class)), Pita_sndmn.class, a -> press(a, "Next"), Pita_hdvbf.class);
        back(s);
        started(Pita_qsert.class);
        press(s, "Next");
        started(Pita_aswty.class);
        AdConfig.alternateScreenFlag = 0;
        home.findViewById(R.id.btn2).performClick();
        started(Pita_aswty.class);

        Activity options = open(to(Pita_ghuio.class));
        back(options);
        started(Pita_aswty.class);
        Intent end = null;
        // Each of the eight images opens Pita_bdfrt; end keeps the last intent so the end screen
        // can be opened.
        for (int image : new int[] {R.id.img1, R.id.img2, R.id.img3, R.id.img4, R.id.img5, R.id.img6, R.id.img7, R.id.img8}) {
            options.findViewById(image).performClick();
            end = started(Pita_bdfrt.class);
        }
        back(open(end));
        started(Pita_ghuio.class);
    }

    @Test
    public void configAdsShowBannerNativeAndLinksOnEveryScreen() throws Exception {
        // Only isqurecaredirect changes, so is_adstatus keeps its sample value for open()'s
        // checks.
        Activity start = launch("isqurecaredirect", 1);
        Class<?>[] screens = {Pita_aswer.class, Pita_awert.class, Pita_rteyu.class, Pita_bnghi.class,
                Pita_kliuo.class, Pita_qwsdr.class, Pita_sndmn.class, Pita_ikjuo.class, Pita_qsert.class,
                Pita_hdvbf.class, Pita_ghuio.class, Pita_bdfrt.class};
        for (Class<?> type : screens) {
            Activity screen = open(to(type));
            // Clears starts made while opening the screen, so next() returns only the link click.
            shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
            screen.findViewById(R.id.qureca_ad2).performClick();
            Intent link = next();
            assertNotNull(type.getSimpleName() + " opens the link", link);
            // The second link on every screen opens the same URL.
            assertEquals("https://example.com/play", link.getDataString());
        }
        AdConfig.qurekaClickFlag = 0;
        start.findViewById(R.id.qureca_ad1).performClick();
        // With qurekaClickFlag 0, the first link's click starts nothing.
        assertNull("no link without the click flag", next());
    }
}
