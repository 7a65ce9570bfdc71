package com.dradalor.meterasathi.Mata;

public class CloseListenerAdapter implements AdConfig.AdCallback {
    public final BaseActivity.AdHolder host;

    public CloseListenerAdapter(BaseActivity.AdHolder host) {
        this.host = host;
    }

    @Override
    public void onAdClosed() {
        this.host.callback.onAction();
        this.host.outer.finish();
    }
}
