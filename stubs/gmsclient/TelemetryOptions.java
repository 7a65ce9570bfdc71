// Stand-in for Play services' TelemetryLoggingOptions: the API name the telemetry client reports under.
package gmsclient;

public final class TelemetryOptions {
    public final String api;

    public TelemetryOptions(String api) {
        this.api = api;
    }
}
