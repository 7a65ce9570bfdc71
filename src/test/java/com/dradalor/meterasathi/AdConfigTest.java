/*
 * Drives the app in Robolectric. Most tests write an edited sample config to a temporary file,
 * serve it and launch the splash as the launcher does. They then run the main looper until a
 * screen is started and check which one. The other tests set AdConfig's static fields directly and
 * act on a screen or on the AdConfig singleton, counting finished ad callbacks in closed.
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
import android.graphics.Matrix;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.Transformation;

import com.dradalor.meterasathi.Mata.AdConfig;
import com.dradalor.meterasathi.Mata.CusInter;
import com.dradalor.meterasathi.Mata.CusOpen;
import com.dradalor.meterasathi.Mata.Updating;
import com.dradalor.meterasathi.Pita.Pita_aswer;
import com.dradalor.meterasathi.Pita.Pita_kliuo;
import com.dradalor.meterasathi.Pita.Pita_qwsdr;
import com.dradalor.meterasathi.Pita.Pita_splash;

import configserver.ConfigServer;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The remote config's routing and the ads AdConfig shows, as the screens use them. */
@RunWith(RobolectricTestRunner.class)
public class AdConfigTest {
    /**
     * Each test gets a new folder, so launch can always create config.json.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private ConfigServer server;
    /**
     * Counts how many times an ad callback handed to AdConfig has run; JUnit makes a new instance
     * for each test, so it starts at 0 every time.
     */
    private int closed;

