// Stand-in for the ad SDK's initialisation internals (not rebuilt): the mediation adapter creator.
package t5;

public class ty {
}
