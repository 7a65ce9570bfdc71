// Stand-in for the ad SDK (an ad service, not rebuilt here): a loaded full-screen ad. Showing it
// reports shown and then dismissed, as if the user closed the ad at once.
package fullscreenads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import adcallback.FullScreenCallback;
import aderrors.LoadError;
import aderrors.ShowError;

public abstract class FullScreenAd {
    private FullScreenCallback callback;

    public void setFullScreenCallback(FullScreenCallback callback) {
        this.callback = callback;
    }

    public void show(final Activity activity) {
        post(new Runnable() {
            @Override
            public void run() {
                if (callback == null) {
                    return;
                }
                if (activity == null || activity.isFinishing()) {
                    callback.onError(new ShowError(1, "No activity to show the ad in"));
                    return;
                }
                callback.onShown();
                callback.onDismiss();
            }
        });
    }

    protected static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /** Hands the ad to the callback for a non-empty unit id, a LoadError for an empty one. */
    protected static void deliver(final String unitId, final FullScreenAd ad, final LoadCallback callback) {
        post(() -> {
            if (unitId == null || unitId.isEmpty()) {
                callback.onFailure(new LoadError(3, "No ad unit id"));
            } else {
                callback.onLoaded(ad);
            }
        });
    }

    public abstract static class LoadCallback {
        public abstract void onLoaded(Object ad);

        public abstract void onFailure(LoadError error);
    }
}
