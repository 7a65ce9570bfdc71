// Stand-in for the ad SDK's initialisation internals (not rebuilt): initialises the SDK on a
// background thread.
package o4;

import android.content.Context;

import m4.b_2;

public class n2_2 implements Runnable {
    private final q2_2 mobileAds;
    private final Context context;

    public n2_2(q2_2 mobileAds, Context context, b_2 listener) {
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
