// Stand-in for Play services' GmsClient: a BaseServiceClient built with the API client's ClientConfig.
package gmsclient;

import android.content.Context;
import android.os.Looper;

import apicall.ConnectedListener;
import apicall.ConnectionFailedListener;

public abstract class ServiceClient extends BaseServiceClient {
    /**
     * serviceId and clientConfig are ignored here, unlike in GmsClient.
     */
    protected ServiceClient(Context context, Looper looper, int serviceId, ClientConfig clientConfig, ConnectedListener connectedListener, ConnectionFailedListener connectionFailedListener) {
        super(context, looper, connectedListener, connectionFailedListener);
    }
}
