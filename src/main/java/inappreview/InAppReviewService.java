/*
 * Binder interface for sending a named request with a Bundle and a callback that receives the
 * result.
 */
package inappreview;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface InAppReviewService extends IInterface {
    void sendRequest(String str, Bundle bundle, InAppReviewCallback inAppReviewCallback) throws RemoteException;
}
