// Stand-in for the ad SDK's initialisation internals (not rebuilt): the mediation adapter creator.
package adsinit;

public class AdapterCreator {
}
