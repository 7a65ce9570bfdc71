// Stand-in for the ad SDK's initialisation internals (not rebuilt): the SDK's logger.
package t5;

import android.util.Log;

public class z60 {
    public static void b(String message) {
        Log.d("Ads", message);
    }

    public static void h(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
