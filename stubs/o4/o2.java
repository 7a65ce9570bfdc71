// Stand-in for the ad SDK's initialisation internals (not rebuilt): initialises the SDK on the
// second background executor.
package o4;

import android.content.Context;

import m4.b_2;

public class o2 implements Runnable {
    private final q2_2 mobileAds;
    private final Context context;

    public o2(q2_2 mobileAds, Context context, b_2 listener, int mode) {
        this.mobileAds = mobileAds;
        this.context = context;
    }

    @Override
    public void run() {
        synchronized (mobileAds.e) {
            mobileAds.d(context);
        }
    }
}
