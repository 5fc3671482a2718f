/*
 * Client-side proxy that sends sign-in requests to a remote binder, with one transaction code per
 * method.
 */
package app.signin;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.base.zaa;
import com.google.android.gms.internal.base.zac;

public final class SignInServiceProxy
        extends zaa
        implements IInterface {
    SignInServiceProxy(IBinder paramIBinder) {
        // Interface descriptor sent with each call; it must match what the service expects.
        super(paramIBinder, "com.google.android.gms.signin.internal.ISignInService");
    }

    public final void requestFlagUpdate(int paramInt)
            throws RemoteException {
        Parcel localParcel = zaa();
        localParcel.writeInt(paramInt);
        // Transaction code 7 carries only the int argument.
        zac(7, localParcel);
    }

    public final void requestAccountResolution(com.google.android.gms.common.internal.IAccountAccessor paramAccount, int paramInt, boolean paramBoolean)
            throws RemoteException {
        Parcel localParcel = zaa();
        zac.zad(localParcel, paramAccount);
        localParcel.writeInt(paramInt);
        // The boolean goes over the wire as 1 or 0. The service must read the arguments in this
        // same order: accessor, int, flag.
        localParcel.writeInt(paramBoolean ? 1 : 0);
        zac(9, localParcel);
    }

    public final void requestSignInWithCallbacks(AccountResolutionResult paramAccountResolutionResult, SignInCallbacks paramSignInCallbacks)
            throws RemoteException {
        Parcel localParcel = zaa();
        zac.zac(localParcel, paramAccountResolutionResult);
        zac.zad(localParcel, paramSignInCallbacks);
        // Code 12 sends the resolution result followed by the callbacks object.
        zac(12, localParcel);
    }
}
