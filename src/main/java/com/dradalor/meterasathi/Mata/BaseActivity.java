/*
 * Runs the splash screen: it fetches ad and app settings from a remote server, then decides what
 * to show before handing control back through an ActionCallback. fetchConfig either shows a
 * no-internet dialog or sends one GET request with Volley. The response is parsed into many static
 * AdConfig fields, which other classes read afterwards. Depending on those flags, the flow goes to
 * an update screen, an app open ad, an interstitial, a custom ad screen, or straight to the
 * callback. A network error opens the maintenance screen instead. The appOpenAd field and AdHolder
 * carry state to the load and close listeners, and those listeners receive this activity.
 */
package com.dradalor.meterasathi.Mata;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.dradalor.meterasathi.Pita.Pita_aswer;
import com.dradalor.meterasathi.R;

import ads.AdRequestConfig;

import fullscreenads.AppOpenAdHolder;

import appui.ActionCallback;
import appui.AdLoadListener;
import appui.DialogDismissListener;
import appui.MobileDataClickListener;
import appui.NetworkCloseListener;
import appui.UrlDecryptor;
import appui.WifiClickListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * onCreate only sets the splash layout; nothing happens until some caller invokes fetchConfig.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * The response handler stops early while this is non-null, so at most one open ad request
     * starts from here.
     */
    public AppOpenAdHolder appOpenAd = null;
    /**
     * Kept as a field, unlike the retry dialog, so it outlives the fetchConfig call.
     */
    public AlertDialog noInternetDialog;
    /**
     * Filled by fetchConfig before the request; if decryption throws, it keeps its earlier value.
     */
    public String serverUrl ="";
    public static final int defaultIndex = 0;

    /**
     * Needs a connection to do anything beyond the dialog. On success it may warm up ads, then
     * ends by opening the update screen, loading an open ad, showing an interstitial, opening the
     * custom ad screen, or calling callback.onAction(). A JSONException stops parsing at the
     * failing key: earlier fields keep their new values, later ones keep their old values, and the
     * flow still continues with them. On a request error the maintenance screen opens and this
     * activity finishes.
     */
    public void fetchConfig(Activity activity, final ActionCallback callback){
        Dialog dialog = new Dialog(activity);
        dialog.setCancelable(false);
        View v = getLayoutInflater().inflate(R.layout.retry,null);
        dialog.setContentView(v);
        TextView retry = v.findViewById(R.id.retry_buttton);


        if (isNetworkConnected()) {
            String encrypted = new String(Base64.decode("NTg5MjMxNTJDOTg3MTG1MzZENjJDRTIyQUU0M0E1NUZGMUQxRjUwNkYzNUExRTkzNjYxRUI1MjY2\nRDgwRUI4RjlCNTMxOTIxMTVGNkNFMzA0MEQ4RDU4MjZENTI2OUQwNUVCMkM1ODQ5MTA2MTk4MDdE\nMEJCMjKxODU5OTU5Mzg", Base64.DEFAULT));

            String key = new String(Base64.decode("NTg5MjMxNTJDOTg3MTg1MzZENjJDRTIyQUU0M0E1NUZGMUQxRjUwNkYzNUExRTkzNjYxRUI1MjY2\nRDgwRUI4RjlCNTMxOTIxMTVGNkNFMzA0MEQ4RDU4MjZENTI2OUQwNUVCMkM1ODQ5MTA2MTk4MDdE\nMEJCMjkxODU5OTU5Mzg", Base64.DEFAULT));

            try {
                // Only key is passed to the decryptor, and its result becomes the request URL; a
                // failure is only logged.
                serverUrl = UrlDecryptor.decrypt(key);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // A new queue is created on each call and stopped once its one request is answered.
            RequestQueue queue = Volley.newRequestQueue(activity);
            // Volley delivers responses on the main thread by default, so both listeners can start
            // activities and finish this one directly.
            StringRequest sr = new StringRequest(Request.Method.GET, serverUrl, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    // The queue serves only this one request, so it is stopped as soon as an
                    // answer arrives.
                    queue.stop();
                    try {
                        // Each get call throws JSONException when its key is missing or has the
                        // wrong type, so the server's JSON must contain every key read below.
                        JSONObject jsonObject = new JSONObject(response);
                        JSONObject server = jsonObject.getJSONObject("server");

                        AdConfig.isLive = server.getInt("islive");
                        // A chained assignment stores the same value in every listed field, so all
                        // these aliases start out equal; other classes may read any one of them.
                        AdConfig.category = AdConfig.startScreenFlag = AdConfig.homeScreenType = AdConfig.alternateScreenFlag
                                = server.getInt("category");
                        AdConfig.qInter = server.getInt("qinter");
                        AdConfig.screen01 = AdConfig.primaryAdsFlag = AdConfig.primaryAdsEnabled = AdConfig.primaryNetworkActive
                                = AdConfig.admobOn = AdConfig.firstNetworkFlag = AdConfig.firstNetworkOn = AdConfig.primaryAdNetwork
                                = AdConfig.adNetworkFlag = server.getInt("screen_01");
                        AdConfig.screen02 = AdConfig.secondaryAdsFlag = AdConfig.secondaryAdsEnabled = AdConfig.secondaryNetworkActive
                                = AdConfig.metaOn = AdConfig.secondNetworkFlag = AdConfig.secondNetworkOn = AdConfig.secondaryAdNetwork
                                = AdConfig.altAdNetworkFlag = server.getInt("screen_02");
                        AdConfig.isAdStatus = AdConfig.adsOn = AdConfig.adStatus = AdConfig.adsActive = AdConfig.adsEnabled
                                = AdConfig.adsStatus = server.getInt("is_adstatus");
                        AdConfig.customAds = AdConfig.ctaClickEnabled = server.getInt("custom_ads");
                        AdConfig.isQurecaAds = AdConfig.qurekaAdsFlag = AdConfig.qurecaEnabled = AdConfig.qurecaBannerFlag
                                = AdConfig.quTileOn = AdConfig.qurecaVisible = AdConfig.qurecaAdFlag = AdConfig.customAdVisible
                                = server.getInt("isqureca_ads");
                        // Values read only into locals, such as this one, appId, admobReward,
                        // openad and the later screen_1 strings, are kept nowhere; reading them
                        // still makes a missing key abort the parse.
                        String blinkLinkOn = server.getString("blinklinkon");
                        AdConfig.qurecaLinkOn = server.getString("qurecalinkon");
                        AdConfig.customLinkOn = AdConfig.adLink = server.getString("customlinkon");
                        AdConfig.qurecaBlinkLink = server.getString("qurecablinklink");
                        AdConfig.vdlOpen1 = AdConfig.openVideoUrl = server.getString("vdlopen1");
                        AdConfig.vdlOpen2 = AdConfig.interVideoUrl = server.getString("vdlopen2");
                        AdConfig.vdlOpen3 = server.getString("vdlopen3");
                        AdConfig.qurecaLink = AdConfig.qurekaLink = AdConfig.splashKey = AdConfig.qurecaTarget
                                = AdConfig.customAdTarget = server.getString("qurecalink");
                        AdConfig.openCustomLinkOn = server.getString("opencustomlinkon");
                        AdConfig.interCustomLinkOn = server.getString("intercustomlinkon");
                        AdConfig.nativeCustomLinkOn = server.getString("nativecustomlinkon");
                        AdConfig.bannerCustomLinkOn = server.getString("bannercustomlinkon");
                        AdConfig.openCustomLink = server.getString("opencustomlink");
                        AdConfig.interCustomLink = server.getString("intercustomlink");
                        AdConfig.nativeCustomLink = server.getString("nativecustomlink");
                        AdConfig.bannerCustomLink = server.getString("bannercustomlink");
                        AdConfig.isQurecaRedirect = AdConfig.qurekaClickFlag = AdConfig.qurecaClickEnabled = AdConfig.qurecaClickFlag
                                = AdConfig.quOn = AdConfig.qurecaClickable = AdConfig.customAdClickable = AdConfig.closeRedirect
                                = AdConfig.openLinkOnDismiss = server.getInt("isqurecaredirect");
                        AdConfig.vidShow1 = AdConfig.openVideoMode = server.getInt("vidshow1");
                        AdConfig.vidShow2 = AdConfig.interVideoMode = server.getInt("vidshow2");
                        AdConfig.vidShow3 = AdConfig.extraOptionVisible = server.getInt("vidshow3");
                        AdConfig.backAds = AdConfig.backAdsEnabled = AdConfig.backAdStatus = AdConfig.backAdFlag = AdConfig.backAdOn
                                = AdConfig.backAdSwitch = AdConfig.backAdsOn = server.getString("back_ads");
                        AdConfig.isDialogBeforeAds  = server.getInt("is_dialog_before_ads");
                        AdConfig.isUpdateDialog = server.getInt("is_update_dialog");
                        AdConfig.updLinkUrl = server.getString("upd_link_url");
                        // This key starts with a capital I, and JSON lookups are case-sensitive,
                        // so it must match exactly.
                        AdConfig.intCounter = server.getInt("Intcounter");
                        AdConfig.nativeCounter = server.getInt("native_counter");
                        AdConfig.bannerCounter = server.getInt("banner_counter");
                        int rewardCounter = server.getInt("reward_counter");
                        AdConfig.openIcon = AdConfig.openIconUrl = server.getString("openicon");
                        AdConfig.nativeIcon = server.getString("nativeicon");
                        AdConfig.interIcon = AdConfig.interIconUrl = server.getString("intericon");
                        AdConfig.bannerIcon = server.getString("bannericon");
                        AdConfig.openBanner = AdConfig.openMediaUrl =server.getString("openbanner");
                        AdConfig.interBanner = AdConfig.interMediaUrl = server.getString("interbanner");
                        AdConfig.nativeBanner = server.getString("nativebanner");
                        AdConfig.bannerBanner = server.getString("bannerbanner");
                        AdConfig.opnMainDesc = AdConfig.openTitle = server.getString("opn_main_desc");
                        AdConfig.openShortDesc = AdConfig.openSubtitle = server.getString("open_short_desc");
                        AdConfig.interMainDesc = AdConfig.interTitle = server.getString("inter_main_desc");
                        AdConfig.interShortDesc = AdConfig.interSubtitle = server.getString("inter_short_desc");
                        AdConfig.nativeMainDesc = server.getString("native_main_desc");
                        AdConfig.nativeShortDesc = server.getString("native_short_desc");
                        AdConfig.bannerMainDesc = server.getString("banner_main_desc");
                        AdConfig.bannerShortDesc = server.getString("banner_short_desc");
                        AdConfig.download = AdConfig.downloadCount = server.getString("download");
                        AdConfig.rating = AdConfig.ratingText = server.getString("rating");
                        AdConfig.btnName = AdConfig.callToAction = server.getString("btn_name");
                        AdConfig.installButton = server.getString("install_button");
                        AdConfig.policy = server.getString("policy");

                        // Ad unit ids come from the nested admob object; admob_open is also what
                        // AppOpenManager.loadAd and the open ad request below check for emptiness.
                        JSONObject admob = server.getJSONObject("admob");
                        String appId = admob.getString("appid");
                        AdConfig.admobOpen = admob.getString("admob_open");
                        AdConfig.admobBanner = AdConfig.bannerAdId = AdConfig.bannerId = AdConfig.bannerUnit
                                = admob.getString("admob_banner");
                        AdConfig.admobInter = AdConfig.interstitialAdId = AdConfig.interstitialId = AdConfig.interstitialUnit
                                = admob.getString("admob_inter");
                        AdConfig.admobNat = AdConfig.nativeAdId = AdConfig.nativeId = AdConfig.nativeUnit
                                = admob.getString("admob_nat");
                        AdConfig.admobSmallNat = admob.getString("admob_small_nat");
                        String admobReward = admob.getString("admob_reward");

                        // splash_screen.show_ads picks the splash path below: "1" for network ads
                        // and "2" for the custom ad screen.
                        JSONObject splash = server.getJSONObject("splash_screen");
                        AdConfig.splashShowAds = splash.getString("show_ads");
                        String openad = splash.getString("openad");

                        JSONObject screen1 = server.getJSONObject("screen_1");
                        AdConfig.screen1ShowAds = AdConfig.adsFlag = AdConfig.adEnabled = AdConfig.adsSwitch = AdConfig.screenAdsOn
                                = AdConfig.adSwitch = AdConfig.screenAdFlag = screen1.getString("show_ads");
                        AdConfig.bannerAd = AdConfig.bannerType = AdConfig.bannerProvider = screen1.getString("bannerad");
                        AdConfig.interAd1 = AdConfig.interstitialType = AdConfig.nextInterstitialType = AdConfig.clickProvider
                                = screen1.getString("interad1");

                        AdConfig.interAdBack = AdConfig.backInterstitialType = AdConfig.backProvider = screen1.getString("interadback");
                        AdConfig.nativeAd = AdConfig.nativeType = AdConfig.nativeProvider = screen1.getString("nativead");
                        String small_naivead = screen1.getString("small_naivead");
                        String rewardad = screen1.getString("rewardad");
                        String qurecaads = screen1.getString("qurecaads");
                        String qureca_intsecond = screen1.getString("qureca_intsecond");

                        Log.e("hvbhbv","hvbhbv");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // These run before the update check, so when isLive and isAdStatus are both 1
                    // they start even if the update screen follows.
                    if(AdConfig.isLive == 1){
                        if(AdConfig.isAdStatus == 1){
                            AdConfig.getInstance(activity).warmUpAds(activity);
                            AdConfig.getInstance(activity).warmUpBanner(activity);
                            AdConfig.getInstance(activity).showOpenAd(activity);
                        }
                    }
                    // The update screen takes priority over every ad path and finishes this
                    // activity; callback is not called on this path.
                    if (AdConfig.isUpdateDialog == 1){
                        Intent intent = new Intent(getApplicationContext(), Updating.class);
                        startActivity(intent);
                        finish();
                    }
                    else if (AdConfig.isLive == 1) {
                        if (AdConfig.isAdStatus == 1) {
                            if (AdConfig.splashShowAds.equals("1")){
                                // The connection is checked again because it may have dropped
                                // while the request was in flight.
                                if (!AdConfig.admobOpen.isEmpty() && isNetworkConnected()) {

                                    // If an ad is already held, the handler returns here without
                                    // calling callback.
                                    if (appOpenAd != null) {
                                        return;
                                    }

                                    // The listener receives this activity rather than callback, so
                                    // callback is not called from this branch directly.
                                    AdLoadListener loadCallback =
                                            new AdLoadListener(BaseActivity.this);

                                    AdRequestConfig request =
                                            new AdRequestConfig(new AdRequestConfig.AdRequestBuilder());

                                    AppOpenAdHolder.load(
                                            BaseActivity.this,
                                            AdConfig.admobOpen,
                                            request,
                                            1,
                                            loadCallback);
                                }
                                else if (!AdConfig.admobInter.isEmpty() && isNetworkConnected()) {

                                    // Falls back to an interstitial when no open ad unit id is
                                    // set. AdHolder bundles the callback with this activity for
                                    // the close adapter, and intCounter is passed along as the
                                    // counter.
                                    AdConfig.getInstance(activity).showInterstitial(activity,
                                            new CloseListenerAdapter(new AdHolder(callback, BaseActivity.this)),
                                            AdConfig.intCounter);
                                }
                                else {
                                    // Either no usable ad unit id or no connection, so the splash
                                    // continues at once.
                                    callback.onAction();
                                }
                            }
                            else {
                                callback.onAction();
                            }
                        }
                        else if (AdConfig.customAds == 1 && AdConfig.splashShowAds.equals("2")) {
                            // Reached only when isLive is 1, isAdStatus is not 1, custom ads are 1
                            // and splashShowAds is "2".
                            Log.e("customad", "new Intent");
                            // Stored in a static field because an Intent cannot carry a callback
                            // object; each call replaces the one stored before.
                            CusOpen.closeListener = callback;
                            activity.startActivity(new Intent(activity, CusOpen.class));
                        }
                        else {
                            callback.onAction();
                        }
                    } else {
                        // The app is not live, so every ad is skipped.
                        callback.onAction();
                    }

                }
            },new Response.ErrorListener(){
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Any network or HTTP error sends the user to the maintenance screen and
                    // closes this one; callback is not called.
                    queue.stop();
                    Intent intent = new Intent(getApplicationContext(), Maintain.class);
                    startActivity(intent);
                    finish();
                }
            });
            // Caching is off, so every call reads the server's current settings.
            sr.setShouldCache(false);
            // The request runs asynchronously, so fetchConfig returns before either listener runs.
            queue.add(sr);
        }
         else{
             // In the offline branch callback is not called; the dialog offers Wi-Fi, mobile data
             // and close actions, and touches outside it do not close it.
             LayoutInflater inflater = LayoutInflater.from(this);
             // Inflating against the content view with attach set to false gives the layout its
             // proper parameters without adding it to the screen.
             View dialogView = inflater.inflate(R.layout.nointernet, (ViewGroup) findViewById(android.R.id.content), false);
             AlertDialog.Builder builder = new AlertDialog.Builder(this);
             builder.setView(dialogView);
             noInternetDialog = builder.create();
             noInternetDialog.setCanceledOnTouchOutside(false);

             LinearLayout btnWifiOn = dialogView.findViewById(R.id.btn_wifi_on);
             btnWifiOn.setOnClickListener(new WifiClickListener(this));

             LinearLayout btnMobileData = dialogView.findViewById(R.id.btn_mobile_data_on);
             btnMobileData.setOnClickListener(new MobileDataClickListener(this));

             ImageView networkClose = dialogView.findViewById(R.id.network_close);
             networkClose.setOnClickListener(new NetworkCloseListener(this));

             // Dismissal is handled by a listener built with this activity, which runs however the
             // dialog closes.
             noInternetDialog.setOnDismissListener(new DialogDismissListener(this));
             if (noInternetDialog != null && !noInternetDialog.isShowing()) {
                 noInternetDialog.show();
             }
        }
    }

    /**
     * Finishing after the start means the back button does not return to the splash.
     */
    public void  openPitaAnswer(){
        startActivity(new Intent(this, Pita_aswer.class));
        finish();
    }

    /**
     * Uses the older NetworkInfo check on every Android version, unlike
     * AppOpenManager.isNetworkAvailable; being final, subclasses cannot change it.
     */
    public final boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm.getActiveNetworkInfo();
        return ni != null && ni.isConnected();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the layout is set here; the config flow starts when fetchConfig is called.
        setContentView(R.layout.beta_ads_splash);

    }

    /** What CloseListenerAdapter needs when the splash interstitial closes. */
    public static class AdHolder {
        /** Runs once the interstitial has closed. */
        public final ActionCallback callback;
        /** The splash screen, finished after the callback. */
        public final BaseActivity outer;

        public AdHolder(ActionCallback callback, BaseActivity outer) {
            this.callback = callback;
            this.outer = outer;
        }
    }
}
