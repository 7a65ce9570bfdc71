package com.dradalor.meterasathi.Mata;

import com.dradalor.meterasathi.Pita.Pita_splash;

import h1.f_2;

public class FullScreenCallback extends f_2 {
    public final AdConfig.InterstitialLoadCallback holder;

    public FullScreenCallback(AdConfig.InterstitialLoadCallback holder) {
        super();
        this.holder = holder;
    }

    @Override
    public void i(h4.a_2 adError) {

    }

    @Override
    public void j() {
        holder.outer.currentAd = null;
    }

    @Override
    public void h() {
        AdConfig.loadingDialog.dismiss();
        holder.outer.reloadAd(holder.activity);
        holder.outer.onAdFinished();
        if (AdConfig.openLinkOnDismiss == 1) {
            String packageId = AdConfig.adLink;
            Pita_splash.DismissLink.open(holder.activity, packageId);
        }

    }

}
