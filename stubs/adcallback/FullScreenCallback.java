// Stand-in for the ad SDK (an ad service, not rebuilt here): events of a full-screen ad.
package adcallback;

import aderrors.ShowError;

public abstract class FullScreenCallback {
    public void onDismiss() {
    }

    public void onError(ShowError error) {
    }

    public void onShown() {
    }
}
