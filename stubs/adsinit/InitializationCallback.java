// Stand-in for the ad SDK's initialisation internals (not rebuilt): marks the SDK ready and
// calls the listeners that wait for it.
package adsinit;

import java.util.ArrayList;

public class InitializationCallback {
    private final MobileAdsCore mobileAds;

    public InitializationCallback(MobileAdsCore mobileAds) {
        this.mobileAds = mobileAds;
    }

    public void onInitialized() {
        ArrayList<InitializationListener> listeners;
        synchronized (mobileAds.lock) {
            mobileAds.initializing = false;
            mobileAds.initialized = true;
            listeners = new ArrayList<>(mobileAds.listeners);
            mobileAds.listeners.clear();
        }
        for (InitializationListener listener : listeners) {
            listener.onInitializationComplete(mobileAds.getInitializationStatus());
        }
    }
}
