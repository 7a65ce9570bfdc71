// Stand-in for the ad SDK's initialisation internals (not rebuilt): the SDK's background executors.
package t5;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class r60 {
    public static final Executor a = Executors.newSingleThreadExecutor();
    public static final Executor b = Executors.newSingleThreadExecutor();
}
