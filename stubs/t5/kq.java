// Stand-in for the ad SDK's initialisation internals (not rebuilt): a feature flag. a and b ask
// for initialisation on a background thread; both are off, so it runs on the calling thread.
package t5;

public class kq {
    public static final kq a = new kq(Boolean.FALSE);
    public static final kq b = new kq(Boolean.FALSE);

    private final Object value;

    public kq(Object value) {
        this.value = value;
    }

    public Object e() {
        return value;
    }
}
