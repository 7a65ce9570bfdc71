/*
 * Keeps one app open ad loaded and shows it each time the whole app comes back to the foreground.
 * The constructor registers this object for per-activity callbacks, which track the activity the
 * ad is shown on. It also registers it as a process lifecycle observer, whose ON_START event
 * triggers the show. loadAd requests an ad only when none is held, the static AdConfig flags allow
 * splash ads, and an open ad unit id is set. The static isAdShowing flag and the public appOpenAd
 * field are read in onStart, and the show callback is handed this manager.
 */
package com.dradalor.meterasathi.Mata;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import ads.AdRequestConfig;
import aderrors.LoadError;

import fullscreenads.AppOpenAdHolder;

import appui.AdShowCallback;

import androidx.lifecycle.LifecycleObserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Loads and shows app open ads.
 */
public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

        /**
         * Static, so every instance shares one value; onStart reads it so that a second ad is not
         * shown while one is on screen.
         */
        public static boolean isAdShowing;

        /**
         * Holds the loaded ad, or null when none is ready; loadAd makes no request while this is
         * non-null.
         */
        public AppOpenAdHolder appOpenAd = null;
        /**
         * Set when any activity starts or resumes and cleared when any activity is destroyed;
         * onStart shows the ad on whatever activity it holds.
         */
        public Activity currentActivity;
        public final MyApplication application;

        /**
         * Both registrations happen here, so callbacks start as soon as the object is built and no
         * separate setup call is needed.
         */
        public AppOpenManager(MyApplication myApplication) {
                this.application = myApplication;
                this.application.registerActivityLifecycleCallbacks(this);
                ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        }

        /** Request an ad. */
        public void loadAd() {
                // Keeps at most one held ad, so repeated calls before the ad is used do nothing.
                if (appOpenAd != null) {
                        return;
                }

                AppOpenAdHolder.AppOpenLoadCallback loadCallback =
                        new AppOpenAdHolder.AppOpenLoadCallback() {
                                @Override
                                public void onLoaded(Object ad) {
                                        // Stores the ad for the next onStart; a failure leaves
                                        // appOpenAd null, so a later call will try again.
                                        appOpenAd = (AppOpenAdHolder) ad;
                                }

                                @Override
                                public void onFailure(LoadError loadAdError) {
                                }
                        };

                // Requests only when isLive is 1, splashShowAds is the string "1" and isAdStatus
                // is 1; splashShowAds must not be null, or equals throws.
                if(AdConfig.isLive == 1 &&  AdConfig.splashShowAds.equals("1")
                        && AdConfig.isAdStatus == 1) {
                        if (!AdConfig.admobOpen.isEmpty()) {
                                AdRequestConfig request = new AdRequestConfig(new AdRequestConfig.AdRequestBuilder());
                                AppOpenAdHolder.load(
                                        application,
                                        AdConfig.admobOpen,
                                        request,
                                        1,
                                        loadCallback);
                        }
                }
        }

        /** Checks whether a cellular, Wi-Fi or ethernet connection is available. */
        public boolean isNetworkAvailable() {
                ConnectivityManager connectivityManager = (ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE);
                // From Android 10 (API 29) the active network's transports are checked; older
                // versions use NetworkInfo's connected state.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
                        if (capabilities != null)
                        {
                                return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET);
                        }
                        // With no active network the capabilities are null, and this is treated as
                        // offline.
                        return false;
                } else {
                        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                        return networkInfo != null && networkInfo.isConnected();
                }
        }

        /** Builds the request settings with the test device id; the results are not kept. */
        @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
        public void onCreate() {
                if (isNetworkAvailable()) {
                        HashSet<String> blockingList = new HashSet<>();
                        Bundle extras = new Bundle();
                        HashMap<String, String> cusExtra = new HashMap<>();
                        HashSet<String> testDeviceIds = new HashSet<>();
                        Bundle args = new Bundle();
                        HashSet<String> tagForChild = new HashSet<>();
                        ArrayList<String> image = new ArrayList<>();

                        testDeviceIds.add("B3EEABB8EE11C2BE770B684D95219ECB");

                        Collections.unmodifiableSet(blockingList);
                        Collections.unmodifiableMap(cusExtra);
                        Collections.unmodifiableSet(testDeviceIds);
                        Collections.unmodifiableSet(tagForChild);
                }
        }

        /** Shows the loaded ad if none is showing, otherwise requests one. */
        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        public void onStart() {
                // The process ON_START event fires when the first activity of the app becomes
                // visible, so this runs on each return to the foreground, not on every activity
                // switch.
                if (isNetworkAvailable()) {
                        if (!isAdShowing && appOpenAd != null) {
                                Log.d("AppOpenManager", "Will show ad.");

                                AdShowCallback fullScreenContentCallback =
                                        new AdShowCallback(this);

                                // The callback is attached before show so that it receives this
                                // ad's full-screen events.
                                appOpenAd.setFullScreenCallback(fullScreenContentCallback);
                                appOpenAd.show(currentActivity);

                        } else {
                                Log.d("AppOpenManager", "Can not show ad.");
                                // When no ad can be shown, a load starts so the next foreground
                                // return has one ready.
                                loadAd();
                        }
                }
        }

        //////////////////////////////////////////////////////////////////////////////////////
        //////////////////////// ActivityLifecycleCallback methods ///////////////////////////
        //////////////////////////////////////////////////////////////////////////////////////

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

        @Override
        public void onActivityStarted(Activity activity) {
                // Recorded on start as well as on resume, so the most recently visible activity is
                // used.
                currentActivity = activity;
        }

        @Override
        public void onActivityResumed(Activity activity) {
                if (isNetworkAvailable()) {
                        // Each resume tries a load; loadAd returns at once if an ad is already
                        // held.
                        loadAd();
                }
                currentActivity = activity;
        }

        @Override
        public void onActivityStopped(Activity activity) {}

        @Override
        public void onActivityPaused(Activity activity) {}

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}

        @Override
        public void onActivityDestroyed(Activity activity) {
                // Cleared when any activity is destroyed, even if another one is still visible,
                // until the next start or resume sets it again.
                currentActivity = null;
        }
}
