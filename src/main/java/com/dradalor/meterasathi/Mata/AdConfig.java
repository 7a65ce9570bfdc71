package com.dradalor.meterasathi.Mata;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import ads.AdRequestConfig;

import aderrors.LoadError;

import fullscreenads.AppOpenAdHolder;
import fullscreenads.InterstitialAdHolder;

import inlineads.InlineAdView;

/**
 * The remote config as BaseActivity.fetchConfig stores it, and the ads the screens ask for.
 * The screens read one config key under several names; BaseActivity assigns all of a key's names
 * at once. Strings start as "" and ints as 0, so a screen reached before a full config never meets
 * null.
 */
public class AdConfig {

    // is_adstatus
    public static int isAdStatus, adsOn, adStatus, adsActive, adsEnabled, adsStatus;
    // screen_1.show_ads
    public static String screen1ShowAds = "", adsFlag = "", adEnabled = "", adsSwitch = "",
            screenAdsOn = "", adSwitch = "", screenAdFlag = "";
    // back_ads
    public static String backAds = "", backAdsEnabled = "", backAdStatus = "", backAdFlag = "",
            backAdOn = "", backAdSwitch = "", backAdsOn = "";
    // screen_01
    public static int screen01, primaryAdsFlag, primaryAdsEnabled, primaryNetworkActive, admobOn,
            firstNetworkFlag, firstNetworkOn, primaryAdNetwork, adNetworkFlag;
    // screen_02
    public static int screen02, secondaryAdsFlag, secondaryAdsEnabled, secondaryNetworkActive, metaOn,
            secondNetworkFlag, secondNetworkOn, secondaryAdNetwork, altAdNetworkFlag;
    // screen_1: bannerad, nativead, interad1, interadback
    public static String bannerAd = "", bannerType = "", bannerProvider = "";
    public static String nativeAd = "", nativeType = "", nativeProvider = "";
    public static String interAd1 = "", interstitialType = "", nextInterstitialType = "", clickProvider = "";
    public static String interAdBack = "", backInterstitialType = "", backProvider = "";
    // admob: admob_banner, admob_nat, admob_inter, admob_open, admob_small_nat
    public static String admobBanner = "", bannerAdId = "", bannerId = "", bannerUnit = "";
    public static String admobNat = "", nativeAdId = "", nativeId = "", nativeUnit = "";
    public static String admobInter = "", interstitialAdId = "", interstitialId = "", interstitialUnit = "";
    public static String admobOpen = "", admobSmallNat = "";
    // isqureca_ads
    public static int isQurecaAds, qurekaAdsFlag, qurecaEnabled, qurecaBannerFlag, quTileOn,
            qurecaVisible, qurecaAdFlag, customAdVisible;
    // isqurecaredirect
    public static int isQurecaRedirect, qurekaClickFlag, qurecaClickEnabled, qurecaClickFlag, quOn,
            qurecaClickable, customAdClickable, closeRedirect, openLinkOnDismiss;
    // qurecalink
    public static String qurecaLink = "", qurekaLink = "", splashKey = "", qurecaTarget = "", customAdTarget = "";
    // category, custom_ads, vidshow1..3
    public static int category, startScreenFlag, homeScreenType, alternateScreenFlag;
    public static int customAds, ctaClickEnabled;
    public static int vidShow1, openVideoMode, vidShow2, interVideoMode, vidShow3, extraOptionVisible;
    // the custom ads' creative
    public static String openIcon = "", openIconUrl = "", openBanner = "", openMediaUrl = "",
            opnMainDesc = "", openTitle = "", openShortDesc = "", openSubtitle = "",
            vdlOpen1 = "", openVideoUrl = "";
    public static String interIcon = "", interIconUrl = "", interBanner = "", interMediaUrl = "",
            interMainDesc = "", interTitle = "", interShortDesc = "", interSubtitle = "",
            vdlOpen2 = "", interVideoUrl = "";
    public static String download = "", downloadCount = "", rating = "", ratingText = "",
            btnName = "", callToAction = "", customLinkOn = "", adLink = "";
    // keys read under one name only
    public static int isLive, qInter, isDialogBeforeAds, isUpdateDialog, intCounter, nativeCounter,
            bannerCounter;
    public static String splashShowAds = "", qurecaLinkOn = "", qurecaBlinkLink = "", vdlOpen3 = "",
            openCustomLinkOn = "", interCustomLinkOn = "", nativeCustomLinkOn = "", bannerCustomLinkOn = "",
            openCustomLink = "", interCustomLink = "", nativeCustomLink = "", bannerCustomLink = "",
            updLinkUrl = "", nativeIcon = "", bannerIcon = "", nativeBanner = "", bannerBanner = "",
            nativeMainDesc = "", nativeShortDesc = "", bannerMainDesc = "", bannerShortDesc = "",
            installButton = "", policy = "";

