/*
 * Shows the bala_ghiop screen with the same run-time ad setup as Pita_bdfrt, and adds a Next
 * button. onCreate reads static AdConfig fields to load a banner and a native ad and to show or
 * hide the qureca rows, then attaches the Next listener. Back leads to Pita_rteyu and Next leads
 * to Pita_kliuo. Both follow one pattern: when the ad flags allow, an interstitial type code
 * decides whether the screen change waits for the ad callback, happens before the ad, or skips the
 * ad. Back also needs backAdFlag and reads backInterstitialType, while Next reads
 * nextInterstitialType and has no flag of its own.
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

public class Pita_bnghi extends AppCompatActivity {
    /**
     * Holds the Intent built by the most recent Next action. It is null until a Next path runs,
     * and it is reassigned just before each startActivity; nothing in this class reads it later.
     */
    public Intent nextIntent;

    /**
     * super.onBackPressed is never called, so the key does not finish this screen. Each branch
     * starts Pita_rteyu, either directly or from an ad callback, and this activity stays beneath
     * it.
     */
    @Override
    public void onBackPressed() {
        // An interstitial needs backAdFlag "1", adStatus 1, screenAdFlag "1" and at least one
        // network flag set to 1. Failing any one check falls through to the plain startActivity of
        // the matching else.
        if (AdConfig.backAdFlag.equals("1") && AdConfig.adStatus == 1) {
            if (AdConfig.screenAdFlag.equals("1")) {
                if (AdConfig.primaryNetworkActive == 1 || AdConfig.secondaryNetworkActive == 1) {
                    // The type code picks how the interstitial is shown before leaving
                    if (AdConfig.backInterstitialType.equals("0")) {
                        // Type "0" navigates only inside the callback, so leaving waits on the ad;
                        // if onAdClosed is never called, back does nothing visible.
                        AdConfig.getInstance(this).showInterstitialType0(this, new AdConfig.AdCallback() {
                            @Override
                            public void onAdClosed() {
                                Intent intent = new Intent(Pita_bnghi.this, Pita_rteyu.class);
                                startActivity(intent);
                            }
                        }, AdConfig.interstitialUnit);
                    } else if (AdConfig.backInterstitialType.equals("2")) {
                        AdConfig.getInstance(this).showInterstitialType2(this, new AdConfig.AdCallback() {
                            @Override
                            public void onAdClosed() {
                                Intent intent = new Intent(Pita_bnghi.this, Pita_rteyu.class);
                                startActivity(intent);
                            }
                        }, AdConfig.interstitialUnit);
                    } else if (AdConfig.backInterstitialType.equals("3")) {
                        // Type "3" starts Pita_rteyu before asking for the ad, so leaving never
                        // waits on it and the empty callback has nothing to do.
                        startActivity(new Intent(Pita_bnghi.this, Pita_rteyu.class));
                        AdConfig.getInstance(this).showInterstitialType3(this, new AdConfig.AdCallback() {
                            @Override
                            public void onAdClosed() {
                            }
                        }, AdConfig.interstitialUnit);

                    } else {
                        // An unlisted type code leaves without an ad.
                        startActivity(new Intent(Pita_bnghi.this, Pita_rteyu.class));
                    }
                } else {
                    startActivity(new Intent(Pita_bnghi.this, Pita_rteyu.class));
                }
            } else {
                startActivity(new Intent(Pita_bnghi.this, Pita_rteyu.class));
            }
        } else {
            startActivity(new Intent(Pita_bnghi.this, Pita_rteyu.class));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before every findViewById below, because all the ids are looked up in this
        // layout.
        setContentView(R.layout.bala_ghiop);
        // Banner and native ads need screenAdFlag "1" and adStatus 1; the qureca rows below depend
        // only on qurecaBannerFlag and adStatus.
        if (AdConfig.screenAdFlag.equals("1") && AdConfig.adStatus == 1) {
            if (AdConfig.primaryNetworkActive == 1 || AdConfig.secondaryNetworkActive == 1) {
                // Only banner types "0", "2", "10" and "12" request an ad; any other code leaves
                // banner_container untouched.
                if (AdConfig.bannerType.equals("0")) {
                    // Exceptions from each show call are swallowed, so a failing ad cannot stop
                    // onCreate before the qureca rows and the Next listener are set up.
                    try {
                        AdConfig.getInstance(Pita_bnghi.this).showBannerType0(Pita_bnghi.this, (ViewGroup) findViewById(R.id.banner_container), AdConfig.bannerUnit);
                    } catch (Exception ignored) {
                    }
                } else if (AdConfig.bannerType.equals("2")) {
                    try {
                        AdConfig.getInstance(Pita_bnghi.this).showBannerType2(Pita_bnghi.this, (ViewGroup) findViewById(R.id.banner_container), AdConfig.bannerUnit);
                    } catch (Exception ignored) {
                    }
                } else if (AdConfig.bannerType.equals("10")) {
                    try {
                        AdConfig.getInstance(Pita_bnghi.this).showBannerType10(Pita_bnghi.this, (ViewGroup) findViewById(R.id.banner_container), AdConfig.bannerUnit);
                    } catch (Exception ignored) {
                    }
                } else if (AdConfig.bannerType.equals("12")) {
                    try {
                        AdConfig.getInstance(Pita_bnghi.this).showBannerType12(Pita_bnghi.this, (ViewGroup) findViewById(R.id.banner_container), AdConfig.bannerUnit);
                    } catch (Exception ignored) {
                    }
                }
            }

            // nativead is made visible whatever nativeType is; only "0" and "2" request an ad for
            // native_container.
            if (AdConfig.primaryNetworkActive == 1 || AdConfig.secondaryNetworkActive == 1) {
                ((LinearLayout) findViewById(R.id.nativead)).setVisibility(View.VISIBLE);
                if (AdConfig.nativeType.equals("0")) {
                    try {
                        AdConfig.getInstance(Pita_bnghi.this).showNativeType0(Pita_bnghi.this, (ViewGroup) findViewById(R.id.native_container), AdConfig.nativeUnit);
                    } catch (Exception ignored) {
                    }
                } else if (AdConfig.nativeType.equals("2")) {

                    try {
                        AdConfig.getInstance(Pita_bnghi.this).showNativeType2(Pita_bnghi.this, (ViewGroup) findViewById(R.id.native_container), AdConfig.nativeUnit);
                    } catch (Exception ignored) {
                    }
                }
            }

        }


        // Both rows are set explicitly: they show only when qurecaBannerFlag is 1 and adStatus is
        // 1, and are otherwise GONE.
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

        // A LinearLayout acts as the button. The id has to exist in bala_ghiop, or the
        // setOnClickListener call below fails.
        LinearLayout btnNext = findViewById(R.id.btnNext);
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Next has no counterpart to backAdFlag. For example, with backAdFlag "0" no
                // interstitial shows on back, but Next still shows one when screenAdFlag is "1",
                // adStatus is 1, a network is active and nextInterstitialType is "0".
                if (AdConfig.screenAdFlag.equals("1") && AdConfig.adStatus == 1) {
                    if (AdConfig.primaryNetworkActive == 1 || AdConfig.secondaryNetworkActive == 1) {
                        if (AdConfig.nextInterstitialType.equals("0")) {
                            // Types "0" and "2" build and start the Intent only inside onAdClosed,
                            // so if AdConfig never calls it, the tap leaves the user on this
                            // screen.
                            AdConfig.getInstance(Pita_bnghi.this).showInterstitialType0(Pita_bnghi.this, new AdConfig.AdCallback() {
                                @Override
                                public void onAdClosed() {
                                    nextIntent = new Intent(Pita_bnghi.this, Pita_kliuo.class);
                                    startActivity(nextIntent);
                                }
                            }, AdConfig.interstitialUnit);
                        } else if (AdConfig.nextInterstitialType.equals("2")) {
                            AdConfig.getInstance(Pita_bnghi.this).showInterstitialType2(Pita_bnghi.this, new AdConfig.AdCallback() {
                                @Override
                                public void onAdClosed() {
                                    nextIntent = new Intent(Pita_bnghi.this, Pita_kliuo.class);
                                    startActivity(nextIntent);

                                }
                            }, AdConfig.interstitialUnit);
                        } else if (AdConfig.nextInterstitialType.equals("3")) {
                            // Type "3" moves to Pita_kliuo first and then requests the ad, so
                            // navigation does not depend on the ad at all.
                            nextIntent = new Intent(Pita_bnghi.this, Pita_kliuo.class);
                            startActivity(nextIntent);
                            AdConfig.getInstance(Pita_bnghi.this).showInterstitialType3(Pita_bnghi.this, new AdConfig.AdCallback() {
                                @Override
                                public void onAdClosed() {

                                }
                            }, AdConfig.interstitialUnit);

                        } else {
                            // Unlisted type codes, as well as the two else branches below for
                            // inactive networks or ads off, go straight to Pita_kliuo.
                            nextIntent = new Intent(Pita_bnghi.this, Pita_kliuo.class);
                            startActivity(nextIntent);
                        }
                    } else {
                        nextIntent = new Intent(Pita_bnghi.this, Pita_kliuo.class);
                        startActivity(nextIntent);
                    }
                } else {
                    nextIntent = new Intent(Pita_bnghi.this, Pita_kliuo.class);
                    startActivity(nextIntent);
                }
            }
        });
    }


    /**
     * The click opens AdConfig.qurecaLink through Pita_splash.SplashAdHelper.openLink only when
     * qurecaClickFlag is 1; otherwise it does nothing.
     */
    public void qureca(View view) {
        if (AdConfig.qurecaClickFlag == 1) {
            Pita_splash.SplashAdHelper.openLink(Pita_bnghi.this, AdConfig.qurecaLink);
        }
    }
}
