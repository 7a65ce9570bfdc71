// Stand-in for the ad SDK's initialisation internals (not rebuilt): marks the SDK ready and
// calls the listeners that wait for it.
package o4;

import java.util.ArrayList;

import m4.b_2;

public class p2_2 {
    private final q2_2 mobileAds;

    public p2_2(q2_2 mobileAds) {
        this.mobileAds = mobileAds;
    }

    public void a() {
        ArrayList<b_2> listeners;
        synchronized (mobileAds.a) {
            mobileAds.c = false;
            mobileAds.d = true;
            listeners = new ArrayList<>(mobileAds.b);
            mobileAds.b.clear();
        }
        for (b_2 listener : listeners) {
            listener.a(mobileAds.a());
        }
    }
}
