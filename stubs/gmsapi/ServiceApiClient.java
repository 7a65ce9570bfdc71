// Stand-in for Play services' GoogleApi: builds its API's client, connects it when a call comes
// and runs the calls once the service is bound, or fails them when it cannot be bound.
package gmsapi;

import android.content.Context;
import android.os.RemoteException;

import apicall.TaskCall;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

import gmsclient.ClientConfig;

import java.util.LinkedHashMap;
import java.util.Map;

import tasks.PendingTask;
import tasks.TaskSource;

public class ServiceApiClient<O> {
    private final ServiceApi<O> api;
    private final ServiceApi.Client client;
    private final Map<TaskSource<?>, TaskCall> pending = new LinkedHashMap<>();

    /**
     * The Settings argument is ignored here, unlike GoogleApi, which uses it.
     */
    public ServiceApiClient(Context context, ServiceApi<O> api, O options, Settings settings) {
        this.api = api;
        this.client = api.builder.buildClient(context, context.getMainLooper(), new ClientConfig(), options, this::runPending, this::failPending);
    }

    /**
     * The method number is ignored, and calls run on the calling thread instead of through
     * GoogleApi's manager thread.
     */
    protected final <TResult> PendingTask<TResult> runTask(int method, TaskCall call) {
        TaskSource<TResult> source = new TaskSource<>();
        if (client.isConnected()) {
            run(call, source);
        } else {
            pending.put(source, call);
            if (pending.size() == 1) {
                client.connect();
            }
        }
        return source.task;
    }

    private void runPending() {
        Map<TaskSource<?>, TaskCall> calls = new LinkedHashMap<>(pending);
        pending.clear();
        calls.forEach((source, call) -> run(call, source));
    }

    private void failPending(ConnectionResult result) {
        ApiException exception = new ApiException(new Status(result, api.name + " is not available"));
        pending.keySet().forEach(source -> source.task.setException(exception));
        pending.clear();
    }

    private void run(TaskCall call, TaskSource<?> source) {
        try {
            call.execute(client, source);
        } catch (RemoteException e) {
            source.task.setException(e);
        }
    }

    public static final class Settings {
        public static final Settings defaults = new Settings();
    }
}
