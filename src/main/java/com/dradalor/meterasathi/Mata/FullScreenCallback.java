package com.dradalor.meterasathi.Mata;

import com.dradalor.meterasathi.Pita.Pita_splash;

import aderrors.ShowError;

public class FullScreenCallback extends adcallback.FullScreenCallback {
    public final AdConfig.InterstitialLoadCallback holder;

    public FullScreenCallback(AdConfig.InterstitialLoadCallback holder) {
        super();
        this.holder = holder;
    }

    @Override
    public void onError(ShowError adError) {
        AdConfig.loadingDialog.dismiss();
        holder.outer.onAdFinished();
    }

    @Override
    public void onShown() {
        holder.outer.currentAd = null;
    }

    @Override
    public void onDismiss() {
        AdConfig.loadingDialog.dismiss();
        holder.outer.reloadAd(holder.activity);
        holder.outer.onAdFinished();
        if (AdConfig.openLinkOnDismiss == 1) {
            Pita_splash.SplashAdHelper.openLink(holder.activity, AdConfig.adLink);
        }

    }

}
