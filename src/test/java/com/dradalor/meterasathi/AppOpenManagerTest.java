package com.dradalor.meterasathi;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dradalor.meterasathi.Mata.AdConfig;
import com.dradalor.meterasathi.Mata.AppOpenManager;
import com.dradalor.meterasathi.Mata.MyApplication;
import com.dradalor.meterasathi.Pita.Pita_aswer;

import fullscreenads.AppOpenAdHolder;

import host.DeviceStandIns;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AppOpenManagerTest {

    @Test
    public void showsHeldAdWhenTheAppReturnsToTheForegroundAndLoadsAnother() throws Exception {
        // The cast requires Robolectric's application to be MyApplication.
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        DeviceStandIns.install(app);
        AdConfig.isLive = 1;
        AdConfig.isAdStatus = 1;
        AdConfig.splashShowAds = "1";
        AdConfig.admobOpen = "open-unit";
        AppOpenManager manager = new AppOpenManager(app);
        ActivityController<Pita_aswer> screen = Robolectric.buildActivity(Pita_aswer.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        AppOpenAdHolder held = manager.appOpenAd;
        assertNotNull("an ad is loaded when the start screen resumes", held);

        // The app goes to the background and comes back to the foreground.
        screen.pause().stop();
        // The process lifecycle reports the app as stopped only after a short delay following the
        // last stop. Idling for 1 s lets that delay pass, so the resume below counts as a return
        // to the foreground.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        screen.restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();

        // Only AdShowCallback's onDismiss lets go of the held ad and loads the next one.
        assertNotNull(manager.appOpenAd);
        // assertNotSame compares identity, so a new ad object passes even if it equals the old
        // one.
        assertNotSame("the held ad was shown, closed and replaced", held, manager.appOpenAd);
        assertFalse(AppOpenManager.isAdShowing);
    }
}
