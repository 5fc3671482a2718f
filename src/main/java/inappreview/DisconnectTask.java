/*
 * Releases one use of the manager's service connection under the manager's lock, and unbinds and
 * resets the connection state only when no users remain.
 */
package inappreview;

final class DisconnectTask extends TaskCompletableRunnable {
    final InAppReviewManager manager;

    DisconnectTask(InAppReviewManager inAppReviewManager) {
        super();
        this.manager = inAppReviewManager;
    }

    @Override // inappreview.TaskCompletableRunnable
    public final void doWork() {
        synchronized (InAppReviewManager.getLock(this.manager)) {
            // The short-circuit keeps the count from going negative. At 0 nothing is decremented.
            // At 1 the count drops to 0 and the service is unbound. At 2 it drops to 1 and the
            // connection stays open.
            if (InAppReviewManager.getConnectionCount(this.manager).get() <= 0 || InAppReviewManager.getConnectionCount(this.manager).decrementAndGet() <= 0) {
                InAppReviewManager inAppReviewManager = this.manager;
                if (InAppReviewManager.getConnection(inAppReviewManager) != null) {
                    InAppReviewManager.getLogger(inAppReviewManager).log("Unbind from service.");
                    InAppReviewManager inAppReviewManager2 = this.manager;
                    InAppReviewManager.getContext(inAppReviewManager2).unbindService(InAppReviewManager.getServiceConnection(inAppReviewManager2));
                    InAppReviewManager.setBound(this.manager, false);
                    InAppReviewManager.setService(this.manager, null);
                    InAppReviewManager.setConnection(this.manager, null);
                }
                // Runs once the count has reached zero, whether or not a connection existed.
                InAppReviewManager.cleanUp(this.manager);
            } else {
                InAppReviewManager.getLogger(this.manager).log("Leaving the connection open for other ongoing calls.");
            }
        }
    }
}
