// Stand-in for Play services' RemoteCall: the body of an API call, run with the connected client and a TaskSource.
package apicall;

import android.os.RemoteException;

public interface ServiceCall {
    void execute(Object client, Object resultSource) throws RemoteException;
}
