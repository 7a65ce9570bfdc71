/*
 * Shows the beta_zxser screen and adds ads to it, chosen at run time from static fields on
 * AdConfig. onCreate reads those fields once to load a banner into banner_container and a native
 * ad into native_container, and to show or hide the two qureca_ad rows. The back key then moves on
 * to Pita_ghuio, showing an interstitial first when the flags allow it. Every ad call goes through
 * AdConfig.getInstance, and the string flags are read by calling equals on the field, so they must
 * be non-null before onCreate or onBackPressed runs.
 */
package com.dradalor.meterasathi.Pita;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.dradalor.meterasathi.Mata.AdConfig;
import com.dradalor.meterasathi.R;

public class Pita_bdfrt extends AppCompatActivity {

    /**
     * super.onBackPressed is never called, so the key does not finish this screen. Each branch
     * starts Pita_ghuio, either at once or from an ad callback, and this activity stays open
     * beneath it.
     */
    @Override
    public void onBackPressed() {
        // An interstitial is tried only when backAdFlag is "1", adStatus is 1, screenAdFlag is "1"
        // and at least one network flag is 1. Failing any one check falls to a plain startActivity
        // in the matching else.
        if (AdConfig.backAdFlag.equals("1") && AdConfig.adStatus == 1) {
            if (AdConfig.screenAdFlag.equals("1")) {
                if (AdConfig.primaryNetworkActive == 1 || AdConfig.secondaryNetworkActive == 1) {
                    // The type code picks how the interstitial is shown before leaving
                    if (AdConfig.backInterstitialType.equals("0")) {
                        // Type "0" navigates only from the callback, so leaving waits on the ad;
                        // if AdConfig never calls onAdClosed, back appears to do nothing.
                        AdConfig.getInstance(this).showInterstitialType0(this, new AdConfig.AdCallback() {
                            @Override
                            public void onAdClosed() {
                                Intent intent = new Intent(Pita_bdfrt.this, Pita_ghuio.class);
                                startActivity(intent);
                            }
                        }, AdConfig.interstitialUnit);
                    } else if (AdConfig.backInterstitialType.equals("2")) {
                        AdConfig.getInstance(this).showInterstitialType2(this, new AdConfig.AdCallback() {
                            @Override
                            public void onAdClosed() {
                                Intent intent = new Intent(Pita_bdfrt.this, Pita_ghuio.class);
                                startActivity(intent);
                            }
                        }, AdConfig.interstitialUnit);
                    } else if (AdConfig.backInterstitialType.equals("3")) {
                        // Type "3" starts the next screen before asking for the ad, so leaving
                        // never waits on it; the callback is empty because nothing is left to do
                        // when the ad closes.
                        startActivity(new Intent(Pita_bdfrt.this, Pita_ghuio.class));
                        AdConfig.getInstance(this).showInterstitialType3(this, new AdConfig.AdCallback() {
                            @Override
                            public void onAdClosed() {
                            }
                        }, AdConfig.interstitialUnit);

                    } else {
                        // Any other type code, for example "1", skips the ad and leaves directly.
                        startActivity(new Intent(Pita_bdfrt.this, Pita_ghuio.class));
                    }
                } else {
                    startActivity(new Intent(Pita_bdfrt.this, Pita_ghuio.class));
                }
            } else {
                startActivity(new Intent(Pita_bdfrt.this, Pita_ghuio.class));
            }
        } else {
            startActivity(new Intent(Pita_bdfrt.this, Pita_ghuio.class));
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set first, since every container and qureca row below is looked up in
        // it.
        setContentView(R.layout.beta_zxser);
        // Banner and native ads need screenAdFlag "1" and adStatus 1. The qureca rows further down
        // ignore screenAdFlag.
        if (AdConfig.screenAdFlag.equals("1") && AdConfig.adStatus == 1) {
            if (AdConfig.primaryNetworkActive == 1 || AdConfig.secondaryNetworkActive == 1) {
                // Only banner types "0", "2", "10" and "12" request anything; any other code
                // leaves banner_container as the layout defines it.
                if (AdConfig.bannerType.equals("0")) {
                    // Each show call is wrapped so that an exception from AdConfig or from the
                    // cast is swallowed, and onCreate still reaches the qureca rows.
                    try {
                        AdConfig.getInstance(Pita_bdfrt.this).showBannerType0(Pita_bdfrt.this, (ViewGroup) findViewById(R.id.banner_container), AdConfig.bannerUnit);
                    } catch (Exception ignored) {
                    }
                } else if (AdConfig.bannerType.equals("2")) {
                    try {
                        AdConfig.getInstance(Pita_bdfrt.this).showBannerType2(Pita_bdfrt.this, (ViewGroup) findViewById(R.id.banner_container), AdConfig.bannerUnit);
                    } catch (Exception ignored) {
                    }
                } else if (AdConfig.bannerType.equals("10")) {
                    try {
                        AdConfig.getInstance(Pita_bdfrt.this).showBannerType10(Pita_bdfrt.this, (ViewGroup) findViewById(R.id.banner_container), AdConfig.bannerUnit);
                    } catch (Exception ignored) {
                    }
                } else if (AdConfig.bannerType.equals("12")) {
                    try {
                        AdConfig.getInstance(Pita_bdfrt.this).showBannerType12(Pita_bdfrt.this, (ViewGroup) findViewById(R.id.banner_container), AdConfig.bannerUnit);
                    } catch (Exception ignored) {
                    }
                }
            }

            // nativead becomes visible whenever a network is active, whatever nativeType is; only
            // "0" and "2" request an ad for native_container.
            if (AdConfig.primaryNetworkActive == 1 || AdConfig.secondaryNetworkActive == 1) {
                ((LinearLayout) findViewById(R.id.nativead)).setVisibility(View.VISIBLE);
                if (AdConfig.nativeType.equals("0")) {
                    try {
                        AdConfig.getInstance(Pita_bdfrt.this).showNativeType0(Pita_bdfrt.this, (ViewGroup) findViewById(R.id.native_container), AdConfig.nativeUnit);
                    } catch (Exception ignored) {
                    }
                } else if (AdConfig.nativeType.equals("2")) {

                    try {
                        AdConfig.getInstance(Pita_bdfrt.this).showNativeType2(Pita_bdfrt.this, (ViewGroup) findViewById(R.id.native_container), AdConfig.nativeUnit);
                    } catch (Exception ignored) {
                    }
                }
            }

        }

        // Each row is set to VISIBLE or GONE every time, so the layout's default never decides.
        // With qurecaBannerFlag 1 and adStatus 1 both rows show; otherwise both are removed from
        // the layout.
        LinearLayout qureca_ad1 = (LinearLayout) findViewById(R.id.qureca_ad1);
        if (AdConfig.qurecaBannerFlag == 1 && AdConfig.adStatus == 1) {
            qureca_ad1.setVisibility(View.VISIBLE);
        } else {
            qureca_ad1.setVisibility(View.GONE);
        }

        LinearLayout qureca_ad2 = (LinearLayout) findViewById(R.id.qureca_ad2);
        if (AdConfig.qurecaBannerFlag == 1 && AdConfig.adStatus == 1) {
            qureca_ad2.setVisibility(View.VISIBLE);
        } else {
            qureca_ad2.setVisibility(View.GONE);
        }


    }

    /**
     * Its public void (View) signature is the form an android:onClick attribute needs. It passes
     * AdConfig.qurecaLink to Pita_splash.SplashAdHelper.openLink only when qurecaClickFlag is 1,
     * and does nothing otherwise.
     */
    public void qureca(View view) {
        if (AdConfig.qurecaClickFlag == 1) {
            Pita_splash.SplashAdHelper.openLink(Pita_bdfrt.this, AdConfig.qurecaLink);
        }
    }


    /**
     * Adds nothing to the base onResume, so ads are not requested again when the screen returns.
     */
    @Override
    public void onResume() {
        super.onResume();
    }


}
