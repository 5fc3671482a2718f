/*
 * Base for client-side proxies that call a remote binder. It keeps the binder and its interface
 * descriptor, builds request parcels stamped with that descriptor, and sends them without waiting
 * for a reply.
 */
package inappreview;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class AbstractInAppReviewService implements IInterface {
    private final IBinder binder;
    private final String descriptor;

    protected AbstractInAppReviewService(IBinder iBinder, String str) {
        this.binder = iBinder;
        this.descriptor = str;
    }

    protected final Parcel obtainParcelWithToken() {
        // The receiving side checks this token with enforceInterface before it reads any
        // arguments.
        Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken(this.descriptor);
        return obtain;
    }

    // Always sends transaction code 2 as a one-way call
    protected final void transactOneway(int i10, Parcel parcel) throws RemoteException {
        IBinder iBinder = this.binder;
        try {
            iBinder.transact(2, parcel, null, 1);
        } finally {
            // Recycled in finally, so the parcel returns to the pool even if transact throws;
            // callers must not touch it afterwards.
            parcel.recycle();
        }
    }

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }
}
