// Stand-in for the ad SDK's initialisation internals (not rebuilt): initialises the SDK on a
// background thread.
package adsinit;

import android.content.Context;

public class BackgroundInitializer implements Runnable {
    private final MobileAdsCore mobileAds;
    private final Context context;

    public BackgroundInitializer(MobileAdsCore mobileAds, Context context, InitializationListener listener) {
        this.mobileAds = mobileAds;
        this.context = context;
    }

    @Override
    public void run() {
        synchronized (mobileAds.settingManagerLock) {
            mobileAds.initialize(context);
        }
    }
}
