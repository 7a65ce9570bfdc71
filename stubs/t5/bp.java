// Stand-in for the ad SDK's initialisation internals (not rebuilt): the SDK's flag definitions.
package t5;

import android.content.Context;

public class bp {
    public static final kq p8 = new kq(Boolean.TRUE);

    /** Loads the flags for this app; the stand-in's flags are fixed. */
    public static void c(Context context) {
    }
}
