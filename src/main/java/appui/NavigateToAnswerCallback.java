/*
 * Full-screen callback created by AdLoadListener. Whether the ad is dismissed or fails to show, it
 * starts Pita_aswer and finishes the host activity. Being shown does nothing. It reaches the
 * activity through the listener that created it.
 */
package appui;

import adcallback.FullScreenCallback;

import aderrors.ShowError;

import android.content.Intent;

import com.dradalor.meterasathi.Pita.Pita_aswer;

public class NavigateToAnswerCallback extends FullScreenCallback {
    public final AdLoadListener host;

    public NavigateToAnswerCallback(AdLoadListener host) {
        this.host = host;
    }

    @Override
    public void onDismiss() {
            this.host.activity.startActivity(new Intent(this.host.activity, Pita_aswer.class));
            this.host.activity.finish();
            }

    @Override
    public void onError(ShowError error) {
            this.host.activity.startActivity(new Intent(this.host.activity, Pita_aswer.class));
            this.host.activity.finish();
            }

    @Override
    public void onShown() {
        }
}
