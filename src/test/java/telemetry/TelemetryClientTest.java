/*
 * Checks that TelemetryClient.sendTelemetry binds the telemetry action in the
 * com.google.android.gms package and sends the data in one Binder transaction, completing its
 * PendingTask. It also checks that the task fails with an ApiException when no service is
 * available. The first test registers a Binder for that intent; it records each transaction code
 * and unparcels the payload. The main looper is idled before tasks are read, since binding
 * completes through it.
 */
package telemetry;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Binder;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.internal.MethodInvocation;
import com.google.android.gms.common.internal.TelemetryData;

import gmsclient.TelemetryOptions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tasks.PendingTask;

@RunWith(RobolectricTestRunner.class)
public class TelemetryClientTest {
    private static final String ACTION = "com.google.android.gms.common.telemetry.service.START";
    private static final String DESCRIPTOR = "com.google.android.gms.common.internal.service.IClientTelemetryService";

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void sendTelemetryTransactsDataToBoundService() {
        List<Integer> codes = new ArrayList<>();
        List<TelemetryData> received = new ArrayList<>();
        Binder service = new Binder() {
            {
                // A null owner makes queryLocalInterface return null, so the client writes a
                // Parcel through a proxy.
                attachInterface(null, DESCRIPTOR);
            }

            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                // The client must write the interface token first; enforceInterface reads it and
                // throws otherwise.
                data.enforceInterface(DESCRIPTOR);
                codes.add(code);
                // A leading 1 marks a non-null parcelable, followed by its fields.
                if (data.readInt() == 1) {
                    received.add(TelemetryData.CREATOR.createFromParcel(data));
                }
                return true;
            }
        };
        // Only an intent with this action and package binds to the binder.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent(ACTION).setPackage("com.google.android.gms"),
                new ComponentName("com.google.android.gms", "TelemetryService"), service);
        TelemetryData sent = new TelemetryData(7, Collections.singletonList(
                new MethodInvocation(11, 0, 0, 100L, 250L, "module", "entry", 270)));

        PendingTask<Void> task = new TelemetryClient(app, new TelemetryOptions("api")).sendTelemetry(sent);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(task.isSuccessful());
        // Exactly one transaction is expected, with code 1.
        assertEquals(Collections.singletonList(1), codes);
        assertEquals(1, received.size());
        assertEquals(sent.zaa(), received.get(0).zaa());
        // Comparing the marshalled bytes checks every written field, not only zaa().
        assertArrayEquals(marshall(sent), marshall(received.get(0)));
    }

    @Test
    public void sendTelemetryFailsWithoutService() {
        // Bound with no binder, then refused outright: both fail the task.
        PendingTask<Void> nullBinding = send();
        // nullBinding is sent before the action is declared unbindable; unbindable is sent after.
        shadowOf(app).declareActionUnbindable(ACTION);
        PendingTask<Void> unbindable = send();
        shadowOf(Looper.getMainLooper()).idle();

        for (PendingTask<Void> task : Arrays.asList(nullBinding, unbindable)) {
            assertTrue(task.isComplete());
            assertFalse(task.isSuccessful());
            assertTrue(task.getException() instanceof ApiException);
        }
    }

    private PendingTask<Void> send() {
        return new TelemetryClient(app, new TelemetryOptions(null)).sendTelemetry(new TelemetryData(1, null));
    }

    private static byte[] marshall(Parcelable parcelable) {
        // Marshalled bytes capture every field written; the parcel is recycled in finally even if
        // writing throws.
        Parcel parcel = Parcel.obtain();
        try {
            parcelable.writeToParcel(parcel, 0);
            return parcel.marshall();
        } finally {
            parcel.recycle();
        }
    }
}