    // not from the config
    public static String moreAppsLink = "https://play.google.com/store/apps/developer?id=Sample+Developer";
    /** Clicks on CusInter's close button; reset for each custom interstitial. */
    public static int closeClickCount;
    /** Shown while an interstitial loads; FullScreenCallback dismisses it when the ad closes. */
    public static Dialog loadingDialog;

    /**
     * Made on the first getInstance and then shared, so currentAd, pendingCallback and the call
     * counter are app-wide.
     */
    private static AdConfig instance;

    /** The loaded interstitial not shown yet, if any. */
    public InterstitialAdHolder currentAd;
    /** Runs once the interstitial being shown closes, or at once when none can be loaded. */
    private AdCallback pendingCallback;
    private View preloadedBanner;
    private int interstitialCalls;

    public interface AdCallback {
        void onAdClosed();
    }

    public static AdConfig getInstance(Context context) {
        if (instance == null) {
            instance = new AdConfig();
        }
        return instance;
    }

    /** Loads an interstitial for unitId with the loading dialog up, then shows it. */
    public void showInterstitialType0(Activity activity, AdCallback callback, String unitId) {
        // The callback is stored before the load starts, so a failed load can still run it.
        startLoading(activity, callback);
        loadInterstitial(activity, unitId, true);
    }

    /** Shows the interstitial warmUpAds preloaded, or loads one as type 0 does. */
    public void showInterstitialType2(Activity activity, AdCallback callback, String unitId) {
        if (currentAd == null) {
            showInterstitialType0(activity, callback, unitId);
            return;
        }
        startLoading(activity, callback);
        // Treats the held ad as just loaded, so it gets a FullScreenCallback and is shown the same
        // way.
        new InterstitialLoadCallback(this, activity, true).onLoaded(currentAd);
    }

    /** Shows the custom interstitial CusInter, which runs the callback when it closes. */
    public void showInterstitialType3(Activity activity, AdCallback callback, String unitId) {
        // CusInter counts close clicks from zero for each new custom interstitial.
        closeClickCount = 0;
        // Static: a later call replaces a listener not yet run.
        CusInter.closeListener = callback;
        activity.startActivity(new Intent(activity, CusInter.class));
    }

    /** Shows an interstitial on every counter-th call; otherwise runs the callback at once. */
    public void showInterstitial(Activity activity, AdCallback callback, int counter) {
        // With counter 3, calls 1 and 2 run the callback at once, the 3rd shows an ad and the
        // count restarts. A counter of 0 or 1 shows on every call.
        if (++interstitialCalls < counter) {
            callback.onAdClosed();
            return;
        }
        interstitialCalls = 0;
        // Always uses interstitialId, not a unit passed in by the screen.
        showInterstitialType2(activity, callback, interstitialId);
    }

    /** Preloads an interstitial for showInterstitialType2. */
    public void warmUpAds(Activity activity) {
        // show is false, so the loaded ad is only kept as currentAd.
        loadInterstitial(activity, interstitialId, false);
    }

    /** Preloads the next interstitial once one has closed. */
    public void reloadAd(Activity activity) {
        warmUpAds(activity);
    }

