// Stand-in for the ad SDK's initialisation internals (not rebuilt): the SDK singleton that
// MyApplication initialises. Initialising marks it ready and tells each waiting listener.
package o4;

import android.content.Context;
import android.os.RemoteException;

import java.util.ArrayList;

import ads.AdRequestConfig;
import m4.b_2;
import t5.ty;

public class q2_2 {
    private static q2_2 instance;

    public final Object a = new Object();
    public final ArrayList<b_2> b = new ArrayList<>();
    public boolean c;
    public boolean d;
    public final Object e = new Object();
    public SettingManager f;
    public AdRequestConfig g = new AdRequestConfig(new AdRequestConfig.AdRequestBuilder());

    public static synchronized q2_2 b() {
        if (instance == null) {
            instance = new q2_2();
        }
        return instance;
    }

    /** The status handed to the listeners. */
    public Object a() {
        return d ? "READY" : "NOT_READY";
    }

    /** Connects to the (stand-in) settings manager. */
    public void e(Context context) {
        if (f == null) {
            f = new SettingManager();
        }
    }

    /** Initialises on the calling thread. */
    public void d(Context context) {
        f.initialize();
    }

    /** Stand-in for the SDK's settings-manager service. */
    public static class SettingManager {
        private p2_2 listener;

        public void o2(p2_2 listener) throws RemoteException {
            this.listener = listener;
        }

        public void s1(ty adapterCreator) throws RemoteException {
        }

        void initialize() {
            if (listener != null) {
                listener.a();
            }
        }
    }
}
