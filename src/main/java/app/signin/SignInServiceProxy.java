package app.signin;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import Ka.a_2;
import Ka.c_2;

/**
 * Client side of the sign-in service. Each method writes its arguments in a fixed order and sends
 * them under a fixed call code.
 */
public final class SignInServiceProxy
        extends a_2
        implements IInterface {
    SignInServiceProxy(IBinder paramIBinder) {
        super(paramIBinder, "com.google.android.gms.signin.internal.ISignInService");
    }

    public final void requestFlagUpdate(int paramInt)
            throws RemoteException {
        Parcel localParcel = F();
        localParcel.writeInt(paramInt);
        Q(7, localParcel);
    }

    public final void requestAccountResolution(va.j_2 paramAccount, int paramInt, boolean paramBoolean)
            throws RemoteException {
        Parcel localParcel = F();
        c_2.d(localParcel, paramAccount);
        localParcel.writeInt(paramInt);
        // The boolean is sent as an int: 1 for true, 0 for false.
        localParcel.writeInt(paramBoolean ? 1 : 0);
        Q(9, localParcel);
    }

    public final void requestSignInWithCallbacks(AccountResolutionResult paramAccountResolutionResult, SignInCallbacks paramSignInCallbacks)
            throws RemoteException {
        Parcel localParcel = F();
        c_2.c(localParcel, paramAccountResolutionResult);
        c_2.d(localParcel, paramSignInCallbacks);
        Q(12, localParcel);
    }
}
