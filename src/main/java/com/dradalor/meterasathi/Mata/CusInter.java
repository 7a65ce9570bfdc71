package com.dradalor.meterasathi.Mata;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dradalor.meterasathi.Pita.Pita_splash;
import com.dradalor.meterasathi.R;

import appui.ZoomOutAnimationListener;

import pl.droidsonroids.gif.GifImageView;

public class CusInter extends AppCompatActivity {
    public LinearLayout closeButton;
    public TextView callToActionText,titleText,socialContextText,querkaText,rateText,downloadText;
    public ImageView mediaImage;
    public VideoView videoView;
    public GifImageView iconGif;
    public String packageId;
    public static int layoutType = 0;

    public static AdConfig.AdCallback closeListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (layoutType == 2)
            setContentView(R.layout.custom_inter2);
        else if (layoutType == 1)
            setContentView(R.layout.custom_inter1);
        else
            setContentView(R.layout.custom_inter);

        videoView = findViewById(R.id.videoview);
        mediaImage = findViewById(R.id.native_ad_media);
        titleText = findViewById(R.id.native_ad_title);
        socialContextText = findViewById(R.id.native_ad_social_context);
        rateText = findViewById(R.id.txt_rate);
        callToActionText = findViewById(R.id.native_ad_call_to_action);
        downloadText = findViewById(R.id.txt_download);
        this.closeButton = findViewById(R.id.adPersonalCloseBtn);
        querkaText = findViewById(R.id.querkaText);
        iconGif = findViewById(R.id.native_ad_icon);
        callToActionText.setText(AdConfig.downloadCount);
        Glide.with(this).load(AdConfig.interIconUrl).placeholder(R.drawable.q5).error(R.drawable.q5).diskCacheStrategy(DiskCacheStrategy.ALL).into(iconGif);
        if (AdConfig.interVideoMode == 1) {
            mediaImage.setVisibility(View.GONE);
            Uri uri = Uri.parse(AdConfig.interVideoUrl);
            videoView.setVideoURI(uri);
            videoView.start();
            videoView.setOnPreparedListener(mp -> mp.setLooping(true));
        } else {
            videoView.setVisibility(View.GONE);
            Glide.with(this).load(AdConfig.interMediaUrl).placeholder(R.drawable.q3).error(R.drawable.q3).diskCacheStrategy(DiskCacheStrategy.ALL).into(mediaImage);
        }
        videoView.setOnClickListener(v -> Pita_splash.SplashAdHelper.openLink(CusInter.this, AdConfig.adLink));

        mediaImage.setOnClickListener(v -> Pita_splash.SplashAdHelper.openLink(CusInter.this, AdConfig.adLink));
        titleText.setText(AdConfig.interTitle);
        querkaText.setText(AdConfig.interSubtitle);
        socialContextText.setText(AdConfig.interSubtitle);
        rateText.setText(AdConfig.ratingText);
        downloadText.setText(AdConfig.downloadCount);
        callToActionText.setText(AdConfig.callToAction);
        packageId = AdConfig.adLink;
        if (layoutType == 2) {
            layoutType = 0;
            slideUpIn(findViewById(R.id.llcus3), 1000);
            new Handler().postDelayed(() -> {
                FadeIn(findViewById(R.id.llPersonalAd));
                FadeIn(findViewById(R.id.main));
                FadeIn(findViewById(R.id.aa));
                packageId = AdConfig.adLink;
                FadeIn(findViewById(R.id.adPersonalLlCloseInstallBtns));
            }, 1000);
        } else if (layoutType == 1) {
            layoutType++;

            View iconImage = findViewById(R.id.native_ad_icon);

            Animation anim = AnimationUtils.loadAnimation(CusInter.this, R.anim.zoom_in);
            anim.setFillAfter(true);
            anim.setAnimationListener(new ZoomOutAnimationListener(this, iconImage));

            float fromXD = 0;    // Start X
            float toXD = 0;      // End X
            float fromYD = 1.5f;
            float toYD = 0.0f;
            TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, fromXD, Animation.RELATIVE_TO_SELF, toXD, Animation.RELATIVE_TO_SELF, fromYD, Animation.RELATIVE_TO_SELF, toYD);
            translateAnimation.setDuration(1000);
            translateAnimation.setFillAfter(true);
            translateAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    iconImage.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    iconImage.startAnimation(anim);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            translateAnimation.setFillEnabled(true);

