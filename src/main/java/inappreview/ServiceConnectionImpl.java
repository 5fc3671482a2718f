/*
 * Receives the system's bind callbacks for the manager's service and posts each one as a task to
 * the manager's handler. Connection state therefore changes on that handler's thread rather than
 * inside the callback.
 */
package inappreview;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

final class ServiceConnectionImpl implements ServiceConnection {
    final InAppReviewManager manager;

    ServiceConnectionImpl(InAppReviewManager inAppReviewManager, ConstructorMarker markerObject) {
        this.manager = inAppReviewManager;
    }

    @Override // android.content.ServiceConnection
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        InAppReviewManager.getLogger(this.manager).log("ServiceConnectionImpl.onServiceConnected(%s)", componentName);
        this.manager.getHandler().post(new ServiceConnectedTask(this, iBinder));
    }

    @Override // android.content.ServiceConnection
    public final void onServiceDisconnected(ComponentName componentName) {
        InAppReviewManager.getLogger(this.manager).log("ServiceConnectionImpl.onServiceDisconnected(%s)", componentName);
        // Posting instead of acting at once orders this disconnect after any connect task already
        // queued on the same handler.
        this.manager.getHandler().post(new ServiceDisconnectedTask(this));
    }
}
