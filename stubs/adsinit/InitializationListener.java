// Stand-in for the ad SDK's initialisation internals (not rebuilt): the listener told when the
// SDK has finished initialising.
package adsinit;

public interface InitializationListener {
    void onInitializationComplete(Object initializationStatus);
}
