/*
 * Factory that the shared ServiceApi uses to create the connection object for the telemetry
 * service.
 */
package telemetry;

import android.content.Context;
import android.os.Looper;

import apicall.ConnectedListener;
import apicall.ConnectionFailedListener;

import gmsapi.ServiceApi;

import gmsclient.ClientConfig;
import gmsclient.TelemetryOptions;

public final class TelemetryClientFactory extends ServiceApi.ClientBuilder {
    @Override
    public final ServiceApi.Client buildClient(Context context, Looper looper, ClientConfig clientConfig, Object obj, ConnectedListener connectedListener, ConnectionFailedListener connectionFailedListener) {
        // The options arrive untyped. The cast assumes the ServiceApi is typed with
        // TelemetryOptions, as TelemetryClient declares it, and a different type would throw
        // ClassCastException here.
        return new TelemetryServiceClient(context, looper, clientConfig, (TelemetryOptions) obj, connectedListener, connectionFailedListener);
    }
}