    @Before
    public void reset() {
        // AdConfig and CusInter keep these values in static fields that outlive a test, so they
        // are set back before each one. Nulling loadingDialog lets a test tell whether it opened
        // the dialog itself.
        AdConfig.loadingDialog = null;
        AdConfig.closeRedirect = 0;
        CusInter.layoutType = 0;
    }

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
        // Cleared so that config.url never names a server that has been stopped.
        System.clearProperty("config.url");
    }

    /** Serves the sample config with the given changes and starts the app as the launcher does. */
    private Pita_splash launch(JSONObject config) throws Exception {
        Path file = tmp.newFile("config.json").toPath();
        Files.write(file, config.toString().getBytes(StandardCharsets.UTF_8));
        server = new ConfigServer(file, 0);
        // This is set before the splash is built, because Pita_splash reads config.url in onCreate
        // as its server address.
        System.setProperty("config.url", server.url());
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        return Robolectric.buildActivity(Pita_splash.class, launcher).setup().get();
    }

    private static JSONObject sample() throws Exception {
        return new JSONObject(new String(Files.readAllBytes(Paths.get("config/sample-config.json")),
                StandardCharsets.UTF_8));
    }

    /** Runs the main looper until the activity starts another one (10 s at most). */
    private static Intent nextStarted(Activity activity) throws InterruptedException {
        // 500 rounds of 20 ms give the 10 s bound. Each round runs the due main-looper tasks, then
        // lets real time pass.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(20);
        }
        // null means nothing started within 10 s; assertStarted then fails with "no activity
        // started".
        return null;
    }

    private static void assertStarted(Class<?> expected, Intent intent) {
        assertNotNull("no activity started", intent);
        // The comparison is by class name, since the intent carries the component only by name.
        assertEquals(expected.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void liveConfigRoutesThroughInterstitialToStartScreen() throws Exception {
        JSONObject config = sample();
        JSONObject server = config.getJSONObject("server");
        server.put("Intcounter", 1);
        server.getJSONObject("admob").put("admob_open", "");
        Pita_splash splash = launch(config);

        assertStarted(Pita_aswer.class, nextStarted(splash));
        // loadingDialog is assigned only by AdConfig's startLoading, and reset() nulled it. A
        // non-null value therefore proves an interstitial began loading during this launch, and
        // not showing proves the dialog was dismissed before the route.
        assertNotNull("the interstitial's loading dialog was shown", AdConfig.loadingDialog);
        assertFalse("and dismissed when the ad closed", AdConfig.loadingDialog.isShowing());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void customOpenAdRunsTheSplashCallbackWhenContinued() throws Exception {
        JSONObject config = sample();
        JSONObject server = config.getJSONObject("server");
        server.put("is_adstatus", 0);
        server.put("custom_ads", 1);
        server.getJSONObject("splash_screen").put("show_ads", "2");
        Pita_splash splash = launch(config);

        // The splash routes to CusOpen first, and the ad screen is then built from that same
        // intent, as the system would build it.
        Intent open = nextStarted(splash);
        assertStarted(CusOpen.class, open);
        CusOpen ad = Robolectric.buildActivity(CusOpen.class, open).setup().get();
        // Continuing closes the ad. The answer screen is then started by the splash, through the
        // callback it handed to fetchConfig.
        ad.continueLayout.performClick();
        assertTrue(ad.isFinishing());
        assertStarted(Pita_aswer.class, nextStarted(splash));
    }

    @Test
    public void updateDialogWinsAndMissingKeyKeepsLaterValues() throws Exception {
        // admob_inter is stored under both interstitialId and admobInter. Seeding both with
        // "earlier" shows whether the served "later" is ever reached.
        AdConfig.interstitialId = AdConfig.admobInter = "earlier";
        AdConfig.startScreenFlag = 0;
        JSONObject config = sample();
        JSONObject server = config.getJSONObject("server");
        server.put("is_update_dialog", 1);
        // With upd_link_url removed, storing stops at that key. The category key, read before it,
        // is stored as startScreenFlag, while admob_inter, read after it, is never stored.
        server.remove("upd_link_url");
        server.getJSONObject("admob").put("admob_inter", "later");
        Pita_splash splash = launch(config);

        // The update request routes to Updating and finishes the splash, even though the link key
        // is missing.
        assertStarted(Updating.class, nextStarted(splash));
        assertTrue(splash.isFinishing());
        assertEquals("a key before the missing one is stored under all its names", 1, AdConfig.startScreenFlag);
        assertEquals("keys after the missing one keep their values", "earlier", AdConfig.interstitialId);
    }

    @Test
    public void flowButtonWaitsForInterstitialTypeZeroOnly() throws Exception {
        // Instead of serving a config, the statics are set directly, and the flow screen is built
        // without an intent.
        AdConfig.adsSwitch = "1";
        AdConfig.adsEnabled = 1;
        AdConfig.firstNetworkFlag = 1;
        AdConfig.bannerType = "0";
        AdConfig.bannerId = "banner-unit";
        AdConfig.interstitialId = "inter-unit";
        AdConfig.interstitialType = "0";
        Pita_kliuo screen = Robolectric.buildActivity(Pita_kliuo.class).setup().get();
        // AdConfig.place empties the container before adding the ad, so exactly one child is
        // there.
        assertEquals(1, ((ViewGroup) screen.findViewById(R.id.banner_container)).getChildCount());

        screen.findViewById(R.id.btnDone).performClick();
        // With interstitial type 0, the click only starts loading behind the loading dialog; the
        // next screen opens after the ad.
        assertNull("nothing opens while the ad loads", shadowOf(screen).getNextStartedActivity());
        assertTrue(AdConfig.loadingDialog.isShowing());
        assertStarted(Pita_qwsdr.class, nextStarted(screen));

        // An empty unit id makes the load fail. InterstitialLoadCallback.onFailure then dismisses
        // the dialog and runs the pending callback, so the next screen still opens.
        AdConfig.interstitialId = "";
        screen.findViewById(R.id.btnDone).performClick();
        assertStarted(Pita_qwsdr.class, nextStarted(screen));
        assertFalse("a failed load closes the loading dialog", AdConfig.loadingDialog.isShowing());

        // Type 3 does not hold the button: the click itself starts both CusInter and the next
        // screen, so both are read without running the looper.
        AdConfig.interstitialType = "3";
        screen.findViewById(R.id.btnDone).performClick();
        assertStarted(CusInter.class, shadowOf(screen).getNextStartedActivity());
        assertStarted(Pita_qwsdr.class, shadowOf(screen).getNextStartedActivity());

        // With adsEnabled 0, the click opens the next screen at once.
        AdConfig.adsEnabled = 0;
        screen.findViewById(R.id.btnDone).performClick();
        assertStarted(Pita_qwsdr.class, shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void customInterstitialLayoutsTakeTurnsAndCloseRedirectsFirst() throws Exception {
        // showInterstitialType3 sets closeClickCount to 0 and stores the callback in
        // CusInter.closeListener before it starts CusInter.
        Activity host = Robolectric.buildActivity(Pita_kliuo.class).setup().get();
        AdConfig.closeRedirect = 1;
        AdConfig.adLink = "https://example.com/ad";
        AdConfig.getInstance(host).showInterstitialType3(host, () -> closed++, "");
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertStarted(CusInter.class, intent);

        // CusInter.layoutType is static and was reset to 0, so three screens built in a row get
        // layouts 0, 1 and 2, and the turn then wraps back to 0.
        CusInter first = Robolectric.buildActivity(CusInter.class, intent).setup().get();
        CusInter second = Robolectric.buildActivity(CusInter.class, intent).setup().get();
        CusInter third = Robolectric.buildActivity(CusInter.class, intent).setup().get();
        assertNull(first.findViewById(R.id.cvTopAd).getAnimation());
        assertNull(first.findViewById(R.id.llcus3).getAnimation());
        assertNotNull("layout 1 slides the top card in", second.findViewById(R.id.cvTopAd).getAnimation());
        // This advances the looper clock by 3 s so that the icon's later animation is the one
        // attached. Its transformation at start time plus duration is its end state, and an x
        // scale of 1 means it ends at normal size.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Animation icon = second.findViewById(R.id.native_ad_icon).getAnimation();
        Transformation end = new Transformation();
        icon.getTransformation(icon.getStartTime() + icon.getDuration(), end);
        float[] scale = new float[9];
        end.getMatrix().getValues(scale);
        assertTrue("the icon slides in, zooms in, then out", icon instanceof ScaleAnimation && scale[Matrix.MSCALE_X] == 1f);
        assertNotNull("layout 2 slides the ad block in", third.findViewById(R.id.llcus3).getAnimation());
        assertEquals("then layout 0 again", 0, CusInter.layoutType);

        // With closeRedirect 1, the first close click opens adLink and leaves the ad up without
        // running the callback.
        third.findViewById(R.id.ImgClose).performClick();
        Intent link = shadowOf(third).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://example.com/ad", link.getDataString());
        assertFalse(third.isFinishing());
        assertEquals(0, closed);

        // After the redirect, the next clicks finish the screen, and closed reaches exactly 1
        // across both of them.
        third.findViewById(R.id.ImgClose).performClick();
        third.findViewById(R.id.ImgClose).performClick();
        assertTrue(third.isFinishing());
        assertEquals("the callback runs once", 1, closed);

        // showInterstitialType3 sets the static closeClickCount back to 0, so a new CusInter
        // starts its click count afresh.
        AdConfig.getInstance(host).showInterstitialType3(host, () -> closed++, "");
        CusInter next = Robolectric.buildActivity(CusInter.class, intent).setup().get();
        next.findViewById(R.id.ImgClose).performClick();
        assertEquals("the next one redirects first again", Intent.ACTION_VIEW,
                shadowOf(next).getNextStartedActivity().getAction());
    }

    @Test
    public void countedInterstitialShowsOnCounterthCallOnly() throws Exception {
        Activity host = Robolectric.buildActivity(Pita_kliuo.class).setup().get();
        AdConfig.interstitialId = "inter-unit";
        AdConfig ads = AdConfig.getInstance(host);
        // With counter 1, interstitialCalls goes from 0 to 1; 1 < 1 is false, so the count resets
        // to 0 and the ad shows. The callback waits for the main looper.
        ads.showInterstitial(host, () -> closed++, 1);
        assertEquals("counter 1 shows on every call", 0, closed);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, closed);

        // With counter 3, the first two calls raise interstitialCalls to 1 and 2, both below 3, so
        // their callbacks run at once and bring closed to 3.
        ads.showInterstitial(host, () -> closed++, 3);
        ads.showInterstitial(host, () -> closed++, 3);
        assertEquals("calls before the counter-th run at once", 3, closed);
        // The third call reaches 3, resets the count and shows the ad behind the loading dialog;
        // its callback runs only when the looper is idled.
        ads.showInterstitial(host, () -> closed++, 3);
        assertTrue(AdConfig.loadingDialog.isShowing());
        assertEquals(3, closed);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("the counter-th call runs after the ad", 4, closed);
    }
}
