// Stand-in for Play services' ConnectionCallbacks: told when the client's service is bound.
package apicall;

public interface ConnectedListener {
    void onConnected();
}
