/*
 * Handles the result of loading an app-open ad for a BaseActivity. On success it stores the ad on
 * the activity and shows it. On failure it goes straight to the Pita_aswer screen and finishes the
 * current activity.
 */
package appui;

import aderrors.LoadError;

import android.content.Intent;

import com.dradalor.meterasathi.Mata.BaseActivity;
import com.dradalor.meterasathi.Pita.Pita_aswer;

import fullscreenads.AppOpenAdHolder;

public class AdLoadListener extends AppOpenAdHolder.AppOpenLoadCallback {
    public final BaseActivity activity;

    public AdLoadListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoaded(Object object) {
        this.activity.appOpenAd = (AppOpenAdHolder) object;
        // The callback is attached before show, so a dismissal or a show error also moves on to
        // Pita_aswer.
        this.activity.appOpenAd.setFullScreenCallback(new NavigateToAnswerCallback(this));
        this.activity.appOpenAd.show(this.activity);
    }

    @Override
    public void onFailure(LoadError loadError) {
        this.activity.startActivity(new Intent(this.activity, Pita_aswer.class));
        this.activity.finish();
    }
}
