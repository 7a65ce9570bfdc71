// Stand-in for Play services' TaskCompletionSource: hands a service call the task it completes.
package tasks;

public final class TaskSource<TResult> {
    public final PendingTask<TResult> task = new PendingTask<>();
}
