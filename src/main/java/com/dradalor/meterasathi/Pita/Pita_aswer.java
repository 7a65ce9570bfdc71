/*
 * Builds a screen from bala_start that shows banner and native ads and two in-app link panels,
 * then sends the user onward through its buttons. Every decision reads the static fields of
 * AdConfig when it runs, so those fields must be filled in before this activity starts. String
 * flags such as adsFlag, bannerType and interstitialType are compared with equals on the field, so
 * they must not be null. The start button leads to Pita_rteyu or Pita_sndmn depending on
 * startScreenFlag. Back leads to Pita_awert, whose no and back handlers start this activity again.
 * Interstitial type "0" and "2" navigate from inside onAdClosed, while type "3" navigates first
 * and then requests the ad.
 */
package com.dradalor.meterasathi.Pita;

import static com.dradalor.meterasathi.Mata.AdConfig.adsFlag;
import static com.dradalor.meterasathi.Mata.AdConfig.adsStatus;
import static com.dradalor.meterasathi.Mata.AdConfig.backAdsEnabled;
import static com.dradalor.meterasathi.Mata.AdConfig.backInterstitialType;
import static com.dradalor.meterasathi.Mata.AdConfig.bannerAdId;
import static com.dradalor.meterasathi.Mata.AdConfig.bannerType;
import static com.dradalor.meterasathi.Mata.AdConfig.interstitialAdId;
import static com.dradalor.meterasathi.Mata.AdConfig.interstitialType;
import static com.dradalor.meterasathi.Mata.AdConfig.moreAppsLink;
import static com.dradalor.meterasathi.Mata.AdConfig.nativeAdId;
import static com.dradalor.meterasathi.Mata.AdConfig.nativeType;
import static com.dradalor.meterasathi.Mata.AdConfig.primaryAdsFlag;
import static com.dradalor.meterasathi.Mata.AdConfig.qurekaAdsFlag;
import static com.dradalor.meterasathi.Mata.AdConfig.qurekaClickFlag;
import static com.dradalor.meterasathi.Mata.AdConfig.qurekaLink;
import static com.dradalor.meterasathi.Mata.AdConfig.secondaryAdsFlag;
import static com.dradalor.meterasathi.Mata.AdConfig.startScreenFlag;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.dradalor.meterasathi.Mata.AdConfig;
import com.dradalor.meterasathi.R;

/**
 * Start screen shown after leaving the exit screen. It shows banner, native and in-app link ads
 * according to the flags in AdConfig, then routes to the next screen.
 */
public class Pita_aswer extends AppCompatActivity {
    /**
     * Public view references that are assigned only in onCreate after setContentView, so they are
     * null before then.
     */
    public RelativeLayout startButton;
    public ImageView moreButton,rateButton,shareButton;

