/*
 * Screen that loads a banner and a native ad through the AdConfig singleton when it is created,
 * shows or hides two tile panels, and sends taps on eight images to one click handler. Tapping an
 * image leads to Pita_bdfrt, and pressing back leads to Pita_aswty. Both exits choose a path from
 * a provider code. For "0" and "2" an interstitial is shown and the next screen starts in its
 * close callback. For "3" the next screen starts first and the ad follows. For any other code the
 * next screen starts at once. Every decision reads the static AdConfig fields as they stand when
 * the method runs.
 */
package com.dradalor.meterasathi.Pita;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.dradalor.meterasathi.Mata.AdConfig;
import com.dradalor.meterasathi.R;

/**
 * One onClick serves as the listener for all eight images, and it never reads the View passed in,
 * so every image leads to the same screen.
 */
public class Pita_ghuio extends AppCompatActivity implements View.OnClickListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.beta_ghuio);

        // Calling equals on adEnabled requires that field to be non-null before this screen is
        // created. If either check fails, neither ad slot is touched.
        if (AdConfig.adEnabled.equals("1") && AdConfig.adsOn == 1) {
            if (AdConfig.admobOn == 1 || AdConfig.metaOn == 1) {
                // Only the codes "0", "2", "10" and "12" pick a banner method. Any other value
                // leaves banner_container as the layout defines it.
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


            // This repeats the banner block's provider check. The nativead panel is made visible
            // whenever it passes, even when nativeProvider is neither "0" nor "2". In that case
            // the panel shows with no ad loaded into it. The findViewById call here is outside any
            // try, so the layout must contain nativead.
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

        // The two tile panels depend only on quTileOn and adsOn, not on adEnabled or the provider
        // flags. Both states are set explicitly, so the layout's default visibility never decides
        // the result.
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


        // All eight images must exist in beta_ghuio, because each result is dereferenced without a
        // null check.
        ImageView img1 = (ImageView) findViewById(R.id.img1);
        ImageView img2 = (ImageView) findViewById(R.id.img2);
        ImageView img3 = (ImageView) findViewById(R.id.img3);
        ImageView img4 = (ImageView) findViewById(R.id.img4);
        ImageView img5 = (ImageView) findViewById(R.id.img5);
        ImageView img6 = (ImageView) findViewById(R.id.img6);
        ImageView img7 = (ImageView) findViewById(R.id.img7);
        ImageView img8 = (ImageView) findViewById(R.id.img8);
        img1.setOnClickListener(this);
        img2.setOnClickListener(this);
        img3.setOnClickListener(this);
        img4.setOnClickListener(this);
        img5.setOnClickListener(this);
        img6.setOnClickListener(this);
        img7.setOnClickListener(this);
        img8.setOnClickListener(this);


    }

    @Override
    public void onBackPressed() {
        // The variable i stays null only on the branches that return early. Every other branch
        // assigns it before the final startActivity.
        Intent i = null;
        // Unlike onCreate, the back path checks backAdOn first, so ads can be turned off for back
        // presses alone. Example: backAdOn "1", adsOn 1, adEnabled "1", admobOn 1, backProvider
        // "2" shows a type-2 interstitial, and Pita_aswty opens only when onAdClosed fires. If
        // backProvider were "5", the same flags reach the else branch and Pita_aswty starts
        // immediately with no ad.
        if (AdConfig.backAdOn.equals("1") && AdConfig.adsOn == 1) {
            if (AdConfig.adEnabled.equals("1")) {
                if (AdConfig.admobOn == 1 || AdConfig.metaOn == 1) {
                    if (AdConfig.backProvider.equals("0")) {
                        // super.onBackPressed is never called, so back does not finish this
                        // activity. It only starts another screen on top.
                        AdConfig.getInstance(this).showInterstitialType0(this, new AdConfig.AdCallback() {
                            @Override
                            public void onAdClosed() {
                                Intent intent = new Intent(Pita_ghuio.this, Pita_aswty.class);
                                Pita_ghuio.this.startActivity(intent);
                            }
                        }, AdConfig.interstitialId);
                        // Returning here skips the final startActivity, which leaves navigation
                        // entirely to the close callback.
                        return;
                    } else if (AdConfig.backProvider.equals("2")) {
                        AdConfig.getInstance(this).showInterstitialType2(this, new AdConfig.AdCallback() {
                            @Override
                            public void onAdClosed() {
                                Intent intent = new Intent(Pita_ghuio.this, Pita_aswty.class);
                                Pita_ghuio.this.startActivity(intent);
                            }
                        }, AdConfig.interstitialId);
                        return;
                    } else if (AdConfig.backProvider.equals("3")) {
                        // For code "3" the next screen starts before the interstitial is
                        // requested, and the empty callback means navigation never waits on the
                        // ad.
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
        } else {
            i = new Intent(this, Pita_aswty.class);
        }
        startActivity(i);
    }

    @Override
    public void onClick(View v) {
        // Same flow as onBackPressed, but keyed on clickProvider with Pita_bdfrt as the
        // destination. There is no backAdOn check here.
        Intent i = null;
        if (AdConfig.adEnabled.equals("1") && AdConfig.adsOn == 1) {
            if (AdConfig.admobOn == 1 || AdConfig.metaOn == 1) {
                if (AdConfig.clickProvider.equals("0")) {
                    AdConfig.getInstance(this).showInterstitialType0(this, new AdConfig.AdCallback() {
                        @Override
                        public void onAdClosed() {
                            Intent intent = new Intent(Pita_ghuio.this, Pita_bdfrt.class);
                            Pita_ghuio.this.startActivity(intent);
                        }
                    }, AdConfig.interstitialId);
                    // Without this return, the method would fall through to startActivity with i
                    // still null.
                    return;
                } else if (AdConfig.clickProvider.equals("2")) {
                    AdConfig.getInstance(this).showInterstitialType2(this, new AdConfig.AdCallback() {
                        @Override
                        public void onAdClosed() {
                            Intent intent = new Intent(Pita_ghuio.this, Pita_bdfrt.class);
                            Pita_ghuio.this.startActivity(intent);
                        }
                    }, AdConfig.interstitialId);
                    return;
                } else if (AdConfig.clickProvider.equals("3")) {
                    i = new Intent(this, Pita_bdfrt.class);
                    startActivity(i);
                    AdConfig.getInstance(this).showInterstitialType3(this, new AdConfig.AdCallback() {
                        @Override
                        public void onAdClosed() {

                        }
                    }, AdConfig.interstitialId);
                    return;
                } else {
                    i = new Intent(this, Pita_bdfrt.class);
                }
            } else {
                i = new Intent(this, Pita_bdfrt.class);
            }
        } else {
            i = new Intent(this, Pita_bdfrt.class);
        }
        startActivity(i);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Does nothing unless quOn is 1. In that case it hands splashKey to
     * Pita_splash.SplashAdHelper.openLink with this activity as the context.
     */
    public void qureca(View view) {
        if (AdConfig.quOn == 1) {
            Pita_splash.SplashAdHelper.openLink(this, AdConfig.splashKey);
        }
    }

}
