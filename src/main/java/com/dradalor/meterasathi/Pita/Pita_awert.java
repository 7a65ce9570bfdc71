/*
 * Builds a screen from beta_cvdge with the same banner, native and link-panel setup as Pita_aswer,
 * driven by the static fields of AdConfig when they are read. The yes handler calls
 * finishAffinity. The no handler and the back key both return to Pita_aswer, optionally through an
 * interstitial. No reads interstitialType, while back reads backInterstitialType and also requires
 * backAdsEnabled. In both handlers, type "0" and "2" navigate from onAdClosed, and type "3"
 * navigates before requesting the ad.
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
import static com.dradalor.meterasathi.Mata.AdConfig.nativeAdId;
import static com.dradalor.meterasathi.Mata.AdConfig.nativeType;
import static com.dradalor.meterasathi.Mata.AdConfig.primaryAdsFlag;
import static com.dradalor.meterasathi.Mata.AdConfig.qurekaAdsFlag;
import static com.dradalor.meterasathi.Mata.AdConfig.qurekaClickFlag;
import static com.dradalor.meterasathi.Mata.AdConfig.qurekaLink;
import static com.dradalor.meterasathi.Mata.AdConfig.secondaryAdsFlag;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.dradalor.meterasathi.Mata.AdConfig;
import com.dradalor.meterasathi.R;

public class Pita_awert extends AppCompatActivity {

    /**
     * Takes a View so it can act as a click handler. The branch rules match Pita_aswer's start
     * button, but there is a single destination, Pita_aswer, and only adsFlag, adsStatus and the
     * primary and secondary flags gate the ad.
     */
    public void no(View view) {

        if (adsFlag.equals("1") && adsStatus == 1) {
            if (primaryAdsFlag == 1 || secondaryAdsFlag == 1) {
                if (interstitialType.equals("0")) {
                    AdConfig.getInstance(this).showInterstitialType0(this, new AdConfig.AdCallback() {
                        @Override
                        public void onAdClosed() {
                            // For types "0" and "2" the return to Pita_aswer happens only inside
                            // onAdClosed, so it depends on AdConfig calling back.
                            startActivity(new Intent(Pita_awert.this, Pita_aswer.class));

                        }
                    }, interstitialAdId);
                } else if (interstitialType.equals("2")) {
                    AdConfig.getInstance(this).showInterstitialType2(this, new AdConfig.AdCallback() {
                        @Override
                        public void onAdClosed() {
                            startActivity(new Intent(Pita_awert.this, Pita_aswer.class));

                        }
                    }, interstitialAdId);
                } else if (interstitialType.equals("3")) {
                    // Starting Pita_aswer before the type "3" ad call means the return never waits
                    // on the ad; its callback is left empty.
                    startActivity(new Intent(this, Pita_aswer.class));
                    AdConfig.getInstance(this).showInterstitialType3(this, new AdConfig.AdCallback() {
                        @Override
                        public void onAdClosed() {

                        }
                    }, interstitialAdId);
                } else {
                    // Any interstitialType other than "0", "2" or "3" returns without an ad.
                    startActivity(new Intent(this, Pita_aswer.class));
                }
            } else {
                startActivity(new Intent(this, Pita_aswer.class));
            }
        } else {
            startActivity(new Intent(this, Pita_aswer.class));
        }
    }

    public void yes(View view) {
        // finishAffinity finishes this activity and the activities below it in the same task that
        // share its affinity, so a Pita_aswer beneath it in that task closes as well.
        finishAffinity();
    }

    @Override
    public void onBackPressed() {
        // The gate is the same as in Pita_aswer's back handler, with backAdsEnabled checked ahead
        // of adsFlag. super.onBackPressed is never called, so this activity stays in the back
        // stack beneath the Pita_aswer it starts.
        if (backAdsEnabled.equals("1") && adsStatus == 1) {
            if (adsFlag.equals("1")) {
                if (primaryAdsFlag == 1 || secondaryAdsFlag == 1) {
                    if (backInterstitialType.equals("0")) {
                        AdConfig.getInstance(this).showInterstitialType0(this, new AdConfig.AdCallback() {
                            @Override
                            public void onAdClosed() {
                                startActivity(new Intent(Pita_awert.this, Pita_aswer.class));
                            }
                        }, interstitialAdId);
                    } else if (backInterstitialType.equals("2")) {
                        AdConfig.getInstance(this).showInterstitialType2(this, new AdConfig.AdCallback() {
                            @Override
                            public void onAdClosed() {
                                startActivity(new Intent(Pita_awert.this, Pita_aswer.class));
                            }
                        }, interstitialAdId);
                    } else if (backInterstitialType.equals("3")) {
                        // For back type "3" the navigation happens first, then the ad is requested
                        // with an empty callback.
                        startActivity(new Intent(this, Pita_aswer.class));
                        AdConfig.getInstance(this).showInterstitialType3(this, new AdConfig.AdCallback() {
                            @Override
                            public void onAdClosed() {
                            }
                        }, interstitialAdId);
                    } else {
                        // An unrecognised backInterstitialType, and each failed check below, falls
                        // back to starting Pita_aswer with no ad.
                        startActivity(new Intent(this, Pita_aswer.class));
                    }
                } else {
                    startActivity(new Intent(this, Pita_aswer.class));
                }
            } else {
                startActivity(new Intent(this, Pita_aswer.class));
            }
        } else {
            startActivity(new Intent(this, Pita_aswer.class));
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.beta_cvdge);
        // beta_cvdge must supply banner_container, nativead, native_container, qureca_ad1 and
        // qureca_ad2, the same ids Pita_aswer uses. Banner codes other than "0", "2", "10" and
        // "12" show nothing, and each failing show call is swallowed by its own try.
        if (adsFlag.equals("1") && adsStatus == 1) {
            if (primaryAdsFlag == 1 || secondaryAdsFlag == 1) {
                if (bannerType.equals("0")) {
                    try {
                        AdConfig.getInstance(this).showBannerType0(this, (ViewGroup) findViewById(R.id.banner_container), bannerAdId);
                    } catch (Exception ignored) {
                    }
                } else if (bannerType.equals("2")) {
                    try {
                        AdConfig.getInstance(this).showBannerType2(this, (ViewGroup) findViewById(R.id.banner_container), bannerAdId);
                    } catch (Exception ignored) {
                    }
                } else if (bannerType.equals("10")) {
                    try {
                        AdConfig.getInstance(this).showBannerType10(this, (ViewGroup) findViewById(R.id.banner_container), bannerAdId);
                    } catch (Exception ignored) {
                    }
                } else if (bannerType.equals("12")) {
                    try {
                        AdConfig.getInstance(this).showBannerType12(this, (ViewGroup) findViewById(R.id.banner_container), bannerAdId);
                    } catch (Exception ignored) {
                    }
                }
            }
            // The nativead panel turns visible whenever the primary or secondary flag is 1, even
            // when nativeType matches neither "0" nor "2".
            if (primaryAdsFlag == 1 || secondaryAdsFlag == 1) {
                ((LinearLayout) findViewById(R.id.nativead)).setVisibility(View.VISIBLE);
                if (nativeType.equals("0")) {
                    try {
                        AdConfig.getInstance(this).showNativeType0(this, (ViewGroup) findViewById(R.id.native_container), nativeAdId);
                    } catch (Exception ignored) {
                    }
                } else if (nativeType.equals("2")) {
                    try {
                        AdConfig.getInstance(this).showNativeType2(this, (ViewGroup) findViewById(R.id.native_container), nativeAdId);
                    } catch (Exception ignored) {
                    }
                }
            }
        }
        // The link panels follow qurekaAdsFlag and adsStatus only, independent of adsFlag.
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
    }

    /**
     * Opens qurekaLink only when qurekaClickFlag is 1; with any other value the click is ignored.
     */
    public void qureca(View view) {
        if (qurekaClickFlag == 1) {
            Pita_splash.SplashAdHelper.openLink(this, qurekaLink);
        }
    }
}
