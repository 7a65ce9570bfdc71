// Stand-in for the ad SDK's initialisation internals (not rebuilt): initialises the SDK on the
// second background executor, as n2_2 does on the first.
package o4;

import android.content.Context;

import m4.b_2;

public class o2 extends n2_2 {
    public o2(q2_2 mobileAds, Context context, b_2 listener, int mode) {
        super(mobileAds, context, listener);
    }
}
