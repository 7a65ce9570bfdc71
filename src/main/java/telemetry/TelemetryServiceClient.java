/*
 * Connection object for the remote client telemetry service. It supplies what the base
 * ServiceClient needs to bind to the service: the required features, the interface descriptor, the
 * start action and a minimum APK version. createServiceInterface turns the bound IBinder into a
 * TelemetryServiceProxy that TelemetryDataSender writes through. buildExtras passes the options'
 * api name, when present, in the connection Bundle. The same descriptor string appears in
 * createServiceInterface and in TelemetryServiceProxy and must stay identical in both.
 */
package telemetry;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import apicall.ConnectedListener;
import apicall.ConnectionFailedListener;

import com.google.android.gms.common.Feature;

import gmsbase.TelemetryFeatures;

import gmsclient.ClientConfig;
import gmsclient.ServiceClient;
import gmsclient.TelemetryOptions;

import java.util.Objects;

public final class TelemetryServiceClient extends ServiceClient {
    public final TelemetryOptions options;

    public TelemetryServiceClient(Context context, Looper looper, ClientConfig clientConfig, TelemetryOptions telemetryOptions, ConnectedListener connectedListener, ConnectionFailedListener connectionFailedListener) {
        super(context, looper, 270, clientConfig, connectedListener, connectionFailedListener);
        this.options = telemetryOptions;
    }

    @Override
    public final Feature[] getRequiredFeatures() {
        return TelemetryFeatures.allFeatures;
    }

    @Override
    public final String getServiceDescriptor() {
        return "com.google.android.gms.common.internal.service.IClientTelemetryService";
    }

    @Override
    public final IInterface createServiceInterface(IBinder iBinder) {
        // A null binder yields no interface rather than a proxy wrapping null.
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
        // queryLocalInterface returns a local implementation when the service lives in the same
        // process. Otherwise the raw binder is wrapped in a new proxy.
        return queryLocalInterface instanceof TelemetryServiceProxy ? (TelemetryServiceProxy) queryLocalInterface : new TelemetryServiceProxy(iBinder);
    }

    @Override
    public final int getMinApkVersion() {
        return 203400000;
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.common.telemetry.service.START";
    }

    @Override
    public final boolean isDynamicService() {
        return true;
    }

    @Override
    public final Bundle buildExtras() {
        TelemetryOptions telemetryOptions = this.options;
        // Throws NullPointerException if the client was built without options.
        Objects.requireNonNull(telemetryOptions);
        Bundle bundle = new Bundle();
        String str = telemetryOptions.api;
        // The api entry is added only when set, so a null api leaves the Bundle empty.
        if (str != null) {
            bundle.putString("api", str);
        }
        return bundle;
    }
}
