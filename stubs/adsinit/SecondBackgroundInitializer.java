// Stand-in for the ad SDK's initialisation internals (not rebuilt): initialises the SDK on the
// second background executor, as BackgroundInitializer does on the first.
package adsinit;

import android.content.Context;

public class SecondBackgroundInitializer extends BackgroundInitializer {
    public SecondBackgroundInitializer(MobileAdsCore mobileAds, Context context, InitializationListener listener, int mode) {
        super(mobileAds, context, listener);
    }
}