    /** Runs the callback of the interstitial that has closed, once. */
    public void onAdFinished() {
        AdCallback callback = pendingCallback;
        // Cleared before the call, so a second onAdFinished runs nothing. A callback that starts
        // another ad keeps its own pendingCallback.
        pendingCallback = null;
        if (callback != null) {
            callback.onAdClosed();
        }
    }

    /** Preloads a banner for showBannerType2. */
    public void warmUpBanner(Activity activity) {
        // Built on the application context so it is not tied to the activity that warmed it up.
        preloadedBanner = new InlineAdView(activity.getApplicationContext(), "Banner", bannerId);
    }

    /** Loads an app-open ad and shows it. */
    public void showOpenAd(final Activity activity) {
        // On failure nothing is shown and nothing else runs.
        AppOpenAdHolder.load(activity, admobOpen, request(), 1, new AppOpenAdHolder.AppOpenLoadCallback() {
            @Override
            public void onLoaded(Object ad) {
                ((AppOpenAdHolder) ad).show(activity);
            }

            @Override
            public void onFailure(LoadError error) {
            }
        });
    }

    public void showBannerType0(Activity activity, ViewGroup container, String unitId) {
        place(container, new InlineAdView(activity, "Banner", unitId));
    }

    /** Puts the banner warmUpBanner preloaded into the container, or a new one. */
    public void showBannerType2(Activity activity, ViewGroup container, String unitId) {
        // A preloaded banner is used once, and unitId is then ignored. The next call builds a new
        // one.
        View banner = preloadedBanner != null ? preloadedBanner : new InlineAdView(activity, "Banner", unitId);
        preloadedBanner = null;
        place(container, banner);
    }

    public void showBannerType10(Activity activity, ViewGroup container, String unitId) {
        showBannerType0(activity, container, unitId);
    }

    public void showBannerType12(Activity activity, ViewGroup container, String unitId) {
        showBannerType0(activity, container, unitId);
    }

    public void showNativeType0(Activity activity, ViewGroup container, String unitId) {
        place(container, new InlineAdView(activity, "Native", unitId));
    }

    public void showNativeType2(Activity activity, ViewGroup container, String unitId) {
        showNativeType0(activity, container, unitId);
    }

    /**
     * Afterwards the container holds only the ad.
     */
    private static void place(ViewGroup container, View ad) {
        container.removeAllViews();
        container.addView(ad);
    }

    private static AdRequestConfig request() {
        return new AdRequestConfig(new AdRequestConfig.AdRequestBuilder());
    }

    private void startLoading(Activity activity, AdCallback callback) {
        pendingCallback = callback;
        // A new dialog replaces the static one on every load.
        loadingDialog = new Dialog(activity);
        // Not cancelable: only a closed ad or a failed load dismisses it.
        loadingDialog.setCancelable(false);
        loadingDialog.setContentView(new ProgressBar(activity));
        loadingDialog.show();
    }

    private void loadInterstitial(Activity activity, String unitId, boolean show) {
        InterstitialAdHolder.load(activity, unitId, request(), new InterstitialLoadCallback(this, activity, show));
    }

    /**
     * Keeps a loaded interstitial as currentAd and, when it is to be shown, shows it with a
     * FullScreenCallback; a failed load to be shown runs the pending callback at once.
     */
    public static class InterstitialLoadCallback extends InterstitialAdHolder.InterstitialLoadCallback {
        public final AdConfig outer;
        public final Activity activity;
        private final boolean show;

        public InterstitialLoadCallback(AdConfig outer, Activity activity, boolean show) {
            this.outer = outer;
            this.activity = activity;
            this.show = show;
        }

        @Override
        public void onLoaded(Object ad) {
            // Kept even when shown right away.
            outer.currentAd = (InterstitialAdHolder) ad;
            if (show) {
                outer.currentAd.setFullScreenCallback(new FullScreenCallback(this));
                outer.currentAd.show(activity);
            }
        }

        @Override
        public void onFailure(LoadError error) {
            if (show) {
                // Only a load meant to be shown reports failure. A failed preload leaves currentAd
                // as it was.
                loadingDialog.dismiss();
                outer.onAdFinished();
            }
        }
    }
}
