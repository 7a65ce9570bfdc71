/*
 * Drives a single-choice screen. onCreate inflates the layout, places banner and native ads, shows
 * or hides two extra ad rows, then wires the two selectable rows and the next button. Every ad
 * decision reads static AdConfig fields when its handler runs, so a value changed after onCreate
 * only affects the back and next handlers, not views already set up. The back key leads to
 * Pita_aswer and the next button to Pita_bnghi, either directly or around an interstitial whose
 * display style is picked by a type string. No handler here calls finish().
 */
package com.dradalor.meterasathi.Pita;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.dradalor.meterasathi.Mata.AdConfig;
import com.dradalor.meterasathi.R;

/**
 * Screen with two mutually exclusive choices (male and female rows) and a next button; ad
 * visibility and interstitial behaviour are read from static AdConfig fields at the moment each
 * handler runs.
 */
public class Pita_rteyu extends AppCompatActivity {

    /**
     * Assigned in onCreate after setContentView and read by the click listeners, so they are null
     * until onCreate has run.
     */
    public RelativeLayout maleLayout, femaleLayout;
    public ImageView maleSelectIcon, femaleSelectIcon;
    public LinearLayout nextButton;
    /**
     * Rebuilt on every next-button navigation; it holds only the most recent Intent and is not
     * read outside those handlers.
     */
    public Intent nextIntent;

