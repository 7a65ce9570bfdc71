/*
 * Shows a menu screen from layout bala_gdhsd whose ad slots and navigation are all steered by
 * static fields read from AdConfig. onCreate first sends the user to the system write-settings
 * page when the app cannot modify system settings, and requests the permissions array if any one
 * of eleven checks fails. It then fills the banner and native containers, sets the two qureca_ad
 * layouts and wires btn1 and btn2. Each navigation path, back included, walks the same gate:
 * adsFlag "1" with adStatus 1, then either network flag equal to 1, then a type string that
 * chooses which interstitial call wraps the startActivity. Any other combination skips the ad and
 * starts the target screen directly.
 */
package com.dradalor.meterasathi.Pita;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.dradalor.meterasathi.Mata.AdConfig;
import com.dradalor.meterasathi.R;

public class Pita_sndmn extends AppCompatActivity {

    /**
     * Passed whole to requestPermissions under request code 100. The eleven names match the eleven
     * checks in onCreate one to one, so a name added here without its own check is only requested
     * when some other check already fails.
     */
    public String[] permissions = new String[]{"android.permission.INTERNET",
            "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.RECEIVE_BOOT_COMPLETED", "android.permission.CALL_PHONE",
            "android.permission.READ_PHONE_STATE", "android.permission.MODIFY_AUDIO_SETTINGS",
            "android.permission.READ_CONTACTS",
            "android.permission.PROCESS_OUTGOING_CALLS",
            "android.permission.ACCESS_NETWORK_STATE",
            "android.permission.WRITE_CONTACTS"};