    @Override
    public void onBackPressed() {
        // An ad is attempted only when backAdsEnabled is "1", adsStatus is 1, adsFlag is "1" and
        // either the primary or secondary flag is 1; failing any one of these checks ends in a
        // plain start of Pita_awert. super.onBackPressed is never called, so this activity is not
        // finished and stays in the back stack beneath Pita_awert.
        if (backAdsEnabled.equals("1") && adsStatus == 1) {
            if (adsFlag.equals("1")) {
                if (primaryAdsFlag == 1 || secondaryAdsFlag == 1) {
                    if (backInterstitialType.equals("0")) {
                        AdConfig.getInstance(this).showInterstitialType0(this, new AdConfig.AdCallback() {
                            @Override
                            public void onAdClosed() {
                                // For types "0" and "2" the navigation waits for onAdClosed, so if
                                // the callback never fires the user stays on this screen.
                                startActivity(new Intent(Pita_aswer.this, Pita_awert.class));

                            }
                        }, interstitialAdId);
                    } else if (backInterstitialType.equals("2")) {
                        AdConfig.getInstance(this).showInterstitialType2(this, new AdConfig.AdCallback() {
                            @Override
                            public void onAdClosed() {
                                startActivity(new Intent(Pita_aswer.this, Pita_awert.class));

                            }
                        }, interstitialAdId);
                    } else if (backInterstitialType.equals("3")) {
                        // For type "3" the next screen is started before the ad call and the
                        // callback is empty, so navigation never depends on the ad closing.
                        startActivity(new Intent(this, Pita_awert.class));
                        AdConfig.getInstance(this).showInterstitialType3(this, new AdConfig.AdCallback() {
                            @Override
                            public void onAdClosed() {

                            }
                        }, interstitialAdId);
                    } else {
                        // Any other backInterstitialType, for example "1", skips the ad and
                        // navigates at once.
                        startActivity(new Intent(this, Pita_awert.class));
                    }
                } else {
                    startActivity(new Intent(this, Pita_awert.class));
                }
            } else {
                startActivity(new Intent(this, Pita_awert.class));
            }
        } else {
            startActivity(new Intent(this, Pita_awert.class));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bala_start);
        // Banner and native setup needs adsFlag "1" and adsStatus 1 together; backAdsEnabled plays
        // no part here.
        if (adsFlag.equals("1") && adsStatus == 1) {
            if (primaryAdsFlag == 1 || secondaryAdsFlag == 1) {
                // Only the codes "0", "2", "10" and "12" select a banner call, so any other
                // bannerType leaves banner_container untouched. Each call has its own try, so an
                // exception from AdConfig is discarded and the rest of onCreate still binds the
                // buttons.
                if (bannerType.equals("0")) {
                    try {
                        AdConfig.getInstance(this).showBannerType0(this, (ViewGroup) findViewById(R.id.banner_container), bannerAdId);
                    } catch (Exception ignored) {
                    }
                } else if (bannerType.equals("2")) {
                    try {
                        AdConfig.getInstance(this).showBannerType2(this, (ViewGroup) findViewById(R.id.banner_container), bannerAdId);
                    } catch (Exception ignored){
                    }
                } else if (bannerType.equals("10")) {
                    try {
                        AdConfig.getInstance(this).showBannerType10(this, (ViewGroup) findViewById(R.id.banner_container), bannerAdId);
                    } catch (Exception ignored){
                    }
                } else if (bannerType.equals("12")) {
                    try {
                        AdConfig.getInstance(this).showBannerType12(this, (ViewGroup) findViewById(R.id.banner_container), bannerAdId);
                    } catch (Exception ignored){
                    }
                }
            }
            // The nativead panel becomes visible before nativeType is checked, so a nativeType
            // other than "0" or "2" shows the panel without any call into native_container.
            if (primaryAdsFlag == 1 || secondaryAdsFlag == 1) {
                ((LinearLayout) findViewById(R.id.nativead)).setVisibility(View.VISIBLE);
                if (nativeType.equals("0")) {
                    try {
                        AdConfig.getInstance(this).showNativeType0(this, (ViewGroup) findViewById(R.id.native_container), nativeAdId);
                    } catch (Exception ignored){
                    }
                } else if (nativeType.equals("2")) {
                    try {
                        AdConfig.getInstance(this).showNativeType2(this, (ViewGroup) findViewById(R.id.native_container), nativeAdId);
                    } catch (Exception ignored){
                    }
                }
            }
        }
        // Both link panels depend only on qurekaAdsFlag and adsStatus, not on adsFlag or the
        // primary and secondary flags, so they can appear while banner and native ads are off.
        LinearLayout quredaAdLayout1 = findViewById(R.id.qureca_ad1);
        if (qurekaAdsFlag == 1 && adsStatus == 1) {
            quredaAdLayout1.setVisibility(View.VISIBLE);
        } else {
            quredaAdLayout1.setVisibility(View.GONE);
        }
        LinearLayout quredaAdLayout2 = findViewById(R.id.qureca_ad2);
        if (qurekaAdsFlag == 1 && adsStatus == 1) {
            quredaAdLayout2.setVisibility(View.VISIBLE);
        } else {
            quredaAdLayout2.setVisibility(View.GONE);
        }
        // bala_start must contain bt_start, more, rate and share, because a listener is set on
        // each lookup result directly.
        startButton = findViewById(R.id.bt_start);
        moreButton = findViewById(R.id.more);
        rateButton = findViewById(R.id.rate);
        shareButton = findViewById(R.id.share);
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same gate as onCreate but reads interstitialType instead of
                // backInterstitialType. Every branch ends at the same choice: startScreenFlag 1
                // leads to Pita_rteyu and any other value leads to Pita_sndmn.
                if (adsFlag.equals("1") && adsStatus == 1) {
                    if (primaryAdsFlag == 1 || secondaryAdsFlag == 1) {
                        if (interstitialType.equals("0")) {
                            AdConfig.getInstance(Pita_aswer.this).showInterstitialType0(Pita_aswer.this, new AdConfig.AdCallback() {
                                @Override
                                public void onAdClosed() {
                                    if (startScreenFlag == 1) {
                                        startActivity(new Intent(Pita_aswer.this, Pita_rteyu.class));
                                    } else {
                                        startActivity(new Intent(Pita_aswer.this, Pita_sndmn.class));
                                    }
                                }
                            }, interstitialAdId);
                        } else if (interstitialType.equals("2")) {
                            AdConfig.getInstance(Pita_aswer.this).showInterstitialType2(Pita_aswer.this, new AdConfig.AdCallback() {
                                @Override
                                public void onAdClosed() {
                                    if (startScreenFlag == 1) {
                                        startActivity(new Intent(Pita_aswer.this, Pita_rteyu.class));
                                    } else {
                                        startActivity(new Intent(Pita_aswer.this, Pita_sndmn.class));
                                    }
                                }
                            }, interstitialAdId);
                        } else if (interstitialType.equals("3")) {
                            // Example: with adsFlag "1", adsStatus 1, primaryAdsFlag 0,
                            // secondaryAdsFlag 1, interstitialType "3" and startScreenFlag 0,
                            // Pita_sndmn is started first and then showInterstitialType3 is called
                            // with an empty callback.
                            if (startScreenFlag == 1) {
                                startActivity(new Intent(Pita_aswer.this, Pita_rteyu.class));
                            } else {
                                startActivity(new Intent(Pita_aswer.this, Pita_sndmn.class));
                            }
                            AdConfig.getInstance(Pita_aswer.this).showInterstitialType3(Pita_aswer.this, new AdConfig.AdCallback() {
                                @Override
                                public void onAdClosed() {

                                }
                            }, interstitialAdId);
                        } else {
                            // An unknown interstitialType value navigates without any ad call.
                            if (startScreenFlag == 1) {
                                startActivity(new Intent(Pita_aswer.this, Pita_rteyu.class));
                            } else {
                                startActivity(new Intent(Pita_aswer.this, Pita_sndmn.class));
                            }
                        }
                    } else {
                        if (startScreenFlag == 1) {
                            startActivity(new Intent(Pita_aswer.this, Pita_rteyu.class));
                        } else {
                            startActivity(new Intent(Pita_aswer.this, Pita_sndmn.class));
                        }
                    }
                } else {
                    if (startScreenFlag == 1) {
                        startActivity(new Intent(Pita_aswer.this, Pita_rteyu.class));
                    } else {
                        startActivity(new Intent(Pita_aswer.this, Pita_sndmn.class));
                    }
                }
            }
        });
        moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty or malformed moreAppsLink, or one that no installed app can handle,
                // opens nothing.
                Pita_splash.SplashAdHelper.openLink(Pita_aswer.this, moreAppsLink);
            }
        });
        rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The market scheme targets an installed store app. If no app handles it,
                // ActivityNotFoundException switches to the http store page for the same package
                // name. NO_HISTORY keeps the store screen out of history once the user leaves it,
                // and NEW_DOCUMENT with MULTIPLE_TASK opens it as its own task.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                }
            }
        });
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent share = new Intent();
                share.setAction(Intent.ACTION_SEND);
                // The text is built from the app_name resource and the runtime package name, so it
                // follows the installed application id. It is sent as plain text straight to
                // startActivity, without a chooser.
                share.putExtra(Intent.EXTRA_TEXT, "Hey check out " + getResources().getString(R.string.app_name) + " app at: https://play.google.com/store/apps/details?id=" + getPackageName());
                share.setType("text/plain");
                startActivity(share);
            }
        });
    }

    /**
     * Takes a View so it can act as a click handler. The link opens only when qurekaClickFlag is
     * 1; otherwise the click does nothing. Panel visibility is set separately in onCreate.
     */
    public void qureca(View view) {
        if (qurekaClickFlag == 1) {
            Pita_splash.SplashAdHelper.openLink(this, qurekaLink);
        }
    }
}
