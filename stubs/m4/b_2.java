// Stand-in for the ad SDK's initialisation internals (not rebuilt): the listener told when the
// SDK has finished initialising.
package m4;

public interface b_2 {
    void a(Object initializationStatus);
}
