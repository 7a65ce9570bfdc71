/*
 * An activity screen that inflates beta_evffd, fills its banner and native ad containers based on
 * static AdConfig values, and shows or hides two promo rows. Back press leads to Pita_sndmn, but
 * whether an interstitial is shown first, and whether navigation waits for it, depends on
 * backAdSwitch, adsEnabled, adsSwitch, the two network flags and backInterstitialType, checked in
 * that order each time back is pressed. The activity keeps no state of its own; every decision
 * reads AdConfig fields at the moment it runs. qureca opens AdConfig.qurecaLink through
 * Pita_splash.SplashAdHelper only while qurecaClickEnabled is 1.
 */
package com.dradalor.meterasathi.Pita;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.dradalor.meterasathi.Mata.AdConfig;
import com.dradalor.meterasathi.R;

public class Pita_ikjuo extends AppCompatActivity {

    @Override
    public void onBackPressed() {

        // equals is called on the field itself, so a null backAdSwitch throws
        // NullPointerException; any value other than "1" skips every ad and navigates at once.
        if (!AdConfig.backAdSwitch.equals("1")) {
            Intent intent = new Intent(Pita_ikjuo.this, Pita_sndmn.class);
            startActivity(intent);
        } else if (AdConfig.adsEnabled == 1) {
            if (AdConfig.adsSwitch.equals("1")) {
                // One network flag at 1 is enough; with both at 0 the ad step is skipped.
                if (AdConfig.firstNetworkFlag == 1 || AdConfig.secondNetworkFlag == 1) {

                    if (AdConfig.backInterstitialType.equals("0")) {
                        // For types "0" and "2" navigation happens only inside onAdClosed, so if
                        // the ad code never calls back, back press leaves the user on this screen.
                        AdConfig.getInstance(Pita_ikjuo.this).showInterstitialType0(Pita_ikjuo.this, new AdConfig.AdCallback() {
                            @Override
                            public void onAdClosed() {
                                Intent intent = new Intent(Pita_ikjuo.this, Pita_sndmn.class);
                                startActivity(intent);
                            }
                        }, AdConfig.interstitialId);
                    } else if (AdConfig.backInterstitialType.equals("2")) {
                        AdConfig.getInstance(Pita_ikjuo.this).showInterstitialType2(Pita_ikjuo.this, new AdConfig.AdCallback() {
                            @Override
                            public void onAdClosed() {
                                Intent intent = new Intent(Pita_ikjuo.this, Pita_sndmn.class);
                                startActivity(intent);
                            }
                        }, AdConfig.interstitialId);
                    } else if (AdConfig.backInterstitialType.equals("3")) {
                        // Type "3" starts Pita_sndmn before asking for the ad and passes an empty
                        // callback, so navigation does not depend on the ad's outcome.
                        Intent intent = new Intent(Pita_ikjuo.this, Pita_sndmn.class);
                        startActivity(intent);
                        AdConfig.getInstance(Pita_ikjuo.this).showInterstitialType3(Pita_ikjuo.this, new AdConfig.AdCallback() {
                            @Override
                            public void onAdClosed() {
                            }
                        }, AdConfig.interstitialId);
                    } else {
                        // Any other type, such as "1", navigates with no interstitial.
                        Intent intent = new Intent(Pita_ikjuo.this, Pita_sndmn.class);
                        startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(Pita_ikjuo.this, Pita_sndmn.class);
                    startActivity(intent);
                }
            } else {
                Intent intent = new Intent(Pita_ikjuo.this, Pita_sndmn.class);
                startActivity(intent);
            }
        } else {
            Intent intent = new Intent(Pita_ikjuo.this, Pita_sndmn.class);
            startActivity(intent);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.beta_evffd);

            // Banner and native ads load only when adsSwitch is "1" and adsEnabled is 1; a
            // bannerType other than "0", "2", "10" or "12" leaves banner_container untouched. Each
            // call sits in its own try so an ad exception cannot abort onCreate.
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

                // nativead is made visible before nativeType is checked, so a type other than "0"
                // or "2" leaves the section visible but empty.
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

            // Promo rows depend only on qurecaVisible and adsEnabled, not on adsSwitch or the
            // network flags; for example adsSwitch "0" with both values at 1 shows the rows while
            // no banner loads.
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

    }

    /**
     * With qurecaClickEnabled other than 1 the tap does nothing.
     */
    public void qureca(View view) {
        if (AdConfig.qurecaClickEnabled == 1) {
            Pita_splash.SplashAdHelper.openLink(Pita_ikjuo.this, AdConfig.qurecaLink);
        }
    }
}
