/*
 * Screen that sets up a banner, a native ad and two tile panels from static AdConfig flags when it
 * is created, then offers two exits. Calling next goes to Pita_aswty and pressing back goes to
 * Pita_qsert. Each exit picks an interstitial path from a provider code. For "0" and "2" the exit
 * waits for the ad's close callback before navigating. For "3" it navigates first and then shows
 * the ad. For any other code it navigates at once. next keys off clickProvider, while back keys
 * off backProvider and also requires backAdOn to be "1".
 */
package com.dradalor.meterasathi.Pita;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.dradalor.meterasathi.Mata.AdConfig;
import com.dradalor.meterasathi.R;

public class Pita_hdvbf extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.beta_seiug);

        // adEnabled must be non-null here, because equals is called on it. When this gate fails,
        // neither ad slot is touched and the tile panels below are still set.
        if (AdConfig.adEnabled.equals("1") && AdConfig.adsOn == 1) {
            if (AdConfig.admobOn == 1 || AdConfig.metaOn == 1) {
                // A banner is requested only for the codes "0", "2", "10" and "12". Any other
                // value leaves banner_container as the layout defines it. Exceptions from the show
                // calls are caught so that a failing ad cannot stop onCreate.
                if (AdConfig.bannerProvider.equals("0")) {
                    try {
                        AdConfig.getInstance(this).showBannerType0(this, (ViewGroup) findViewById(R.id.banner_container), AdConfig.bannerId);
                    } catch (Exception e) {
                        // ad loading failures are ignored
                    }
                } else if (AdConfig.bannerProvider.equals("2")) {
                    try {
                        AdConfig.getInstance(this).showBannerType2(this, (ViewGroup) findViewById(R.id.banner_container), AdConfig.bannerId);
                    } catch (Exception e) {
                        // ad loading failures are ignored
                    }
                } else if (AdConfig.bannerProvider.equals("10")) {
                    try {
                        AdConfig.getInstance(this).showBannerType10(this, (ViewGroup) findViewById(R.id.banner_container), AdConfig.bannerId);
                    } catch (Exception e) {
                        // ad loading failures are ignored
                    }
                } else if (AdConfig.bannerProvider.equals("12")) {
                    try {
                        AdConfig.getInstance(this).showBannerType12(this, (ViewGroup) findViewById(R.id.banner_container), AdConfig.bannerId);
                    } catch (Exception e) {
                        // ad loading failures are ignored
                    }
                }
            }


            // The nativead panel becomes visible whenever this check passes, even if
            // nativeProvider matches neither "0" nor "2". In that case the panel shows with
            // nothing loaded into it. nativead is looked up outside any try, so beta_seiug must
            // contain it.
            if (AdConfig.admobOn == 1 || AdConfig.metaOn == 1) {
                LinearLayout nativead = (LinearLayout) findViewById(R.id.nativead);
                nativead.setVisibility(View.VISIBLE);
                if (AdConfig.nativeProvider.equals("0")) {
                    try {
                        AdConfig.getInstance(this).showNativeType0(this, (ViewGroup) findViewById(R.id.native_container), AdConfig.nativeId);
                    } catch (Exception e) {
                        // ad loading failures are ignored
                    }
                } else if (AdConfig.nativeProvider.equals("2")) {
                    try {
                        AdConfig.getInstance(this).showNativeType2(this, (ViewGroup) findViewById(R.id.native_container), AdConfig.nativeId);
                    } catch (Exception e) {
                        // ad loading failures are ignored
                    }
                }
            }

        }


        // Both tile panels depend only on quTileOn and adsOn. Each is set to VISIBLE or GONE
        // explicitly on every creation.
        LinearLayout quadTileLayout = (LinearLayout) findViewById(R.id.qureca_ad1);
        if (AdConfig.quTileOn == 1 && AdConfig.adsOn == 1) {
            quadTileLayout.setVisibility(View.VISIBLE);
        } else {
            quadTileLayout.setVisibility(View.GONE);
        }
        LinearLayout quadTileLayout2 = (LinearLayout) findViewById(R.id.qureca_ad2);
        if (AdConfig.quTileOn == 1 && AdConfig.adsOn == 1) {
            quadTileLayout2.setVisibility(View.VISIBLE);
        } else {
            quadTileLayout2.setVisibility(View.GONE);
        }

        SharedPreferences bookmarkshare = this.getSharedPreferences("bookmark_list", Activity.MODE_PRIVATE);

    }

    /**
     * Opens the splash link with splashKey only when quOn is 1. Otherwise the tap is ignored.
     */
    public void qureca(View view) {
        if (AdConfig.quOn == 1) {
            Pita_splash.SplashAdHelper.openLink(this, AdConfig.splashKey);
        }
    }

    /**
     * Takes a View but never reads it. Example: adEnabled "1", adsOn 1, metaOn 1, clickProvider
     * "0" shows a type-0 interstitial, and Pita_aswty opens from onAdClosed. If admobOn and metaOn
     * are both not 1, Pita_aswty starts immediately.
     */
    public void next(View v) {
        Intent i = null;
        if (AdConfig.adEnabled.equals("1") && AdConfig.adsOn == 1) {
            if (AdConfig.admobOn == 1 || AdConfig.metaOn == 1) {
                if (AdConfig.clickProvider.equals("0")) {
                    AdConfig.getInstance(this).showInterstitialType0(this, new AdConfig.AdCallback() {
                        @Override
                        public void onAdClosed() {
                            Intent intent = new Intent(Pita_hdvbf.this, Pita_aswty.class);
                            Pita_hdvbf.this.startActivity(intent);
                        }
                    }, AdConfig.interstitialId);
                    // This return keeps the final startActivity from running with a null intent,
                    // so the callback alone starts the next screen.
                    return;
                } else if (AdConfig.clickProvider.equals("2")) {
                    AdConfig.getInstance(this).showInterstitialType2(this, new AdConfig.AdCallback() {
                        @Override
                        public void onAdClosed() {
                            Intent intent = new Intent(Pita_hdvbf.this, Pita_aswty.class);
                            Pita_hdvbf.this.startActivity(intent);
                        }
                    }, AdConfig.interstitialId);
                    return;
                } else if (AdConfig.clickProvider.equals("3")) {
                    // Code "3" starts the next screen before requesting the interstitial. The
                    // callback is empty, so navigation never depends on the ad closing.
                    i = new Intent(this, Pita_aswty.class);
                    startActivity(i);
                    AdConfig.getInstance(this).showInterstitialType3(this, new AdConfig.AdCallback() {
                        @Override
                        public void onAdClosed() {

                        }
                    }, AdConfig.interstitialId);
                    return;
                } else {
                    i = new Intent(this, Pita_aswty.class);
                }
            } else {
                i = new Intent(this, Pita_aswty.class);
            }
        } else {
            i = new Intent(this, Pita_aswty.class);
        }
        startActivity(i);
    }

    /**
     * super.onBackPressed is not called, so back never finishes this screen. It starts Pita_qsert
     * on top of it instead.
     */
    @Override
    public void onBackPressed() {
        Intent i = null;
        // backAdOn is checked before adEnabled. Either one not being "1" skips the ads and goes
        // straight to Pita_qsert.
        if (AdConfig.backAdOn.equals("1") && AdConfig.adsOn == 1) {
            if (AdConfig.adEnabled.equals("1")) {
                if (AdConfig.admobOn == 1 || AdConfig.metaOn == 1) {
                    if (AdConfig.backProvider.equals("0")) {
                        AdConfig.getInstance(this).showInterstitialType0(this, new AdConfig.AdCallback() {
                            @Override
                            public void onAdClosed() {
                                Intent intent = new Intent(Pita_hdvbf.this, Pita_qsert.class);
                                Pita_hdvbf.this.startActivity(intent);
                            }
                        }, AdConfig.interstitialId);
                        return;
                    } else if (AdConfig.backProvider.equals("2")) {
                        AdConfig.getInstance(this).showInterstitialType2(this, new AdConfig.AdCallback() {
                            @Override
                            public void onAdClosed() {
                                Intent intent = new Intent(Pita_hdvbf.this, Pita_qsert.class);
                                Pita_hdvbf.this.startActivity(intent);
                            }
                        }, AdConfig.interstitialId);
                        return;
                    } else if (AdConfig.backProvider.equals("3")) {
                        // As in next, code "3" navigates before the interstitial is requested, so
                        // Pita_qsert appears whether or not the ad ever loads.
                        i = new Intent(this, Pita_qsert.class);
                        startActivity(i);
                        AdConfig.getInstance(this).showInterstitialType3(this, new AdConfig.AdCallback() {
                            @Override
                            public void onAdClosed() {

                            }
                        }, AdConfig.interstitialId);
                        return;
                    } else {
                        i = new Intent(this, Pita_qsert.class);
                    }
                } else {
                    i = new Intent(this, Pita_qsert.class);
                }
            } else {
                i = new Intent(this, Pita_qsert.class);
            }
        } else {
            i = new Intent(this, Pita_qsert.class);
        }
        // This point is reached only on branches that assigned i, so it is always non-null here.
        startActivity(i);
    }
}