            iconImage.startAnimation(translateAnimation);
            slideUpIn(findViewById(R.id.cvTopAd), 1000);

            packageId = AdConfig.adLink;

            new Handler().postDelayed(() -> {
                FadeIn(findViewById(R.id.aa));
                FadeIn(findViewById(R.id.adPersonalLlCloseInstallBtnsCenter));
            }, 2200);
        } else {
            layoutType++;

            View iconImage = findViewById(R.id.native_ad_icon);

            float fromXD = 0;    // Start X
            float toXD = 0;      // End X
            float fromYD = -2.0f;
            float toYD = 0.0f;
            TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, fromXD, Animation.RELATIVE_TO_SELF, toXD, Animation.RELATIVE_TO_SELF, fromYD, Animation.RELATIVE_TO_SELF, toYD);
            translateAnimation.setDuration(1000);
            translateAnimation.setFillAfter(true);
            translateAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    iconImage.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            translateAnimation.setFillEnabled(true);

            iconImage.startAnimation(translateAnimation);

            new Handler().postDelayed(() -> {
                slideInDelayed(findViewById(R.id.native_ad_title), 600);
                slideInDelayed(findViewById(R.id.banner), 1000);
                slideInDelayed(findViewById(R.id.native_ad_social_context), 1200);
                packageId = AdConfig.adLink;
                slideInDelayed(findViewById(R.id.adPersonalLlCloseInstallBtns), 1600);
            }, 800);
        }
        findViewById(R.id.native_ad_call_to_action).setOnClickListener(v -> {
            String link = AdConfig.adLink;
            if (AdConfig.ctaClickEnabled == 1)
                if (link.startsWith("http")) {
                    Pita_splash.SplashAdHelper.openLink(CusInter.this, link);
                } else {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageId)).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                }
        });

        findViewById(R.id.ImgClose).setOnClickListener(v -> {
            String link = AdConfig.adLink;
            if (AdConfig.closeRedirect == 1) {
                AdConfig.closeClickCount++;
                if (AdConfig.closeClickCount == 1) {
                    Pita_splash.SplashAdHelper.openLink(CusInter.this, link);
                    return;
                }
                // Only the second click closes the ad
                if (AdConfig.closeClickCount != 2) {
                    return;
                }
            }
            closeAd();
        });
        this.closeButton.setOnClickListener(v -> closeAd());
    }

    public void slideInDelayed(View view, int duration) {
        float fromXD = 0;    // Start X
        float toXD = 0;      // End X
        float fromYD = 5F;
        float toYD = 0.0f;
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, fromXD, Animation.RELATIVE_TO_SELF, toXD, Animation.RELATIVE_TO_SELF, fromYD, Animation.RELATIVE_TO_SELF, toYD);
        translateAnimation.setDuration(duration);
        translateAnimation.setFillAfter(true);
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        translateAnimation.setFillEnabled(true);
        view.startAnimation(translateAnimation);
    }

    public void slideUpIn(View view, int duration) {
        float fromXD = 0;    // Start X
        float toXD = 0;      // End X
        float fromYD = 1.5F;
        float toYD = 0.0f;
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, fromXD, Animation.RELATIVE_TO_SELF, toXD, Animation.RELATIVE_TO_SELF, fromYD, Animation.RELATIVE_TO_SELF, toYD);
        translateAnimation.setDuration(duration);
        translateAnimation.setFillAfter(true);
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        translateAnimation.setFillEnabled(true);
        view.startAnimation(translateAnimation);
    }

    public void closeAd() {
        finish();
        if (closeListener != null) {
            closeListener.onAdClosed();
            closeListener = null;
        }
    }

    public void FadeIn(View view) {
        Animation fi = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        view.startAnimation(fi);
        fi.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    @Override
    public void onBackPressed() {
    }

}
