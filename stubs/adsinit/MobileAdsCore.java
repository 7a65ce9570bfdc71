// Stand-in for the ad SDK's initialisation internals (not rebuilt): the SDK singleton that
// MyApplication initialises. Initialising marks it ready and tells each waiting listener.
package adsinit;

import android.content.Context;
import android.os.RemoteException;

import java.util.ArrayList;

import ads.AdRequestConfig;

public class MobileAdsCore {
    private static MobileAdsCore instance;

    public final Object lock = new Object();
    public final ArrayList<InitializationListener> listeners = new ArrayList<>();
    public boolean initializing;
    public boolean initialized;
    public final Object settingManagerLock = new Object();
    public SettingManager settingManager;
    public AdRequestConfig requestConfig = new AdRequestConfig(new AdRequestConfig.AdRequestBuilder());

    public static synchronized MobileAdsCore getInstance() {
        if (instance == null) {
            instance = new MobileAdsCore();
        }
        return instance;
    }

    /** The status handed to the listeners. */
    public Object getInitializationStatus() {
        return initialized ? "READY" : "NOT_READY";
    }

    /** Connects to the (stand-in) settings manager. */
    public void connectSettingManager(Context context) {
        if (settingManager == null) {
            settingManager = new SettingManager();
        }
    }

    /** Initialises on the calling thread. */
    public void initialize(Context context) {
        settingManager.initialize();
    }

    /** Stand-in for the SDK's settings-manager service. */
    public static class SettingManager {
        private InitializationCallback callback;

        public void setInitializationCallback(InitializationCallback callback) throws RemoteException {
            this.callback = callback;
        }

        public void setAdapterCreator(AdapterCreator adapterCreator) throws RemoteException {
        }

        void initialize() {
            if (callback != null) {
                callback.onInitialized();
            }
        }
    }
}
