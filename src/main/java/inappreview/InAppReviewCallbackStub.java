/*
 * Server-side base for a binder that receives incoming transactions. It registers itself as the
 * local interface under the callback descriptor, checks each caller's interface token, and passes
 * every transaction on to the subclass's dispatchTransaction.
 */
package inappreview;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class InAppReviewCallbackStub extends Binder implements IInterface {
    protected InAppReviewCallbackStub(String str) {
        attachInterface(this, "com.google.android.play.core.inappreview.protocol.IInAppReviewServiceCallback");
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    protected abstract boolean dispatchTransaction(int i10, Parcel parcel, Parcel parcel2, int i11);

    @Override
    public final boolean onTransact(int i10, Parcel parcel, Parcel parcel2, int i11) throws RemoteException {
        // Codes beyond the user range go to the system handler first
        if (i10 > 16777215) {
            // 16777215 is IBinder.LAST_CALL_TRANSACTION. Higher system codes, such as the
            // interface-descriptor query, are answered by Binder itself, and only the ones it does
            // not handle reach dispatchTransaction.
            if (super.onTransact(i10, parcel, parcel2, i11)) {
                return true;
            }
        } else {
            parcel.enforceInterface(getInterfaceDescriptor());
        }
        return dispatchTransaction(i10, parcel, parcel2, i11);
    }
}
