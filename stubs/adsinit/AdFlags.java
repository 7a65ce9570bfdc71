// Stand-in for the ad SDK's initialisation internals (not rebuilt): the SDK's flag definitions.
package adsinit;

import android.content.Context;

public class AdFlags {
    public static final AdFlag backgroundInitEnabled = new AdFlag(Boolean.TRUE);

    /** Loads the flags for this app; the stand-in's flags are fixed. */
    public static void load(Context context) {
    }
}
