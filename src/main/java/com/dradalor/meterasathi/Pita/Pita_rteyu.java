package com.dradalor.meterasathi.Pita;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.dradalor.meterasathi.Mata.AdManager;
import com.dradalor.meterasathi.R;

/**
 * Screen with two mutually exclusive choices (male and female rows) and a next button; ad
 * visibility and interstitial behaviour are read from static AdManager fields at the moment each
 * handler runs.
 */
public class Pita_rteyu extends AppCompatActivity {

    public RelativeLayout maleLayout, femaleLayout;
    public ImageView maleSelectIcon, femaleSelectIcon;
    public LinearLayout nextButton;
    public Intent nextIntent;

    @Override
    public void onBackPressed() {

        // Each nested check must pass for an ad to show; any failing check falls through to plain
        // navigation, so back always leads to Pita_aswer.
        if(AdManager.backAdStatus.equals("1")){

            if(AdManager.adsEnabled == 1){

                if (AdManager.adsFlag.equals("1")) {
                    if (AdManager.primaryAdsEnabled == 1 || AdManager.secondaryAdsEnabled == 1) {
                        // Only "0", "2" and "3" pick an ad flow; any other value navigates without
                        // an ad.
                        if (AdManager.backInterstitialType.equals("0")) {
                            // Types 0 and 2 navigate only from onComplete, so if the callback
                            // never fires back does nothing visible.
                            AdManager.getInstance(this).showInterstitialType0(this, new AdManager.AdCallback() {
                                @Override
                                public void onComplete() {
                                    Intent i = new Intent(Pita_rteyu.this,Pita_aswer.class);
                                    startActivity(i);
                                }
                            }, AdManager.interstitialId);
                        }else if (AdManager.backInterstitialType.equals("2")){

                            AdManager.getInstance(this).showInterstitialType2(this, new AdManager.AdCallback() {
                                @Override
                                public void onComplete() {
                                    Intent i = new Intent(Pita_rteyu.this,Pita_aswer.class);
                                    startActivity(i);
                                }
                            }, AdManager.interstitialId);

                        }else if (AdManager.backInterstitialType.equals("3")){

                            // Type 3 navigates first and shows the ad afterwards
                            Intent i = new Intent(Pita_rteyu.this,Pita_aswer.class);
                            startActivity(i);
                            // The callback is empty because navigation already happened above.
                            AdManager.getInstance(this).showInterstitialType3(this, new AdManager.AdCallback() {
                                @Override
                                public void onComplete() {

                                }
                            }, AdManager.interstitialId);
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
        // The layout must contain banner_container, native_container, nativead, qureca_ad1,
        // qureca_ad2, male, female, btnNext, maleSelect and femaleSelect; findViewById returns
        // null for a missing id and the later calls would then throw.
        setContentView(R.layout.beta_ghtui);

        // Ad loading failures are ignored so the screen still works without ads
        if (AdManager.adsFlag.equals("1")) {
            if (AdManager.adsEnabled == 1) {

                if (AdManager.primaryAdsEnabled == 1 || AdManager.secondaryAdsEnabled == 1) {

                    // Banner types other than "0", "2", "10" and "12" leave the container empty.
                    if (AdManager.bannerType.equals("0")) {
                        try {
                            AdManager.getInstance(this)
                                    .showBannerType0(this, findViewById(R.id.banner_container), AdManager.bannerId);
                        }catch (Exception e){

                        }
                    } else if (AdManager.bannerType.equals("2")) {

                        try {
                            AdManager.getInstance(this)
                                    .showBannerType2(this, findViewById(R.id.banner_container), AdManager.bannerId);
                        }catch (Exception e){

                        }
                    } else if (AdManager.bannerType.equals("10")) {
                        try {
                            AdManager.getInstance(this)
                                    .showBannerType10(this, findViewById(R.id.banner_container), AdManager.bannerId);
                        }catch (Exception e){

                        }
                    } else if (AdManager.bannerType.equals("12")) {
                        try {
                            AdManager.getInstance(this)
                                    .showBannerType12(this, findViewById(R.id.banner_container), AdManager.bannerId);
                        }catch (Exception e){

                        }
                    }
                }
                // Same condition as the banner check, so the native area is shown only when ads
                // are active; it is never hidden here, so its layout default decides the other
                // case.
                if (AdManager.primaryAdsEnabled == 1 || AdManager.secondaryAdsEnabled == 1) {

                    LinearLayout rela = (LinearLayout) findViewById(R.id.nativead);

                    // Made visible before the type check, so an unmatched nativeType leaves a
                    // visible but empty area.
                    rela.setVisibility(View.VISIBLE);

                    if (AdManager.nativeType.equals("0")) {
                        try {
                            AdManager.getInstance(this)
                                    .showNativeType0(this, findViewById(R.id.native_container), AdManager.nativeId);
                        }catch (Exception e){

                        }
                    }else if (AdManager.nativeType.equals("2")) {
                        try {
                            AdManager.getInstance(this)
                                    .showNativeType2(this, findViewById(R.id.native_container), AdManager.nativeId);
                        }catch (Exception e){

                        }
                    }

                }
            }
        }

        LinearLayout relativeLayout1 = (LinearLayout) findViewById(R.id.qureca_ad1);

        // Both qureca areas need qurecaEnabled and adsEnabled to be 1; every other combination
        // hides them explicitly, whatever the layout default.
        if (AdManager.qurecaEnabled == 1) {

            if (AdManager.adsEnabled == 1) {

                relativeLayout1.setVisibility (View.VISIBLE);

            }else{
                relativeLayout1.setVisibility (View.GONE);
            }
        }else{
            relativeLayout1.setVisibility (View.GONE);
        }


        LinearLayout relativeLayout2 = (LinearLayout) findViewById(R.id.qureca_ad2);

        if (AdManager.qurecaEnabled == 1) {

            if (AdManager.adsEnabled == 1) {

                relativeLayout2.setVisibility (View.VISIBLE);

            }else{
                relativeLayout2.setVisibility (View.GONE);
            }
        }else{
            relativeLayout2.setVisibility (View.GONE);
        }

        maleLayout = findViewById(R.id.male);
        femaleLayout = findViewById(R.id.female);
        nextButton = findViewById(R.id.btnNext);
        maleSelectIcon = findViewById(R.id.maleSelect);
        femaleSelectIcon = findViewById(R.id.femaleSelect);

        // Selection is kept only as icon visibility; no field records the choice and the next
        // button proceeds even when neither option is picked.
        maleLayout.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View view) {
                // view.VISIBLE is the static View constant reached through the instance, which is
                // what the WrongConstant suppression covers.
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

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Unlike back, the next button has no backAdStatus check and uses interstitialType
                // rather than backInterstitialType.
                if(AdManager.adsFlag.equals("1")){

                    if(AdManager.adsEnabled == 1){

                        if (AdManager.primaryAdsEnabled == 1 || AdManager.secondaryAdsEnabled == 1) {
                            if (AdManager.interstitialType.equals("0")) {
                                AdManager.getInstance(Pita_rteyu.this).showInterstitialType0(Pita_rteyu.this, new AdManager.AdCallback() {
                                    @Override
                                    public void onComplete() {

                                        // nextIntent is rebuilt on every tap, so a stale intent
                                        // from an earlier tap is never reused.
                                        nextIntent = new Intent(Pita_rteyu.this, Pita_bnghi.class);
                                        startActivity(nextIntent);
                                    }
                                }, AdManager.interstitialId);
                            }else if (AdManager.interstitialType.equals("2")){

                                AdManager.getInstance(Pita_rteyu.this).showInterstitialType2(Pita_rteyu.this, new AdManager.AdCallback() {
                                    @Override
                                    public void onComplete() {

                                        nextIntent = new Intent(Pita_rteyu.this, Pita_bnghi.class);
                                        startActivity(nextIntent);
                                    }
                                }, AdManager.interstitialId);

                            }else if (AdManager.interstitialType.equals("3")){

                                // Type 3 navigates first and shows the ad afterwards
                                nextIntent = new Intent(Pita_rteyu.this, Pita_bnghi.class);
                                startActivity(nextIntent);
                                AdManager.getInstance(Pita_rteyu.this).showInterstitialType3(Pita_rteyu.this, new AdManager.AdCallback() {
                                    @Override
                                    public void onComplete() {

                                    }
                                }, AdManager.interstitialId);
                            }else{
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
     * Click handler for the qureca areas, bound by name from the layout, so renaming it breaks the
     * binding at runtime; it does nothing when qurecaClickEnabled is not 1.
     */
    public void qureca(View view) {

        if (AdManager.qurecaClickEnabled == 1) {
            Pita_splash.SplashAdHelper.openLink(this, AdManager.qurecaLink);
        }
    }
}
