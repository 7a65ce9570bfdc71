// Stand-in for the ad SDK (an ad service, not rebuilt here): an interstitial ad. A load for a
// non-empty unit id succeeds, for an empty one fails with a LoadError.
package fullscreenads;

import android.content.Context;

import ads.AdRequestConfig;

public class InterstitialAdHolder extends FullScreenAd {

    public static void load(Context context, final String unitId, AdRequestConfig request,
                            final InterstitialLoadCallback callback) {
        deliver(unitId, new InterstitialAdHolder(), callback);
    }

    public abstract static class InterstitialLoadCallback extends LoadCallback {
    }
}
