/*
 * Service call that writes one TelemetryData to the connected telemetry service over its binder
 * and then completes the pending task with a null result.
 */
package telemetry;

import android.os.Parcel;
import android.os.RemoteException;

import apicall.ServiceCall;

import com.google.android.gms.common.internal.TelemetryData;

import gmsbase.ParcelWriter;
import gmsbase.ServiceProxy;

import gmsclient.BaseServiceClient;

import tasks.TaskSource;

public final class TelemetryDataSender implements ServiceCall {
    public final TelemetryData telemetryData;

    public TelemetryDataSender(TelemetryData telemetryData) {
        this.telemetryData = telemetryData;
    }

    @Override
    public final void execute(Object client, Object resultSource) throws RemoteException {
        TelemetryData telemetryData = this.telemetryData;
        BaseServiceClient telemetryServiceClient = (TelemetryServiceClient) client;
        TaskSource taskSource = (TaskSource) resultSource;
        ServiceProxy serviceProxy = (TelemetryServiceProxy) telemetryServiceClient.getService();
        Parcel parcel = serviceProxy.newRequestParcel();
        ParcelWriter.writeParcelable(parcel, telemetryData);
        try {
            // Flag 1 is IBinder.FLAG_ONEWAY, so no reply parcel is needed and null is passed. A
            // RemoteException skips setResult and propagates to the caller.
            serviceProxy.remote.transact(1, parcel, null, 1);
        } finally {
            // The request parcel is recycled even when transact throws.
            parcel.recycle();
        }
        // Success here means only that the one-way call was handed off, not that the service
        // processed it.
        taskSource.task.setResult(null);
    }
}
