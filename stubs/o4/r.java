// Stand-in for the ad SDK's initialisation internals (not rebuilt): the SDK's client registry,
// whose flag store c gives each flag's value.
package o4;

import t5.kq;

public class r {
    public static final r d = new r();

    public final FlagStore c = new FlagStore();

    public static class FlagStore {
        public Object a(kq flag) {
            return flag.e();
        }
    }
}