    /**
     * Replaces the default back behaviour: super.onBackPressed() is never called, so back moves
     * forward to Pita_aswer instead of closing this screen. An interstitial is tried only when all
     * four gates pass: backAdStatus "1", adsEnabled 1, adsFlag "1", and primaryAdsEnabled or
     * secondaryAdsEnabled equal to 1. Failing any gate falls through to a direct start.
     */
    @Override
    public void onBackPressed() {

        if(AdConfig.backAdStatus.equals("1")){

            if(AdConfig.adsEnabled == 1){

                if (AdConfig.adsFlag.equals("1")) {
                    if (AdConfig.primaryAdsEnabled == 1 || AdConfig.secondaryAdsEnabled == 1) {
                        // For example, backInterstitialType "5" with every gate passing reaches
                        // the final else and starts Pita_aswer with no ad; only "0", "2" and "3"
                        // involve AdConfig.
                        if (AdConfig.backInterstitialType.equals("0")) {
                            // Types 0 and 2 navigate only from onAdClosed, so if the callback
                            // never fires back does nothing visible.
                            AdConfig.getInstance(this).showInterstitialType0(this, new AdConfig.AdCallback() {
                                @Override
                                public void onAdClosed() {
                                    // Pita_rteyu.this is required because a plain this inside the
                                    // anonymous callback would refer to the callback object, not
                                    // the activity.
                                    Intent i = new Intent(Pita_rteyu.this,Pita_aswer.class);
                                    startActivity(i);
                                }
                            }, AdConfig.interstitialId);
                        }else if (AdConfig.backInterstitialType.equals("2")){

                            AdConfig.getInstance(this).showInterstitialType2(this, new AdConfig.AdCallback() {
                                @Override
                                public void onAdClosed() {
                                    Intent i = new Intent(Pita_rteyu.this,Pita_aswer.class);
                                    startActivity(i);
                                }
                            }, AdConfig.interstitialId);

                        }else if (AdConfig.backInterstitialType.equals("3")){

                            // Type 3 navigates first and shows the ad afterwards
                            Intent i = new Intent(Pita_rteyu.this,Pita_aswer.class);
                            startActivity(i);
                            // The callback is left empty because navigation has already happened
                            // on the line above.
                            AdConfig.getInstance(this).showInterstitialType3(this, new AdConfig.AdCallback() {
                                @Override
                                public void onAdClosed() {

                                }
                            }, AdConfig.interstitialId);
                        }else{
                            Intent i = new Intent(Pita_rteyu.this,Pita_aswer.class);
                            startActivity(i);
                        }
                    } else {

                        Intent i = new Intent(Pita_rteyu.this,Pita_aswer.class);
                        startActivity(i);

                    }
                }else{

                    Intent i = new Intent(Pita_rteyu.this,Pita_aswer.class);
                    startActivity(i);
                }

            }else{

                Intent i = new Intent(Pita_rteyu.this,Pita_aswer.class);
                startActivity(i);

            }

        }else{

            Intent i = new Intent(Pita_rteyu.this,Pita_aswer.class);
            startActivity(i);

        }


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById below, otherwise every lookup returns
        // null.
        setContentView(R.layout.beta_ghtui);

        // Ad loading failures are ignored so the screen still works without ads
        if (AdConfig.adsFlag.equals("1")) {
            if (AdConfig.adsEnabled == 1) {

                if (AdConfig.primaryAdsEnabled == 1 || AdConfig.secondaryAdsEnabled == 1) {

                    // Only banner types "0", "2", "10" and "12" load anything; any other value
                    // leaves banner_container as the layout declares it.
                    if (AdConfig.bannerType.equals("0")) {
                        try {
                            AdConfig.getInstance(this)
                                    .showBannerType0(this, findViewById(R.id.banner_container), AdConfig.bannerId);
                        }catch (Exception e){

                        }
                    } else if (AdConfig.bannerType.equals("2")) {

                        try {
                            AdConfig.getInstance(this)
                                    .showBannerType2(this, findViewById(R.id.banner_container), AdConfig.bannerId);
                        }catch (Exception e){

                        }
                    } else if (AdConfig.bannerType.equals("10")) {
                        try {
                            AdConfig.getInstance(this)
                                    .showBannerType10(this, findViewById(R.id.banner_container), AdConfig.bannerId);
                        }catch (Exception e){

                        }
                    } else if (AdConfig.bannerType.equals("12")) {
                        try {
                            AdConfig.getInstance(this)
                                    .showBannerType12(this, findViewById(R.id.banner_container), AdConfig.bannerId);
                        }catch (Exception e){

                        }
                    }
                }
                // This is the same condition as the banner block, so the native row becomes
                // visible whenever either ad source is enabled, even when nativeType is neither
                // "0" nor "2" and nothing is loaded into native_container.
                if (AdConfig.primaryAdsEnabled == 1 || AdConfig.secondaryAdsEnabled == 1) {

                    LinearLayout nativeAd = findViewById(R.id.nativead);

                    nativeAd.setVisibility(View.VISIBLE);

                    if (AdConfig.nativeType.equals("0")) {
                        try {
                            AdConfig.getInstance(this)
                                    .showNativeType0(this, findViewById(R.id.native_container), AdConfig.nativeId);
                        }catch (Exception e){

                        }
                    }else if (AdConfig.nativeType.equals("2")) {
                        try {
                            AdConfig.getInstance(this)
                                    .showNativeType2(this, findViewById(R.id.native_container), AdConfig.nativeId);
                        }catch (Exception e){

                        }
                    }

                }
            }
        }

        // Unlike the blocks above, these two rows ignore adsFlag and the primary and secondary
        // switches. They show only when qurecaEnabled and adsEnabled are both 1; for example,
        // qurecaEnabled 1 with adsEnabled 0 hides them.
        LinearLayout qurecaAd1 = findViewById(R.id.qureca_ad1);

        if (AdConfig.qurecaEnabled == 1) {

            if (AdConfig.adsEnabled == 1) {

                qurecaAd1.setVisibility (View.VISIBLE);

            }else{
                qurecaAd1.setVisibility (View.GONE);
            }
        }else{
            qurecaAd1.setVisibility (View.GONE);
        }


        LinearLayout qurecaAd2 = findViewById(R.id.qureca_ad2);

        if (AdConfig.qurecaEnabled == 1) {

            if (AdConfig.adsEnabled == 1) {

                qurecaAd2.setVisibility (View.VISIBLE);

            }else{
                qurecaAd2.setVisibility (View.GONE);
            }
        }else{
            qurecaAd2.setVisibility (View.GONE);
        }

        maleLayout = findViewById(R.id.male);
        femaleLayout = findViewById(R.id.female);
        nextButton = findViewById(R.id.btnNext);
        maleSelectIcon = findViewById(R.id.maleSelect);
        femaleSelectIcon = findViewById(R.id.femaleSelect);

        // Each row shows its own check icon and hides the other one, so at most one icon is
        // visible after any click; until a click, both icons keep the visibility the layout gives
        // them.
        maleLayout.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View view) {
                // view.VISIBLE resolves to the static View.VISIBLE constant; the clicked view
                // instance plays no part.
                maleSelectIcon.setVisibility(view.VISIBLE);
                femaleSelectIcon.setVisibility(view.GONE);
            }
        });

        femaleLayout.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View view) {
                maleSelectIcon.setVisibility(view.GONE);
                femaleSelectIcon.setVisibility(view.VISIBLE);
            }
        });

        // The selection exists only as icon visibility. This handler reads neither icon and takes
        // the same path whichever row, if any, is chosen. Its gates mirror onBackPressed without
        // backAdStatus, and it uses interstitialType rather than backInterstitialType.
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(AdConfig.adsFlag.equals("1")){

                    if(AdConfig.adsEnabled == 1){

                        if (AdConfig.primaryAdsEnabled == 1 || AdConfig.secondaryAdsEnabled == 1) {
                            if (AdConfig.interstitialType.equals("0")) {
                                AdConfig.getInstance(Pita_rteyu.this).showInterstitialType0(Pita_rteyu.this, new AdConfig.AdCallback() {
                                    @Override
                                    public void onAdClosed() {

                                        nextIntent = new Intent(Pita_rteyu.this, Pita_bnghi.class);
                                        startActivity(nextIntent);
                                    }
                                }, AdConfig.interstitialId);
                            }else if (AdConfig.interstitialType.equals("2")){

                                AdConfig.getInstance(Pita_rteyu.this).showInterstitialType2(Pita_rteyu.this, new AdConfig.AdCallback() {
                                    @Override
                                    public void onAdClosed() {

                                        nextIntent = new Intent(Pita_rteyu.this, Pita_bnghi.class);
                                        startActivity(nextIntent);
                                    }
                                }, AdConfig.interstitialId);

                            }else if (AdConfig.interstitialType.equals("3")){

                                // Type 3 navigates first and shows the ad afterwards
                                nextIntent = new Intent(Pita_rteyu.this, Pita_bnghi.class);
                                startActivity(nextIntent);
                                AdConfig.getInstance(Pita_rteyu.this).showInterstitialType3(Pita_rteyu.this, new AdConfig.AdCallback() {
                                    @Override
                                    public void onAdClosed() {

                                    }
                                }, AdConfig.interstitialId);
                            }else{
                                // An interstitialType outside "0", "2" and "3" navigates at once
                                // without showing an ad.
                                nextIntent = new Intent(Pita_rteyu.this, Pita_bnghi.class);
                                startActivity(nextIntent);

                            }
                        } else {

                            nextIntent = new Intent(Pita_rteyu.this, Pita_bnghi.class);
                            startActivity(nextIntent);

                        }

                    }else{

                        nextIntent = new Intent(Pita_rteyu.this, Pita_bnghi.class);
                        startActivity(nextIntent);
                    }

                }else{

                    nextIntent = new Intent(Pita_rteyu.this, Pita_bnghi.class);

                    startActivity(nextIntent);

                }



            }
        });
    }

    /**
     * Has the public void (View) shape an android:onClick attribute requires. It does nothing
     * unless qurecaClickEnabled is 1, in which case it passes qurecaLink to
     * Pita_splash.SplashAdHelper.openLink. It does not check adsEnabled, so a row made visible
     * earlier can still be clicked regardless of the current ad switches.
     */
    public void qureca(View view) {

        if (AdConfig.qurecaClickEnabled == 1) {
            Pita_splash.SplashAdHelper.openLink(this, AdConfig.qurecaLink);
        }
    }
}
