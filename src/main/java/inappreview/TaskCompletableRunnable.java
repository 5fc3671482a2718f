package inappreview;

public abstract class TaskCompletableRunnable implements Runnable {
    private final Va.i_2 completionSource;

    TaskCompletableRunnable() {
        this.completionSource = null;
    }

    public TaskCompletableRunnable(Va.i_2 taskCompletionSource) {
        this.completionSource = taskCompletionSource;
    }

    final Va.i_2 getCompletionSource() {
        return this.completionSource;
    }

    /**
     * With no completion source, the exception is not passed anywhere.
     */
    public final void reportException(Exception exc) {
        Va.i_2 taskCompletionSource = this.completionSource;
        if (taskCompletionSource != null) {
            taskCompletionSource.d(exc);
        }
    }

    protected abstract void doWork();

    /**
     * Exceptions from doWork never escape run and go to reportException instead; Errors still
     * propagate.
     */
    @Override // java.lang.Runnable
    public final void run() {
        try {
            doWork();
        } catch (Exception e10) {
            reportException(e10);
        }
    }
}
