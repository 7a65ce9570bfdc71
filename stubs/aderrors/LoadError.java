// Stand-in for the ad SDK (an ad service, not rebuilt here): why an ad failed to load.
package aderrors;

public class LoadError {
    private final int code;
    private final String message;

    public LoadError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
