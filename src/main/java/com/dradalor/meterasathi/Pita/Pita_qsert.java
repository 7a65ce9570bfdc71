/*
 * Builds the screen from layout beta_bhgui and fills its banner slot, native ad slot and two
 * qureca panels according to static flags read from AdConfig. The same flags then decide how the
 * user leaves. The next handler goes forward to Pita_hdvbf and the back key goes to Pita_sndmn,
 * each after choosing an interstitial variant by a type string. For types "0" and "2" the target
 * opens only inside the ad's onAdClosed callback. For type "3" the target opens before the ad is
 * requested, and every other combination opens the target directly. The activity keeps no fields
 * of its own.
 */
package com.dradalor.meterasathi.Pita;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.dradalor.meterasathi.Mata.AdConfig;
import com.dradalor.meterasathi.R;

public class Pita_qsert extends AppCompatActivity {

    @Override

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById below, or those lookups return null and
        // the qureca setVisibility calls would throw.
        setContentView(R.layout.beta_bhgui);

        // Both gates must pass: screenAdsOn is compared as the string "1" while adsOn is an int
        // flag, and equals is called on screenAdsOn, so that field must not be null here.
        if (AdConfig.screenAdsOn.equals("1") && AdConfig.adsOn == 1) {

            // Either network flag being 1 is enough; this activity picks no network itself and
            // only hands the banner container and bannerId to AdConfig.
            if (AdConfig.firstNetworkOn == 1 || AdConfig.secondNetworkOn == 1) {

                // bannerType selects one of four show methods; any other value, for example "1",
                // leaves banner_container untouched.
                if (AdConfig.bannerType.equals("0")) {
                    // Exceptions from the ad call are swallowed, so a failing banner does not
                    // abort onCreate and the qureca panels below are still set up.
                    try {
                        AdConfig.getInstance(this).showBannerType0(Pita_qsert.this, findViewById(R.id.banner_container), AdConfig.bannerId);
                    } catch (Exception ignored) {
                    }
                } else if (AdConfig.bannerType.equals("2")) {
                    try {
                        AdConfig.getInstance(this).showBannerType2(Pita_qsert.this, findViewById(R.id.banner_container), AdConfig.bannerId);
                    } catch (Exception ignored) {
                    }
                } else if (AdConfig.bannerType.equals("10")) {
                    try {
                        AdConfig.getInstance(this).showBannerType10(Pita_qsert.this, findViewById(R.id.banner_container), AdConfig.bannerId);
                    } catch (Exception ignored) {
                    }
                } else if (AdConfig.bannerType.equals("12")) {
                    try {
                        AdConfig.getInstance(this).showBannerType12(Pita_qsert.this, findViewById(R.id.banner_container), AdConfig.bannerId);
                    } catch (Exception ignored) {
                    }
                }

            }

            // The nativead wrapper is made visible before nativeType is checked, so with a type
            // other than "0" or "2" the wrapper shows but nothing is loaded into native_container.
            if (AdConfig.firstNetworkOn == 1 || AdConfig.secondNetworkOn == 1) {
                ((LinearLayout) findViewById(R.id.nativead)).setVisibility(View.VISIBLE);
                if (AdConfig.nativeType.equals("0")) {
                    try {
                        AdConfig.getInstance(this).showNativeType0(this, findViewById(R.id.native_container), AdConfig.nativeId);
                    } catch (Exception ignored) {

                    }
                } else if (AdConfig.nativeType.equals("2")) {
                    try {
                        AdConfig.getInstance(this).showNativeType2(this, findViewById(R.id.native_container), AdConfig.nativeId);
                    } catch (Exception ignored) {

                    }
                }

            }


        }


        // The qureca panels depend only on qurecaVisible and adsOn, not on screenAdsOn or the
        // network flags, so they can show while banner and native ads are off.
        LinearLayout qurecaAd1 = findViewById(R.id.qureca_ad1);
        if (AdConfig.qurecaVisible == 1 && AdConfig.adsOn == 1) {
            qurecaAd1.setVisibility(View.VISIBLE);
        } else {
            qurecaAd1.setVisibility(View.GONE);
        }

        // The second panel repeats the first panel's condition; changing one without the other
        // makes them disagree.
        LinearLayout qurecaAd2 = findViewById(R.id.qureca_ad2);
        if (AdConfig.qurecaVisible == 1 && AdConfig.adsOn == 1) {
            qurecaAd2.setVisibility(View.VISIBLE);
        } else {
            qurecaAd2.setVisibility(View.GONE);
        }


