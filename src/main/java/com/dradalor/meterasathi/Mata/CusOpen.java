package com.dradalor.meterasathi.Mata;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dradalor.meterasathi.Pita.Pita_splash;
import com.dradalor.meterasathi.R;

import appui.ActionCallback;

public class CusOpen extends AppCompatActivity {
    public ImageView adIcon, logoImage;
    public ImageView mediaImage;
    public TextView callToActionText, appNameText, contextText, rateText, downloadText;
    public VideoView videoView;
    public LinearLayout continueLayout;

    public static ActionCallback closeListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.custom_open);

        videoView = findViewById(R.id.videoview);
        continueLayout = findViewById(R.id.ll_continue_app);
        logoImage = findViewById(R.id.iv_myapp_logo);
        mediaImage = findViewById(R.id.media_view);
        appNameText = findViewById(R.id.txt_appname);
        adIcon = findViewById(R.id.iv_ad_icon);
        rateText = findViewById(R.id.txt_rate);
        downloadText = findViewById(R.id.txt_download);
        contextText = findViewById(R.id.txt_context);
        callToActionText = findViewById(R.id.btn_call_to_action);

        Glide.with(this).load(AdConfig.openIconUrl).placeholder(R.drawable.q5).error(R.drawable.q5).diskCacheStrategy(DiskCacheStrategy.ALL).into(logoImage);
        Glide.with(this).load(AdConfig.openIconUrl).placeholder(R.drawable.q5).error(R.drawable.q5).diskCacheStrategy(DiskCacheStrategy.ALL).into(adIcon);
        if (AdConfig.openVideoMode == 1) {
            mediaImage.setVisibility(View.GONE);
            Uri uri = Uri.parse(AdConfig.openVideoUrl);
            videoView.setVideoURI(uri);
            videoView.start();
            videoView.setOnPreparedListener(mp -> mp.setLooping(true));
        } else {
            videoView.setVisibility(View.GONE);
            Glide.with(this).load(AdConfig.openMediaUrl).placeholder(R.drawable.q4).error(R.drawable.q4).diskCacheStrategy(DiskCacheStrategy.ALL).into(mediaImage);
        }
        callToActionText.setText(AdConfig.callToAction);
        appNameText.setText(AdConfig.openTitle);
        contextText.setText(AdConfig.openSubtitle);
        rateText.setText(AdConfig.ratingText);
        downloadText.setText(AdConfig.downloadCount);

        videoView.setOnClickListener(v -> Pita_splash.SplashAdHelper.openLink(CusOpen.this, AdConfig.adLink));
        mediaImage.setOnClickListener(v -> Pita_splash.SplashAdHelper.openLink(CusOpen.this, AdConfig.adLink));
        callToActionText.setOnClickListener(v -> Pita_splash.SplashAdHelper.openLink(CusOpen.this, AdConfig.adLink));

        continueLayout.setOnClickListener(v -> {
            finish();
            if (closeListener != null) {
                closeListener.onAction();
                closeListener = null;
            }
        });
    }

    @Override
    public void onBackPressed() {
    }

}
