// Stand-in for Play services' telemetry feature constants.
package gmsbase;

import com.google.android.gms.common.Feature;

public final class TelemetryFeatures {
    public static final Feature telemetryFeature = new Feature("CLIENT_TELEMETRY", 1);
    public static final Feature[] allFeatures = {telemetryFeature};

    private TelemetryFeatures() {
    }
}
