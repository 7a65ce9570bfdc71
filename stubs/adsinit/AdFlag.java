// Stand-in for the ad SDK's initialisation internals (not rebuilt): a feature flag. The two
// executor flags ask for initialisation on a background thread; both are off, so it runs on the
// calling thread.
package adsinit;

public class AdFlag {
    public static final AdFlag initOnFirstExecutor = new AdFlag(Boolean.FALSE);
    public static final AdFlag initOnSecondExecutor = new AdFlag(Boolean.FALSE);

    private final Object value;

    public AdFlag(Object value) {
        this.value = value;
    }

    public Object value() {
        return value;
    }
}
