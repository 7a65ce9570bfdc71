// Stand-in for Play services' OnConnectionFailedListener: told when the client's service cannot be bound.
package apicall;

import com.google.android.gms.common.ConnectionResult;

public interface ConnectionFailedListener {
    void onConnectionFailed(ConnectionResult result);
}