    @Override
    public void onBackPressed() {
        // Navigation with an ad needs all of backAdFlag "1", adStatus 1, adsFlag "1" and one
        // network flag of 1. For example, adStatus 0 drops straight to the outermost else.
        if(AdConfig.backAdFlag.equals("1") && AdConfig.adStatus==1){
            if(AdConfig.adsFlag.equals("1")){
                if(AdConfig.adNetworkFlag==1 || AdConfig.altAdNetworkFlag==1){
                    // For types "0" and "2" the start of Pita_aswer is handed to AdConfig as a
                    // callback, so whether and when it opens rests on that call. Type "3" starts
                    // Pita_aswer first and passes an empty callback, so the ad is requested after
                    // navigation has begun.
                    if(AdConfig.backInterstitialType.equals("0")){
                        AdConfig.getInstance(Pita_sndmn.this).showInterstitialType0(Pita_sndmn.this, () -> {
                            startActivity(new Intent(Pita_sndmn.this, Pita_aswer.class));
                        }, AdConfig.interstitialUnit);
                    } else if (AdConfig.backInterstitialType.equals("2")) {
                        AdConfig.getInstance(Pita_sndmn.this).showInterstitialType2(Pita_sndmn.this, () -> {
                            startActivity(new Intent(Pita_sndmn.this, Pita_aswer.class));
                        }, AdConfig.interstitialUnit);
                    } else if (AdConfig.backInterstitialType.equals("3")) {
                        startActivity(new Intent(Pita_sndmn.this, Pita_aswer.class));
                        AdConfig.getInstance(Pita_sndmn.this).showInterstitialType3(Pita_sndmn.this, () -> {
                        }, AdConfig.interstitialUnit);
                    } else {
                        // Any other backInterstitialType, such as "1", shows no ad and navigates
                        // at once.
                        startActivity(new Intent(Pita_sndmn.this, Pita_aswer.class));
                    }
                } else {
                    startActivity(new Intent(Pita_sndmn.this, Pita_aswer.class));
                }
            } else {
                startActivity(new Intent(Pita_sndmn.this, Pita_aswer.class));
            }
        } else {
            startActivity(new Intent(Pita_sndmn.this, Pita_aswer.class));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bala_gdhsd);

        // Settings.System.canWrite and runtime permission requests exist only from API 23 (M), so
        // older devices skip this whole block.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M) {
            if (!Settings.System.canWrite(this)) {
                // The settings page is started without waiting for a result, so the permission
                // request below can be raised at the same time. The package: URI points that page
                // at this app.
                Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                intent.setData(Uri.parse("package:" + getPackageName()));
                startActivity(intent);
            }

            // One missing grant out of the eleven is enough to request the whole array again. The
            // request does not block, so the rest of onCreate runs before the user answers.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.INTERNET) != PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(this, Manifest.permission.RECEIVE_BOOT_COMPLETED) != PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(this, Manifest.permission.MODIFY_AUDIO_SETTINGS) != PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(this, Manifest.permission.PROCESS_OUTGOING_CALLS) != PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_NETWORK_STATE) != PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(permissions, 100);
            }
        }

        // Banner and native ads both need adsFlag "1", adStatus 1 and at least one network flag of
        // 1. The network check is repeated once for each ad kind.
        if(AdConfig.adsFlag.equals("1") && AdConfig.adStatus==1){
            // bannerType picks one of four show calls, each aimed at banner_container with
            // bannerUnit. An unmatched type such as "1" makes no call and leaves the container as
            // the layout defines it.
            if(AdConfig.adNetworkFlag==1 || AdConfig.altAdNetworkFlag==1){
                // ad loading failures are ignored
                if(AdConfig.bannerType.equals("0")){
                    try {
                        AdConfig.getInstance(Pita_sndmn.this).showBannerType0(Pita_sndmn.this, findViewById(R.id.banner_container), AdConfig.bannerUnit);
                    }catch (Exception e){
                    }
                } else if (AdConfig.bannerType.equals("2")) {
                    try {
                        AdConfig.getInstance(Pita_sndmn.this).showBannerType2(Pita_sndmn.this, findViewById(R.id.banner_container), AdConfig.bannerUnit);
                    }catch (Exception e){
                    }
                } else if (AdConfig.bannerType.equals("10")) {
                    try {
                        AdConfig.getInstance(Pita_sndmn.this).showBannerType10(Pita_sndmn.this, findViewById(R.id.banner_container), AdConfig.bannerUnit);
                    }catch (Exception e){
                    }
                } else if (AdConfig.bannerType.equals("12")) {
                    try {
                        AdConfig.getInstance(Pita_sndmn.this).showBannerType12(Pita_sndmn.this, findViewById(R.id.banner_container), AdConfig.bannerUnit);
                    }catch (Exception e){
                    }
                }
            }
            // nativead is made visible before nativeType is checked, so a type other than "0" or
            // "2" leaves it shown with no show call made. Exceptions from either call are
            // swallowed, as they are for banners.
            if(AdConfig.adNetworkFlag==1 || AdConfig.altAdNetworkFlag==1){
                (findViewById(R.id.nativead)).setVisibility(View.VISIBLE);
                if(AdConfig.nativeType.equals("0")){
                    try {
                        AdConfig.getInstance(Pita_sndmn.this).showNativeType0(Pita_sndmn.this, findViewById(R.id.native_container), AdConfig.nativeUnit);
                    }catch (Exception e){
                    }
                } else if (AdConfig.nativeType.equals("2")) {
                    try {
                        AdConfig.getInstance(Pita_sndmn.this).showNativeType2(Pita_sndmn.this, findViewById(R.id.native_container), AdConfig.nativeUnit);
                    }catch (Exception e){
                    }
                }
            }
        }

        // Both qureca_ad layouts follow the same rule, qurecaAdFlag 1 with adStatus 1, which does
        // not depend on adsFlag or the network flags. Visibility is set in both branches, so the
        // layout file's own value never decides it.
        LinearLayout adLayout1 = findViewById(R.id.qureca_ad1);
        if(AdConfig.qurecaAdFlag==1 && AdConfig.adStatus==1) {
            adLayout1.setVisibility(View.VISIBLE);
        }else {
            adLayout1.setVisibility(View.GONE);
        }

        LinearLayout adLayout2 = findViewById(R.id.qureca_ad2);
        if(AdConfig.qurecaAdFlag==1 && AdConfig.adStatus==1) {
            adLayout2.setVisibility(View.VISIBLE);
        }else {
            adLayout2.setVisibility(View.GONE);
        }

        ((RelativeLayout)findViewById(R.id.btn1)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same gate as the back handler, but driven by interstitialType and leading to
                // Pita_ikjuo. With type "3" the activity starts first and the ad call follows with
                // an empty callback.
                if(AdConfig.adsFlag.equals("1") && AdConfig.adStatus==1){
                    if(AdConfig.adNetworkFlag==1 || AdConfig.altAdNetworkFlag==1){
                        if(AdConfig.interstitialType.equals("0")){
                            AdConfig.getInstance(Pita_sndmn.this).showInterstitialType0(Pita_sndmn.this, () -> {
                                startActivity(new Intent(Pita_sndmn.this, Pita_ikjuo.class));
                            }, AdConfig.interstitialUnit);
                        } else if (AdConfig.interstitialType.equals("2")) {
                            AdConfig.getInstance(Pita_sndmn.this).showInterstitialType2(Pita_sndmn.this, () -> {
                                startActivity(new Intent(Pita_sndmn.this, Pita_ikjuo.class));
                            }, AdConfig.interstitialUnit);
                        } else if (AdConfig.interstitialType.equals("3")) {
                            startActivity(new Intent(Pita_sndmn.this, Pita_ikjuo.class));
                            AdConfig.getInstance(Pita_sndmn.this).showInterstitialType3(Pita_sndmn.this, () -> {
                            }, AdConfig.interstitialUnit);
                        } else {
                            startActivity(new Intent(Pita_sndmn.this, Pita_ikjuo.class));
                        }
                    } else {
                        startActivity(new Intent(Pita_sndmn.this, Pita_ikjuo.class));
                    }
                } else {
                    startActivity(new Intent(Pita_sndmn.this, Pita_ikjuo.class));
                }
            }
        });

        ((RelativeLayout)findViewById(R.id.btn2)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same gate as btn1, but the destination is chosen only when navigation
                // happens: alternateScreenFlag 1 opens Pita_qsert and any other value opens
                // Pita_aswty.
                if(AdConfig.adsFlag.equals("1") && AdConfig.adStatus==1){
                    if(AdConfig.adNetworkFlag==1 || AdConfig.altAdNetworkFlag==1){
                        if(AdConfig.interstitialType.equals("0")){
                            // In the callback cases, alternateScreenFlag is read when the callback
                            // runs, not when the button is pressed, so a change to it in between
                            // changes the destination.
                            AdConfig.getInstance(Pita_sndmn.this).showInterstitialType0(Pita_sndmn.this, () -> {
                                if(AdConfig.alternateScreenFlag==1){
                                    startActivity(new Intent(Pita_sndmn.this, Pita_qsert.class));
                                } else {
                                    startActivity(new Intent(Pita_sndmn.this, Pita_aswty.class));
                                }
                            }, AdConfig.interstitialUnit);
                        } else if (AdConfig.interstitialType.equals("2")) {
                            AdConfig.getInstance(Pita_sndmn.this).showInterstitialType2(Pita_sndmn.this, () -> {
                                if(AdConfig.alternateScreenFlag==1){
                                    startActivity(new Intent(Pita_sndmn.this, Pita_qsert.class));
                                } else {
                                    startActivity(new Intent(Pita_sndmn.this, Pita_aswty.class));
                                }
                            }, AdConfig.interstitialUnit);
                        } else if (AdConfig.interstitialType.equals("3")) {
                            if(AdConfig.alternateScreenFlag==1){
                                startActivity(new Intent(Pita_sndmn.this, Pita_qsert.class));
                            } else {
                                startActivity(new Intent(Pita_sndmn.this, Pita_aswty.class));
                            }
                            // Navigation has already been started above, so this ad call is made
                            // while the next screen is opening and its callback is left empty.
                            AdConfig.getInstance(Pita_sndmn.this).showInterstitialType3(Pita_sndmn.this, () -> {
                            }, AdConfig.interstitialUnit);
                        } else {
                            if(AdConfig.alternateScreenFlag==1){
                                startActivity(new Intent(Pita_sndmn.this, Pita_qsert.class));
                            } else {
                                startActivity(new Intent(Pita_sndmn.this, Pita_aswty.class));
                            }
                        }
                    } else {
                        if(AdConfig.alternateScreenFlag==1){
                            startActivity(new Intent(Pita_sndmn.this, Pita_qsert.class));
                        } else {
                            startActivity(new Intent(Pita_sndmn.this, Pita_aswty.class));
                        }
                    }
                } else {
                    if(AdConfig.alternateScreenFlag==1){
                        startActivity(new Intent(Pita_sndmn.this, Pita_qsert.class));
                    } else {
                        startActivity(new Intent(Pita_sndmn.this, Pita_aswty.class));
                    }
                }
            }
        });
    }

    /**
     * Has the public void (View) shape that a layout onClick attribute needs. The view argument is
     * not used.
     */
    public void qureca(View view) {
        // Clicks are gated by qurecaClickFlag, which is separate from the qurecaAdFlag that
        // controls whether the qureca_ad layouts are shown. When the flag is 1, qurecaTarget goes
        // to Pita_splash.SplashAdHelper.openLink with this activity as context; any other value
        // makes the click do nothing.
        if(AdConfig.qurecaClickFlag==1) {
            Pita_splash.SplashAdHelper.openLink(this, AdConfig.qurecaTarget);
        }
    }

}
