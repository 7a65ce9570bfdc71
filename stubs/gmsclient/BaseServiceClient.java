// Stand-in for Play services' BaseGmsClient: binds to a Play services service by its start action
// and gives the interface it made from the bound binder.
package gmsclient;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import apicall.ConnectedListener;
import apicall.ConnectionFailedListener;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Feature;

import gmsapi.ServiceApi;

public abstract class BaseServiceClient implements ServiceApi.Client {
    private static final String GMS_PACKAGE = "com.google.android.gms";

    private final Context context;
    private final Handler handler;
    private final ConnectedListener connectedListener;
    private final ConnectionFailedListener connectionFailedListener;
    private IInterface service;

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            if (binder == null) {
                fail();
                return;
            }
            service = createServiceInterface(binder);
            connectedListener.onConnected();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            service = null;
        }
    };

    protected BaseServiceClient(Context context, Looper looper, ConnectedListener connectedListener, ConnectionFailedListener connectionFailedListener) {
        this.context = context;
        this.handler = new Handler(looper);
        this.connectedListener = connectedListener;
        this.connectionFailedListener = connectionFailedListener;
    }

    public abstract Feature[] getRequiredFeatures();

    public abstract String getServiceDescriptor();

    public abstract IInterface createServiceInterface(IBinder iBinder);

    public abstract int getMinApkVersion();

    public abstract String getStartServiceAction();

    public abstract boolean isDynamicService();

    public abstract Bundle buildExtras();

    @Override
    public final void connect() {
        // Binds straight to the start action in the Play services package; unlike BaseGmsClient,
        // it makes no use of the subclass's minimum APK version or required features.
        Intent intent = new Intent(getStartServiceAction()).setPackage(GMS_PACKAGE);
        if (!context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
            handler.post(this::fail);
        }
    }

    @Override
    public final boolean isConnected() {
        return service != null;
    }

    public final IInterface getService() {
        return service;
    }

    private void fail() {
        context.unbindService(connection);
        // Always reports API_UNAVAILABLE, whatever the cause of the failure.
        connectionFailedListener.onConnectionFailed(new ConnectionResult(ConnectionResult.API_UNAVAILABLE));
    }
}
