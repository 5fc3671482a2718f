/*
 * Base for client-side Binder proxies: a subclass gets a request parcel already headed with the
 * interface descriptor, writes its arguments into it, then sends it with transactAndReadException.
 */
package remote;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class RemoteProxy implements IInterface {
    private final IBinder binder;
    private final String descriptor;

    protected RemoteProxy(IBinder binder2, String descriptor2) {
        this.binder = binder2;
        this.descriptor = descriptor2;
    }

    protected final Parcel createRequestParcel() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(this.descriptor);
        return parcel;
    }

    /**
     * Takes ownership of data: both it and the reply are recycled in finally, even on failure, so
     * callers must not touch data afterwards. Flags 0 make the call wait for the reply, and
     * readException rethrows any exception the service wrote.
     */
    protected final void transactAndReadException(int method, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            this.binder.transact(method, data, reply, 0);
            reply.readException();
        } finally {
            data.recycle();
            reply.recycle();
        }
    }

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }
}
