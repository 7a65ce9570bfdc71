/*
 * An activity screen offering two options, oneNight and settlement, each marked by its own check
 * image, plus a Done button leading to Pita_qwsdr. On creation it fills banner and native ad
 * containers and toggles two promo rows from static AdConfig values, then wires the option and
 * Done listeners. Back press leads to Pita_bnghi and Done to Pita_qwsdr, each optionally behind an
 * interstitial; back uses backAdSwitch and backInterstitialType, while Done uses interstitialType
 * and ignores backAdSwitch. The two option listeners only swap which check image is visible;
 * nothing shown reads the choice when Done is pressed.
 */
package com.dradalor.meterasathi.Pita;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.dradalor.meterasathi.Mata.AdConfig;
import com.dradalor.meterasathi.R;

public class Pita_kliuo extends AppCompatActivity {

    /**
     * Assigned in onCreate after setContentView; null until then, so the listeners can only be
     * attached after that point.
     */
    public LinearLayout oneNightLayout, settlementLayout, doneButton;
    /**
     * Exactly one of these is set VISIBLE by each option tap; their state before any tap comes
     * from the layout.
     */
    public ImageView oneNightSelectView, settlementSelectView;
    @Override
    public void onBackPressed() {

        // A null backAdSwitch throws NullPointerException here; any value other than "1" goes
        // straight to Pita_bnghi.
        if (!AdConfig.backAdSwitch.equals("1")) {
            Intent i = new Intent(Pita_kliuo.this, Pita_bnghi.class);
            startActivity(i);
        } else if (AdConfig.adsEnabled == 1) {
            if (AdConfig.adsSwitch.equals("1")) {
                if (AdConfig.firstNetworkFlag == 1 || AdConfig.secondNetworkFlag == 1) {

                    // For types "0" and "2" Pita_bnghi opens only from onAdClosed; the user stays
                    // here until the ad code calls back.
                    if (AdConfig.backInterstitialType.equals("0")) {
                        AdConfig.getInstance(Pita_kliuo.this).showInterstitialType0(Pita_kliuo.this, new AdConfig.AdCallback() {
                            @Override
                            public void onAdClosed() {
                                Intent i = new Intent(Pita_kliuo.this, Pita_bnghi.class);
                                startActivity(i);
                            }
                        }, AdConfig.interstitialId);
                    } else if (AdConfig.backInterstitialType.equals("2")) {
                        AdConfig.getInstance(Pita_kliuo.this).showInterstitialType2(Pita_kliuo.this, new AdConfig.AdCallback() {
                            @Override
                            public void onAdClosed() {
                                Intent i = new Intent(Pita_kliuo.this, Pita_bnghi.class);
                                startActivity(i);
                            }
                        }, AdConfig.interstitialId);
                    } else if (AdConfig.backInterstitialType.equals("3")) {
                        // Type "3" opens Pita_bnghi first and then asks for the ad with an empty
                        // callback, so the screen changes whatever the ad does.
                        Intent i = new Intent(Pita_kliuo.this, Pita_bnghi.class);
                        startActivity(i);
                        AdConfig.getInstance(Pita_kliuo.this).showInterstitialType3(Pita_kliuo.this, new AdConfig.AdCallback() {
                            @Override
                            public void onAdClosed() {
                            }
                        }, AdConfig.interstitialId);
                    } else {
                        // Unrecognised types such as "1" navigate without any interstitial.
                        Intent i = new Intent(Pita_kliuo.this, Pita_bnghi.class);
                        startActivity(i);
                    }
                } else {
                    Intent i = new Intent(Pita_kliuo.this, Pita_bnghi.class);
                    startActivity(i);
                }
            } else {
                Intent i = new Intent(Pita_kliuo.this, Pita_bnghi.class);
                startActivity(i);
            }
        } else {
            Intent i = new Intent(Pita_kliuo.this, Pita_bnghi.class);
            startActivity(i);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.beta_bnmjk);

            // Ads load only when adsSwitch is "1" and adsEnabled is 1; other bannerType values
            // leave banner_container as inflated. Each try keeps an ad exception from stopping the
            // rest of onCreate, including the listener setup below.
            if (AdConfig.adsSwitch.equals("1") && AdConfig.adsEnabled == 1) {
                if (AdConfig.firstNetworkFlag == 1 || AdConfig.secondNetworkFlag == 1) {
                    if (AdConfig.bannerType.equals("0")) {
                        try {

                            AdConfig.getInstance(this).showBannerType0(this, findViewById(R.id.banner_container), AdConfig.bannerId);

                        } catch (Exception e) {
                            // ad failures are ignored
                        }

                    } else if (AdConfig.bannerType.equals("2")) {
                        try {

                            AdConfig.getInstance(this).showBannerType2(this, findViewById(R.id.banner_container), AdConfig.bannerId);

                        } catch (Exception e) {
                            // ad failures are ignored
                        }
                    } else if (AdConfig.bannerType.equals("10")) {
                        try {

                            AdConfig.getInstance(this).showBannerType10(this, findViewById(R.id.banner_container), AdConfig.bannerId);

                        } catch (Exception e) {
                            // ad failures are ignored
                        }
                    } else if (AdConfig.bannerType.equals("12")) {
                        try {

                            AdConfig.getInstance(this).showBannerType12(this, findViewById(R.id.banner_container), AdConfig.bannerId);

                        } catch (Exception e) {
                            // ad failures are ignored
                        }

                    }
                }

                // nativead becomes visible before nativeType is tested, so an unmatched type shows
                // an empty native section.
                if (AdConfig.firstNetworkFlag == 1 || AdConfig.secondNetworkFlag == 1) {
                    LinearLayout nativead = (LinearLayout) findViewById(R.id.nativead);
                    nativead.setVisibility(View.VISIBLE);

                    if (AdConfig.nativeType.equals("0")) {
                        try {


                            AdConfig.getInstance(this).showNativeType0(this, findViewById(R.id.native_container), AdConfig.nativeId);

                        } catch (Exception e) {
                            // ad failures are ignored
                        }
                    } else if (AdConfig.nativeType.equals("2")) {
                        try {

                            AdConfig.getInstance(this).showNativeType2(this, findViewById(R.id.native_container), AdConfig.nativeId);

                        } catch (Exception e) {
                            // ad failures are ignored
                        }

                    }
                }


            }

            // Promo row visibility ignores adsSwitch and the network flags; qurecaVisible 1 with
            // adsEnabled 1 shows both rows even when no banner loads.
            LinearLayout qureca_ad1 = findViewById(R.id.qureca_ad1);
            if (AdConfig.qurecaVisible == 1 && AdConfig.adsEnabled == 1) {
                qureca_ad1.setVisibility(View.VISIBLE);
            } else {
                qureca_ad1.setVisibility(View.GONE);
            }

            LinearLayout qureca_ad2 = findViewById(R.id.qureca_ad2);
            if (AdConfig.qurecaVisible == 1 && AdConfig.adsEnabled == 1) {
                qureca_ad2.setVisibility(View.VISIBLE);
            } else {
                qureca_ad2.setVisibility(View.GONE);
            }

        // These lookups run after the ad block; a missing id yields null and the
        // setOnClickListener calls below would throw.
        oneNightLayout = findViewById(R.id.oneNight);
        settlementLayout = findViewById(R.id.settlement);
        oneNightSelectView = findViewById(R.id.oneNightSelect);
        settlementSelectView = findViewById(R.id.settlementSelect);
        doneButton = findViewById(R.id.btnDone);

        // Tapping oneNight shows its check and hides settlement's, keeping the two checks mutually
        // exclusive.
        oneNightLayout.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {
                oneNightSelectView.setVisibility(View.VISIBLE);
                settlementSelectView.setVisibility(View.GONE);
            }
        });

        // The mirror of the oneNight listener: settlement's check shown, oneNight's hidden.
        settlementLayout.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {

                oneNightSelectView.setVisibility(View.GONE);
                settlementSelectView.setVisibility(View.VISIBLE);
            }
        });

        // Done navigates the same way whichever option is marked, or if neither is.
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Unlike back press, Done never reads backAdSwitch; adsSwitch and adsEnabled alone
                // gate the interstitial, for example backAdSwitch "0" with adsSwitch "1" still
                // shows a Done interstitial.
                if (AdConfig.adsSwitch.equals("1") && AdConfig.adsEnabled == 1) {
                    if (AdConfig.firstNetworkFlag == 1 || AdConfig.secondNetworkFlag == 1) {

                        // Types "0" and "2" open Pita_qwsdr only from onAdClosed; if the ad code
                        // never calls back, Done appears to do nothing.
                        if (AdConfig.interstitialType.equals("0")) {
                            AdConfig.getInstance(Pita_kliuo.this).showInterstitialType0(Pita_kliuo.this, new AdConfig.AdCallback() {
                                @Override
                                public void onAdClosed() {
                                    Intent i = new Intent(Pita_kliuo.this, Pita_qwsdr.class);
                                    startActivity(i);
                                }
                            }, AdConfig.interstitialId);
                        } else if (AdConfig.interstitialType.equals("2")) {
                            AdConfig.getInstance(Pita_kliuo.this).showInterstitialType2(Pita_kliuo.this, new AdConfig.AdCallback() {
                                @Override
                                public void onAdClosed() {
                                    Intent i = new Intent(Pita_kliuo.this, Pita_qwsdr.class);
                                    startActivity(i);
                                }
                            }, AdConfig.interstitialId);
                        } else if (AdConfig.interstitialType.equals("3")) {
                            // Type "3" starts Pita_qwsdr before the ad call, and its empty
                            // callback means the ad has no effect on navigation.
                            Intent i = new Intent(Pita_kliuo.this, Pita_qwsdr.class);
                            startActivity(i);
                            AdConfig.getInstance(Pita_kliuo.this).showInterstitialType3(Pita_kliuo.this, new AdConfig.AdCallback() {
                                @Override
                                public void onAdClosed() {
                                }
                            }, AdConfig.interstitialId);
                        } else {
                            // Any type outside "0", "2" and "3" opens Pita_qwsdr with no ad.
                            Intent i = new Intent(Pita_kliuo.this, Pita_qwsdr.class);
                            startActivity(i);
                        }
                    } else {
                        // Both network flags at 0 skip the ad even with ads switched on.
                        Intent i = new Intent(Pita_kliuo.this, Pita_qwsdr.class);
                        startActivity(i);
                    }
                } else {
                    Intent i = new Intent(Pita_kliuo.this, Pita_qwsdr.class);
                    startActivity(i);
                }

            }
        });
    }

    /**
     * Does nothing unless qurecaClickEnabled is 1; the link comes from AdConfig.qurecaLink at tap
     * time.
     */
    public void qureca(View view) {
        if (AdConfig.qurecaClickEnabled == 1) {
            Pita_splash.SplashAdHelper.openLink(Pita_kliuo.this, AdConfig.qurecaLink);
        }
    }
}
