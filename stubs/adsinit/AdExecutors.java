// Stand-in for the ad SDK's initialisation internals (not rebuilt): the SDK's background executors.
package adsinit;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class AdExecutors {
    public static final Executor first = Executors.newSingleThreadExecutor();
    public static final Executor second = Executors.newSingleThreadExecutor();
}
