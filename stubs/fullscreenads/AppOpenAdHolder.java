// Stand-in for the ad SDK (an ad service, not rebuilt here): an app-open ad. A load for a
// non-empty unit id succeeds, for an empty one fails with a LoadError.
package fullscreenads;

import android.content.Context;

import ads.AdRequestConfig;

public class AppOpenAdHolder extends FullScreenAd {

    public static void load(Context context, final String unitId, AdRequestConfig request,
                            int orientation, final AppOpenLoadCallback callback) {
        deliver(unitId, new AppOpenAdHolder(), callback);
    }

    public abstract static class AppOpenLoadCallback extends LoadCallback {
    }
}
