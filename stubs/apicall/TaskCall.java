// Stand-in for Play services' TaskApiCall and its Builder: a ServiceCall with the features it needs.
package apicall;

import android.os.RemoteException;

import com.google.android.gms.common.Feature;

public final class TaskCall {
    public final Feature[] features;
    public final boolean autoResolve;
    private final ServiceCall call;

    private TaskCall(Builder builder) {
        this.features = builder.features;
        this.autoResolve = builder.autoResolve;
        this.call = builder.call;
    }

    public final void execute(Object client, Object resultSource) throws RemoteException {
        call.execute(client, resultSource);
    }

    public static final class Builder {
        public Feature[] features;
        public boolean autoResolve = true;
        public ServiceCall call;

        public final TaskCall build() {
            // Unlike Play services, build here does not check that a call was set.
            return new TaskCall(this);
        }
    }
}
