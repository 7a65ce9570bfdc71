/*
 * Binder proxy for the client telemetry service, tied to the same interface descriptor that
 * TelemetryServiceClient queries.
 */
package telemetry;

import android.os.IBinder;

import gmsbase.ServiceProxy;

public final class TelemetryServiceProxy extends ServiceProxy {
    public TelemetryServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.common.internal.service.IClientTelemetryService");
    }
}
