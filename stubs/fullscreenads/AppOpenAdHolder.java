// Stand-in for the ad SDK (an ad service, not rebuilt here): an app-open ad. A load for a
// non-empty unit id succeeds, for an empty one fails with a LoadError.
package fullscreenads;

import android.content.Context;

import ads.AdRequestConfig;
import aderrors.LoadError;

public class AppOpenAdHolder extends FullScreenAd {

    public static void load(Context context, final String unitId, AdRequestConfig request,
                            int orientation, final AppOpenLoadCallback callback) {
        post(new Runnable() {
            @Override
            public void run() {
                if (unitId == null || unitId.isEmpty()) {
                    callback.onFailure(new LoadError(3, "No ad unit id"));
                } else {
                    callback.onLoaded(new AppOpenAdHolder());
                }
            }
        });
    }

    public abstract static class AppOpenLoadCallback {
        public abstract void onLoaded(Object ad);

        public abstract void onFailure(LoadError error);
    }
}
