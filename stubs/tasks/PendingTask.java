// Stand-in for Play services' Task (com.google.android.gms.tasks): the result of an API call, set once by its TaskSource.
package tasks;

public final class PendingTask<TResult> {
    private boolean complete;
    private TResult result;
    private Exception exception;

    /**
     * Setting twice overwrites here; Play services throws.
     */
    public final void setResult(TResult result) {
        this.result = result;
        this.complete = true;
    }

    public final void setException(Exception exception) {
        this.exception = exception;
        this.complete = true;
    }

    public final boolean isComplete() {
        return complete;
    }

    public final boolean isSuccessful() {
        return complete && exception == null;
    }

    /**
     * Incomplete gives null here; Play services throws.
     */
    public final TResult getResult() {
        if (exception != null) {
            throw new IllegalStateException("Task failed", exception);
        }
        return result;
    }

    public final Exception getException() {
        return exception;
    }
}
