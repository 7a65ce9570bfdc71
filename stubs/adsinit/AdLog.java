// Stand-in for the ad SDK's initialisation internals (not rebuilt): the SDK's logger.
package adsinit;

import android.util.Log;

public class AdLog {
    public static void debug(String message) {
        Log.d("Ads", message);
    }

    public static void warn(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
