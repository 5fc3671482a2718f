/*
 * Handles loss of the bound service on the manager's handler. It notifies the manager and clears
 * the service reference and the bound flag, but leaves the connection count and the connection
 * object as they are.
 */
package inappreview;

final class ServiceDisconnectedTask extends TaskCompletableRunnable {
    final ServiceConnectionImpl connection;

    ServiceDisconnectedTask(ServiceConnectionImpl serviceConnectionImpl) {
        super();
        this.connection = serviceConnectionImpl;
    }

    @Override // inappreview.TaskCompletableRunnable
    public final void doWork() {
        InAppReviewManager.notifyServiceDisconnected(this.connection.manager);
        InAppReviewManager.setService(this.connection.manager, null);
        InAppReviewManager.setBound(this.connection.manager, false);
    }
}
