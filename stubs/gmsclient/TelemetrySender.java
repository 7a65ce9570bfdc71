// Stand-in for Play services' TelemetryLoggingClient interface.
package gmsclient;

import com.google.android.gms.common.internal.TelemetryData;

import tasks.PendingTask;

public interface TelemetrySender {
    PendingTask<Void> sendTelemetry(TelemetryData telemetryData);
}
