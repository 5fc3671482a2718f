/*
 * Binder stub that unpacks incoming sign-in callback transactions by code. It forwards the
 * response transaction to onSignInResponse, which subclasses implement.
 */
package app.signin;

import android.os.Parcel;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

import com.google.android.gms.internal.base.zab;
import com.google.android.gms.internal.base.zac;

public abstract class SignInCallbacksStub
  extends zab
  implements SignInCallbacks
{
  public SignInCallbacksStub()
  {
    // The descriptor string must match the one the remote caller uses for this interface.
    super("com.google.android.gms.signin.internal.ISignInCallbacks");
  }
  
  protected final boolean zaa(int paramInt1, Parcel paramParcel1, Parcel paramParcel2, int paramInt2)
  {
    // Each case reads its arguments in the order the sender wrote them. Only code 8 reaches a
    // method of this class.
    switch (paramInt1)
    {
    case 3: 
    {
      com.google.android.gms.common.ConnectionResult result = (com.google.android.gms.common.ConnectionResult)zac.zaa(paramParcel1, com.google.android.gms.common.ConnectionResult.CREATOR);
      SignInResult signInResult = (SignInResult)zac.zaa(paramParcel1, SignInResult.CREATOR);
      zac.zab(paramParcel1);
      break;
    }
    case 4: 
    {
      Status status = (Status)zac.zaa(paramParcel1, Status.CREATOR);
      zac.zab(paramParcel1);
      break;
    }
    case 6: 
    {
      Status status = (Status)zac.zaa(paramParcel1, Status.CREATOR);
      zac.zab(paramParcel1);
      break;
    }
    case 7: 
    {
      Status status = (Status)zac.zaa(paramParcel1, Status.CREATOR);
      GoogleSignInAccount account = (GoogleSignInAccount)zac.zaa(paramParcel1, GoogleSignInAccount.CREATOR);
      zac.zab(paramParcel1);
      break;
    }
    case 8: 
    {
      SignInResponse response = (SignInResponse)zac.zaa(paramParcel1, SignInResponse.CREATOR);
      zac.zab(paramParcel1);
      onSignInResponse(response);
      break;
    }
    case 9: 
    {
      SignInListResult listResult = (SignInListResult)zac.zaa(paramParcel1, SignInListResult.CREATOR);
      zac.zab(paramParcel1);
      break;
    }
    default: 
      return false;
    }
    // Reached for every handled code; writes the no-exception marker to the reply. Codes other
    // than 3, 4, 6, 7, 8 and 9 return false earlier and leave the reply untouched.
    paramParcel2.writeNoException();
    return true;
  }
}
