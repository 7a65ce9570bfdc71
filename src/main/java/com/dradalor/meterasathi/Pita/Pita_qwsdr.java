/*
 * Builds the screen from layout beta_awert and fills its banner, native and qureca ad areas from
 * AdConfig's static flags, following the same rules as the sibling activity. Forward navigation is
 * wired in code as a click listener on btnDone and leads to Pita_sndmn. The back key leads to
 * Pita_kliuo. In both directions an interstitial type string chooses the order: types "0" and "2"
 * open the target from onAdClosed, type "3" opens it before requesting the ad, and anything else
 * opens it directly. Forward branches store the Intent they build in the public field nextIntent
 * before starting it.
 */
package com.dradalor.meterasathi.Pita;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.dradalor.meterasathi.Mata.AdConfig;
import com.dradalor.meterasathi.R;

public class Pita_qwsdr extends AppCompatActivity {


    /**
     * Every forward branch overwrites this field, including from inside ad callbacks; within this
     * class it is only read by the startActivity call that follows each assignment.
     */
    public Intent nextIntent;

    @Override

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must precede the lookups below, since btnDone, the ad containers and the qureca panels
        // are all found in this layout.
        setContentView(R.layout.beta_awert);


        // Both gates must pass, and equals is called on screenAdsOn, so that field must not be
        // null.
        if (AdConfig.screenAdsOn.equals("1") && AdConfig.adsOn == 1) {

            // Either network flag equal to 1 lets a banner be requested; AdConfig receives the
            // container and bannerId, and this activity does not choose a network.
            if (AdConfig.firstNetworkOn == 1 || AdConfig.secondNetworkOn == 1) {

                // Only "0", "2", "10" and "12" load a banner; a value such as "5" leaves
                // banner_container empty.
                if (AdConfig.bannerType.equals("0")) {
                    // Failures from the ad call are swallowed so onCreate continues and the
                    // btnDone listener is still attached.
                    try {
                        AdConfig.getInstance(this).showBannerType0(Pita_qwsdr.this, findViewById(R.id.banner_container), AdConfig.bannerId);
                    } catch (Exception ignored) {
                    }
                } else if (AdConfig.bannerType.equals("2")) {
                    try {
                        AdConfig.getInstance(this).showBannerType2(Pita_qwsdr.this, findViewById(R.id.banner_container), AdConfig.bannerId);
                    } catch (Exception ignored) {
                    }
                } else if (AdConfig.bannerType.equals("10")) {
                    try {
                        AdConfig.getInstance(this).showBannerType10(Pita_qwsdr.this, findViewById(R.id.banner_container), AdConfig.bannerId);
                    } catch (Exception ignored) {
                    }
                } else if (AdConfig.bannerType.equals("12")) {
                    try {
                        AdConfig.getInstance(this).showBannerType12(Pita_qwsdr.this, findViewById(R.id.banner_container), AdConfig.bannerId);
                    } catch (Exception ignored) {
                    }
                }

            }

            // The nativead wrapper becomes visible before nativeType is checked, so an unmatched
            // type shows an empty native area.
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


        // Panel visibility uses only qurecaVisible and adsOn, independent of screenAdsOn and the
        // network flags.
        LinearLayout qurecaAd1 = findViewById(R.id.qureca_ad1);
        if (AdConfig.qurecaVisible == 1 && AdConfig.adsOn == 1) {
            qurecaAd1.setVisibility(View.VISIBLE);
        } else {
            qurecaAd1.setVisibility(View.GONE);
        }

        // Same condition as the first panel; keep both in step when changing it.
        LinearLayout qurecaAd2 = findViewById(R.id.qureca_ad2);
        if (AdConfig.qurecaVisible == 1 && AdConfig.adsOn == 1) {
            qurecaAd2.setVisibility(View.VISIBLE);
        } else {
            qurecaAd2.setVisibility(View.GONE);
        }



        // The listener is set in code rather than through a layout handler, so btnDone must exist
        // in beta_awert or findViewById returns null and this call throws.
        findViewById(R.id.btnDone).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                // If ads are off or no network flag is 1, the else branches start Pita_sndmn
                // immediately.
                if (AdConfig.screenAdsOn.equals("1") && AdConfig.adsOn == 1) {

                    if (AdConfig.firstNetworkOn == 1 || AdConfig.secondNetworkOn == 1) {

                        if (AdConfig.nextInterstitialType.equals("0")) {
                            // Pita_qwsdr.this is passed instead of this because inside the
                            // anonymous OnClickListener, this refers to the listener, not the
                            // activity.
                            AdConfig.getInstance(Pita_qwsdr.this).showInterstitialType0(
                                    Pita_qwsdr.this,
                                    new AdConfig.AdCallback() {

                                        @Override
                                        public void onAdClosed() {
                                            // Pita_sndmn opens only when AdConfig invokes
                                            // onAdClosed, so types "0" and "2" depend on that
                                            // callback for navigation.
                                            nextIntent = new Intent(Pita_qwsdr.this, Pita_sndmn.class);
                                            startActivity(nextIntent);
                                        }
                                    },
                                    AdConfig.interstitialId
                            );


                        } else if (AdConfig.nextInterstitialType.equals("2")) {
                            AdConfig.getInstance(Pita_qwsdr.this).showInterstitialType2(
                                    Pita_qwsdr.this,
                                    new AdConfig.AdCallback() {

                                        @Override
                                        public void onAdClosed() {
                                            nextIntent = new Intent(Pita_qwsdr.this, Pita_sndmn.class);
                                            startActivity(nextIntent);
                                        }
                                    }, AdConfig.interstitialId
                            );


                        } else if (AdConfig.nextInterstitialType.equals("3")) {
                            // Type "3" opens the next screen first, then shows the ad
                            nextIntent = new Intent(Pita_qwsdr.this, Pita_sndmn.class);
                            // Type "3" starts the next screen first; the empty callback below has
                            // nothing left to do.
                            startActivity(nextIntent);
                            AdConfig.getInstance(Pita_qwsdr.this).showInterstitialType3(
                                    Pita_qwsdr.this,
                                    new AdConfig.AdCallback() {

                                        @Override
                                        public void onAdClosed() {

                                        }
                                    }, AdConfig.interstitialId
                            );
                        } else {
                            // An unrecognised nextInterstitialType, for example "1", navigates
                            // without an ad.
                            nextIntent = new Intent(Pita_qwsdr.this, Pita_sndmn.class);
                            startActivity(nextIntent);


                        }

                    } else {
                        nextIntent = new Intent(Pita_qwsdr.this, Pita_sndmn.class);
                        startActivity(nextIntent);


                    }

                } else {
                    nextIntent = new Intent(Pita_qwsdr.this, Pita_sndmn.class);
                    startActivity(nextIntent);

                }
            }
        });

    }


    /**
     * super.onBackPressed is not called and finish is not called, so this activity stays in the
     * stack while Pita_kliuo is started on top.
     */
    @Override
    public void onBackPressed() {


        Intent nextscreen;
        // All of backAdsOn, adsOn and screenAdsOn must be on, plus one network flag; the variant
        // is read from backInterstitialType.
        if (AdConfig.backAdsOn.equals("1") && AdConfig.adsOn == 1) {

            if (AdConfig.screenAdsOn.equals("1")) {

                if (AdConfig.firstNetworkOn == 1 || AdConfig.secondNetworkOn == 1) {

                    if (AdConfig.backInterstitialType.equals("0")) {
                        AdConfig.getInstance(this).showInterstitialType0(
                                Pita_qwsdr.this,
                                new AdConfig.AdCallback() {

                                    @Override
                                    public void onAdClosed() {
                                        // For types "0" and "2" the back target opens only inside
                                        // onAdClosed.
                                        Intent nextscreen = new Intent(Pita_qwsdr.this, Pita_kliuo.class);
                                        startActivity(nextscreen);
                                    }
                                },
                                AdConfig.interstitialId
                        );


                    } else if (AdConfig.backInterstitialType.equals("2")) {
                        AdConfig.getInstance(this).showInterstitialType2(
                                Pita_qwsdr.this,
                                new AdConfig.AdCallback() {

                                    @Override
                                    public void onAdClosed() {
                                        Intent nextscreen = new Intent(Pita_qwsdr.this, Pita_kliuo.class);
                                        startActivity(nextscreen);
                                    }
                                }, AdConfig.interstitialId
                        );


                    } else if (AdConfig.backInterstitialType.equals("3")) {
                        // Navigation happens before the ad request, matching the forward type "3"
                        // order.
                        nextscreen = new Intent(Pita_qwsdr.this, Pita_kliuo.class);
                        startActivity(nextscreen);
                        AdConfig.getInstance(this).showInterstitialType3(
                                Pita_qwsdr.this,
                                new AdConfig.AdCallback() {

                                    @Override
                                    public void onAdClosed() {

                                    }
                                }, AdConfig.interstitialId );
                    } else {
                        // Any other backInterstitialType falls through to a direct start of
                        // Pita_kliuo.
                        nextscreen = new Intent(Pita_qwsdr.this, Pita_kliuo.class);
                        startActivity(nextscreen);


                    }

                } else {
                    nextscreen = new Intent(Pita_qwsdr.this, Pita_kliuo.class);
                    startActivity(nextscreen);


                }

            } else {
                nextscreen = new Intent(Pita_qwsdr.this, Pita_kliuo.class);
                startActivity(nextscreen);

            }
        } else {
            nextscreen = new Intent(Pita_qwsdr.this, Pita_kliuo.class);
            startActivity(nextscreen);

        }

    }


    /**
     * A tap is ignored unless qurecaClickable is 1; the view argument is not read, and qurecaLink
     * is passed to Pita_splash.SplashAdHelper.openLink.
     */
    public void qureca(View view) {
        if (AdConfig.qurecaClickable == 1) {
            Pita_splash.SplashAdHelper.openLink(this, AdConfig.qurecaLink);
        }

    }
}
