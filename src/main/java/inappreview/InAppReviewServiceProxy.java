/*
 * Client proxy that turns sendRequest into a one-way binder call to the remote service. It writes
 * the request string, the bundle and the callback binder, in that order.
 */
package inappreview;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class InAppReviewServiceProxy extends AbstractInAppReviewService implements InAppReviewService {
    InAppReviewServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.play.core.inappreview.protocol.IInAppReviewService");
    }

    @Override
    public final void sendRequest(String str, Bundle bundle, InAppReviewCallback inAppReviewCallback) throws RemoteException {
        Parcel obtainParcelWithToken = obtainParcelWithToken();
        obtainParcelWithToken.writeString(str);
        int i10 = InAppReviewConstants.DEFAULT_FLAGS;
        // In the usual AIDL layout, a 1 here marks that a non-null parcelable follows. bundle must
        // therefore be non-null, or writeToParcel throws.
        obtainParcelWithToken.writeInt(1);
        bundle.writeToParcel(obtainParcelWithToken, 0);
        obtainParcelWithToken.writeStrongBinder((IBinder) inAppReviewCallback);
        transactOneway(2, obtainParcelWithToken);
    }
}
