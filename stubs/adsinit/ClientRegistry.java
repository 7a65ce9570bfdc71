// Stand-in for the ad SDK's initialisation internals (not rebuilt): the SDK's client registry,
// whose flag store gives each flag's value.
package adsinit;

public class ClientRegistry {
    public static final ClientRegistry instance = new ClientRegistry();

    public final FlagStore flags = new FlagStore();

    public static class FlagStore {
        public Object get(AdFlag flag) {
            return flag.value();
        }
    }
}
