package com.dradalor.meterasathi;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.dradalor.meterasathi.Mata.AdConfig;
import com.dradalor.meterasathi.Mata.AppOpenManager;
import com.dradalor.meterasathi.Mata.MyApplication;

import fullscreenads.AppOpenAdHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppOpenManagerTest {

    @Test
    public void showsHeldAdOnForegroundAndLoadsAnotherAfterDismissal() {
        AdConfig.isLive = 1;
        AdConfig.isAdStatus = 1;
        AdConfig.splashShowAds = "1";
        AdConfig.admobOpen = "open-unit";
        AppOpenManager manager = new AppOpenManager((MyApplication) RuntimeEnvironment.getApplication());
        Robolectric.buildActivity(Activity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        AppOpenAdHolder held = manager.appOpenAd;
        assertNotNull("an ad is loaded when an activity resumes", held);

        // The app goes to the background and comes back to the foreground.
        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        process.handleLifecycleEvent(Lifecycle.Event.ON_START);
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(manager.appOpenAd);
        assertNotSame("the held ad was shown, dismissed and replaced", held, manager.appOpenAd);
        assertFalse(AppOpenManager.isAdShowing);
    }
}
