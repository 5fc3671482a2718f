/*
 * Registers one more user of the manager's service connection under the manager's lock. It records
 * this attempt's completion source and queues the given task to run once the service is connected.
 * Any exception goes to the completion source passed to the superclass.
 */
package inappreview;

final class ConnectTask extends TaskCompletableRunnable {
    final com.google.android.gms.tasks.TaskCompletionSource completionSource2;
    final InAppReviewManager manager;
    final TaskCompletableRunnable postConnectTask;

    ConnectTask(InAppReviewManager inAppReviewManager, com.google.android.gms.tasks.TaskCompletionSource taskCompletionSource, com.google.android.gms.tasks.TaskCompletionSource taskCompletionSource2, TaskCompletableRunnable taskCompletableRunnable) {
        super(taskCompletionSource);
        this.completionSource2 = taskCompletionSource2;
        this.postConnectTask = taskCompletableRunnable;
        this.manager = inAppReviewManager;
    }

    @Override // inappreview.TaskCompletableRunnable
    public final void doWork() {
        synchronized (InAppReviewManager.getLock(this.manager)) {
            InAppReviewManager.setConnectCompletionSource(this.manager, this.completionSource2);
            // getAndIncrement returns the previous count, so the message is logged only when
            // another user was already counted.
            if (InAppReviewManager.getConnectionCount(this.manager).getAndIncrement() > 0) {
                InAppReviewManager.getLogger(this.manager).log("Already connected to the service.");
            }
            InAppReviewManager.addPostConnectTask(this.manager, this.postConnectTask);
        }
    }
}
