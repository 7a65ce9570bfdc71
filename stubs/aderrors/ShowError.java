// Stand-in for the ad SDK (an ad service, not rebuilt here): why an ad failed to show.
package aderrors;

public class ShowError {
    public final int code;
    public final String message;

    public ShowError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
