/*
 * Client for the remote ClientTelemetry service. A shared ServiceApi, built once in the static
 * block with TelemetryClientFactory, tells the base class how to create the connected
 * TelemetryServiceClient. sendTelemetry wraps a TelemetryData in a TelemetryDataSender call and
 * hands it to runTask. Once the service is connected, that call writes the data over the binder
 * through TelemetryServiceProxy.
 */
package telemetry;

import android.content.Context;

import apicall.TaskCall;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.TelemetryData;

import gmsapi.ServiceApi;
import gmsapi.ServiceApiClient;

import gmsbase.TelemetryFeatures;

import gmsclient.TelemetryOptions;
import gmsclient.TelemetrySender;

import tasks.PendingTask;

public final class TelemetryClient extends ServiceApiClient<TelemetryOptions> implements TelemetrySender {
    public static final ServiceApi<TelemetryOptions> API;

    static {
        ServiceApi.ClientKey clientKey = new ServiceApi.ClientKey();
        // Built once per class load and shared by every TelemetryClient, so all instances use the
        // same client key and factory.
        API = new ServiceApi<>("ClientTelemetry.API", new TelemetryClientFactory(), clientKey);
    }

    public TelemetryClient(Context context, TelemetryOptions telemetryOptions) {
        super(context, API, telemetryOptions, ServiceApiClient.Settings.defaults);
    }

    public final PendingTask<Void> sendTelemetry(TelemetryData telemetryData) {
        TaskCall.Builder builder = new TaskCall.Builder();
        builder.features = new Feature[]{TelemetryFeatures.telemetryFeature};
        // The call declares the telemetry feature as required and turns off automatic resolution,
        // then runs TelemetryDataSender once the service is connected.
        builder.autoResolve = false;
        builder.call = new TelemetryDataSender(telemetryData);
        return runTask(2, builder.build());
    }
}
