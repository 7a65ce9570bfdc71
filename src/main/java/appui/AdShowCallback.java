/*
 * Full-screen callback that keeps AppOpenManager's static isAdShowing flag in step with the ad. It
 * sets the flag when the ad is shown. On dismiss it clears the flag, drops the spent ad and
 * requests a new one. Show errors change nothing.
 */
package appui;

import adcallback.FullScreenCallback;

import aderrors.ShowError;

import com.dradalor.meterasathi.Mata.AppOpenManager;

public class AdShowCallback extends FullScreenCallback {
    public final AppOpenManager appOpenManager;

    public AdShowCallback(AppOpenManager appOpenManager) {
        this.appOpenManager = appOpenManager;
    }

    @Override
    public void onDismiss() {
            // The old ad is cleared before loadAd runs, so the next load starts from an empty
            // slot.
            this.appOpenManager.appOpenAd = null;
            AppOpenManager.isAdShowing = false;
            this.appOpenManager.loadAd();
            }

    @Override
    public void onError(ShowError error) {
        }

    @Override
    public void onShown() {
            AppOpenManager.isAdShowing = true;
            }
}
