package app.signin;

import android.os.Parcel;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

import Ka.b_2;
import Ka.c_2;

/**
 * Binder stub for the sign-in callbacks interface named in the constructor.
 */
public abstract class SignInCallbacksStub
  extends b_2
  implements SignInCallbacks
{
  public SignInCallbacksStub()
  {
    super("com.google.android.gms.signin.internal.ISignInCallbacks");
  }
  
  /**
   * Only code 8 is passed on, to onSignInResponse. Codes 3, 4, 6, 7 and 9 are read and then
   * dropped, and any other code returns false without writing a reply.
   */
  protected final boolean Q(int paramInt1, Parcel paramParcel1, Parcel paramParcel2, int paramInt2)
  {
    switch (paramInt1)
    {
    case 3: 
    {
      ra.b_2 result = (ra.b_2)c_2.a(paramParcel1, ra.b_2.CREATOR);
      SignInResult signInResult = (SignInResult)c_2.a(paramParcel1, SignInResult.CREATOR);
      c_2.b(paramParcel1);
      break;
    }
    case 4: 
    {
      Status status = (Status)c_2.a(paramParcel1, Status.CREATOR);
      c_2.b(paramParcel1);
      break;
    }
    case 6: 
    {
      Status status = (Status)c_2.a(paramParcel1, Status.CREATOR);
      c_2.b(paramParcel1);
      break;
    }
    case 7: 
    {
      Status status = (Status)c_2.a(paramParcel1, Status.CREATOR);
      GoogleSignInAccount account = (GoogleSignInAccount)c_2.a(paramParcel1, GoogleSignInAccount.CREATOR);
      c_2.b(paramParcel1);
      break;
    }
    case 8: 
    {
      SignInResponse response = (SignInResponse)c_2.a(paramParcel1, SignInResponse.CREATOR);
      c_2.b(paramParcel1);
      onSignInResponse(response);
      break;
    }
    case 9: 
    {
      SignInListResult listResult = (SignInListResult)c_2.a(paramParcel1, SignInListResult.CREATOR);
      c_2.b(paramParcel1);
      break;
    }
    default: 
      return false;
    }
    paramParcel2.writeNoException();
    return true;
  }
}
