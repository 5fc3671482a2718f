/*
 * Base for service-side Binder stubs: the constructor registers this object under its descriptor,
 * and onTransact checks or delegates each incoming call before handing it to the subclass's
 * dispatchTransaction.
 */
package remote;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class StubBinder extends Binder implements IInterface {
    protected abstract boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2);

    protected StubBinder(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above the last user call code are system transactions handled by Binder first
        if (code <= 16777215) {
            // Throws when the parcel does not start with this stub's descriptor token, such as the
            // one RemoteProxy writes in createRequestParcel.
            data.enforceInterface(getInterfaceDescriptor());
        } else if (super.onTransact(code, data, reply, flags)) {
            return true;
        }
        // A system code that Binder does not handle falls through to the subclass as well.
        return dispatchTransaction(code, data, reply, flags);
    }
}
