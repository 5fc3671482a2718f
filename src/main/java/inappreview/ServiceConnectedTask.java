/*
 * Runs on the manager's handler once the service binds. It stores the service interface and
 * notifies the manager. It then runs every queued post-connect task in order and empties the
 * queue.
 */
package inappreview;

import android.os.IBinder;

import java.util.Iterator;

final class ServiceConnectedTask extends TaskCompletableRunnable {
    final IBinder binder;
    final ServiceConnectionImpl connection;

    ServiceConnectedTask(ServiceConnectionImpl serviceConnectionImpl, IBinder iBinder) {
        super();
        this.binder = iBinder;
        this.connection = serviceConnectionImpl;
    }

    @Override // inappreview.TaskCompletableRunnable
    public final void doWork() {
        ServiceConnectionImpl serviceConnectionImpl = this.connection;
        InAppReviewManager.setService(serviceConnectionImpl.manager, InAppReviewServiceStub.asInterface(this.binder));
        InAppReviewManager.notifyServiceConnected(this.connection.manager);
        InAppReviewManager.setBound(this.connection.manager, false);
        Iterator it = InAppReviewManager.getPostConnectTasks(this.connection.manager).iterator();
        while (it.hasNext()) {
            ((Runnable) it.next()).run();
        }
        // The list is cleared only after the loop, so tasks queued before this connection are not
        // run again on a later connect.
        InAppReviewManager.getPostConnectTasks(this.connection.manager).clear();
    }
}
