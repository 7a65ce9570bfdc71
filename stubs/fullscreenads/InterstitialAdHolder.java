// Stand-in for the ad SDK (an ad service, not rebuilt here): an interstitial ad. A load for a
// non-empty unit id succeeds, for an empty one fails with a LoadError.
package fullscreenads;

import android.content.Context;

import ads.AdRequestConfig;
import aderrors.LoadError;

public class InterstitialAdHolder extends FullScreenAd {

    public static void load(Context context, final String unitId, AdRequestConfig request,
                            final InterstitialLoadCallback callback) {
        post(() -> {
            if (unitId == null || unitId.isEmpty()) {
                callback.onFailure(new LoadError(3, "No ad unit id"));
            } else {
                callback.onLoaded(new InterstitialAdHolder());
            }
        });
    }

    public abstract static class InterstitialLoadCallback {
        public abstract void onLoaded(Object ad);

        public abstract void onFailure(LoadError error);
    }
}
