// Stand-in for Play services' ClientSettings, which the API client hands to each client it builds.
package gmsclient;

public final class ClientConfig {
}
