// Stand-in for the ad SDK (an ad service, not rebuilt here): why an ad failed to load.
package aderrors;

public class LoadError {
    public final int code;
    public final String message;

    public LoadError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