        getSharedPreferences("bookmark_list", MODE_PRIVATE);

    }


    /**
     * Acts as a click handler taking a View; the view argument is not read.
     */
    public void next(View view) {

        Intent nextscreen;
        // If either gate or the network check fails, the nested else branches start Pita_hdvbf
        // immediately without any interstitial.
        if (AdConfig.screenAdsOn.equals("1") && AdConfig.adsOn == 1) {

            if (AdConfig.firstNetworkOn == 1 || AdConfig.secondNetworkOn == 1) {

                // nextInterstitialType, not the back type, picks the variant here; with "0" the
                // call returns at once and navigation waits for the callback.
                if (AdConfig.nextInterstitialType.equals("0")) {
                    AdConfig.getInstance(this).showInterstitialType0(
                            Pita_qsert.this,
                            new AdConfig.AdCallback() {

                                @Override
                                public void onAdClosed() {
                                    // The next screen opens only from this callback, so forward
                                    // navigation for types "0" and "2" depends on AdConfig
                                    // invoking onAdClosed.
                                    Intent nextscreen = new Intent(Pita_qsert.this, Pita_hdvbf.class);
                                    startActivity(nextscreen);
                                }
                            },
                            AdConfig.interstitialId
                    );


                } else if (AdConfig.nextInterstitialType.equals("2")) {
                    AdConfig.getInstance(this).showInterstitialType2(
                            Pita_qsert.this,
                            new AdConfig.AdCallback() {

                                @Override
                                public void onAdClosed() {
                                    Intent nextscreen = new Intent(Pita_qsert.this, Pita_hdvbf.class);
                                    startActivity(nextscreen);
                                }
                            }, AdConfig.interstitialId
                    );


                } else if (AdConfig.nextInterstitialType.equals("3")) {
                    // Type "3" opens the next screen first, then shows the ad
                    nextscreen = new Intent(Pita_qsert.this, Pita_hdvbf.class);
                    startActivity(nextscreen);
                    // The callback is empty because navigation has already happened above; the ad
                    // is shown with this activity as its host after the new screen was started.
                    AdConfig.getInstance(this).showInterstitialType3(
                            Pita_qsert.this,
                            new AdConfig.AdCallback() {

                                @Override
                                public void onAdClosed() {

                                }
                            }, AdConfig.interstitialId
                    );
                } else {
                    // An unrecognised type such as "1" falls back to plain navigation with no ad.
                    nextscreen = new Intent(Pita_qsert.this, Pita_hdvbf.class);
                    startActivity(nextscreen);


                }

            } else {
                nextscreen = new Intent(Pita_qsert.this, Pita_hdvbf.class);
                startActivity(nextscreen);


            }

        } else {
            nextscreen = new Intent(Pita_qsert.this, Pita_hdvbf.class);
            startActivity(nextscreen);

        }
    }

    /**
     * super.onBackPressed is never called and finish is not called, so the back key does not close
     * this activity; it starts Pita_sndmn on top of it instead.
     */
    @Override
    public void onBackPressed() {


        Intent nextscreen;
        // Back ads need backAdsOn, adsOn and screenAdsOn all set to "1"/1 plus a network flag, and
        // the variant comes from backInterstitialType rather than nextInterstitialType.
        if (AdConfig.backAdsOn.equals("1") && AdConfig.adsOn == 1) {

            if (AdConfig.screenAdsOn.equals("1")) {

                if (AdConfig.firstNetworkOn == 1 || AdConfig.secondNetworkOn == 1) {

                    if (AdConfig.backInterstitialType.equals("0")) {
                        AdConfig.getInstance(this).showInterstitialType0(
                                Pita_qsert.this,
                                new AdConfig.AdCallback() {

                                    @Override
                                    public void onAdClosed() {
                                        // For types "0" and "2" Pita_sndmn opens only when
                                        // onAdClosed runs.
                                        Intent nextscreen = new Intent(Pita_qsert.this, Pita_sndmn.class);
                                        startActivity(nextscreen);
                                    }
                                },
                                AdConfig.interstitialId
                        );


                    } else if (AdConfig.backInterstitialType.equals("2")) {
                        AdConfig.getInstance(this).showInterstitialType2(
                                Pita_qsert.this,
                                new AdConfig.AdCallback() {

                                    @Override
                                    public void onAdClosed() {
                                        Intent nextscreen = new Intent(Pita_qsert.this, Pita_sndmn.class);
                                        startActivity(nextscreen);
                                    }
                                }, AdConfig.interstitialId
                        );


                    } else if (AdConfig.backInterstitialType.equals("3")) {
                        // As in next, type "3" starts the target first and then requests the ad
                        // with an empty callback.
                        nextscreen = new Intent(Pita_qsert.this, Pita_sndmn.class);
                        startActivity(nextscreen);
                        AdConfig.getInstance(this).showInterstitialType3(
                                Pita_qsert.this,
                                new AdConfig.AdCallback() {

                                    @Override
                                    public void onAdClosed() {

                                    }
                                }, AdConfig.interstitialId );
                    } else {
                        // Any other backInterstitialType still navigates, just without an ad.
                        nextscreen = new Intent(Pita_qsert.this, Pita_sndmn.class);
                        startActivity(nextscreen);


                    }

                } else {
                    nextscreen = new Intent(Pita_qsert.this, Pita_sndmn.class);
                    startActivity(nextscreen);


                }

            } else {
                nextscreen = new Intent(Pita_qsert.this, Pita_sndmn.class);
                startActivity(nextscreen);

            }
        } else {
            nextscreen = new Intent(Pita_qsert.this, Pita_sndmn.class);
            startActivity(nextscreen);

        }

    }


    /**
     * Tapping does nothing unless qurecaClickable is 1; otherwise qurecaLink is handed to
     * Pita_splash.SplashAdHelper.openLink with this activity as context.
     */
    public void qureca(View view) {
       if(AdConfig.qurecaClickable==1) {
           Pita_splash.SplashAdHelper.openLink(this, AdConfig.qurecaLink);
       }

    }
}
