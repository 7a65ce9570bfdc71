// Stand-in for Play services' Api: names an API and the builder of its client.
package gmsapi;

import android.content.Context;
import android.os.Looper;

import apicall.ConnectedListener;
import apicall.ConnectionFailedListener;

import gmsclient.ClientConfig;

public final class ServiceApi<O> {
    public final String name;
    public final ClientBuilder builder;

    /**
     * The client key is ignored and nothing is null-checked, unlike Play services' Api.
     */
    public ServiceApi(String name, ClientBuilder builder, ClientKey clientKey) {
        this.name = name;
        this.builder = builder;
    }

    public static final class ClientKey {
    }

    public abstract static class ClientBuilder {
        public abstract Client buildClient(Context context, Looper looper, ClientConfig clientConfig, Object obj, ConnectedListener connectedListener, ConnectionFailedListener connectionFailedListener);
    }

    public interface Client {
        void connect();

        boolean isConnected();
    }
}
