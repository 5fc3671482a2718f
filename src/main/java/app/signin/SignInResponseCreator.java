package app.signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import ra.b_2;

import va.Q_2;

public final class SignInResponseCreator
  implements Parcelable.Creator
{
  public final Object createFromParcel(Parcel paramParcel)
  {
    int i = SafeParcelReader.v(paramParcel);
    b_2 localSignInResult = null;
    int j = 0;
    Q_2 localResolveResult = null;
    // Reads up to the end position: id 1 version, id 2 sign-in result, id 3 resolve result. Other
    // ids take the default branch.
    while (paramParcel.dataPosition() < i)
    {
      int k = SafeParcelReader.p(paramParcel);
      switch (SafeParcelReader.l(k))
      {
      default: 
        SafeParcelReader.u(paramParcel, k);
        break;
      case 1: 
        j = SafeParcelReader.r(paramParcel, k);
        break;
      case 2: 
        localSignInResult = (b_2)SafeParcelReader.e(paramParcel, k, b_2.CREATOR);
        break;
      case 3: 
        localResolveResult = (Q_2)SafeParcelReader.e(paramParcel, k, Q_2.CREATOR);
      }
    }
    SafeParcelReader.k(paramParcel, i);
    // Constructor order is version, sign-in result, resolve result, which differs from the local
    // declaration order. Absent fields stay 0 or null.
    return new SignInResponse(j, localSignInResult, localResolveResult);
  }
  
  public final Object[] newArray(int paramInt)
  {
    return new SignInResponse[paramInt];
  }
}
