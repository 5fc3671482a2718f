/*
 * Base for the manager's work items. run calls doWork and sends any Exception into an optional
 * TaskCompletionSource, so the failure shows up on the caller's Task instead of escaping onto the
 * handler thread.
 */
package inappreview;

public abstract class TaskCompletableRunnable implements Runnable {
    private final com.google.android.gms.tasks.TaskCompletionSource completionSource;

    TaskCompletableRunnable() {
        // With no source, run catches exceptions and then drops them.
        this.completionSource = null;
    }

    public TaskCompletableRunnable(com.google.android.gms.tasks.TaskCompletionSource taskCompletionSource) {
        this.completionSource = taskCompletionSource;
    }

    final com.google.android.gms.tasks.TaskCompletionSource getCompletionSource() {
        return this.completionSource;
    }

    public final void reportException(Exception exc) {
        com.google.android.gms.tasks.TaskCompletionSource taskCompletionSource = this.completionSource;
        if (taskCompletionSource != null) {
            // If the task has already completed, trySetException leaves it unchanged instead of
            // throwing.
            taskCompletionSource.trySetException(exc);
        }
    }

    protected abstract void doWork();

    @Override // java.lang.Runnable
    public final void run() {
        try {
            doWork();
        } catch (Exception e10) {
            reportException(e10);
        }
    }
}
