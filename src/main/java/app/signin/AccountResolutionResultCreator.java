package app.signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import va.O_2;

public final class AccountResolutionResultCreator
  implements Parcelable.Creator
{
  public final Object createFromParcel(Parcel paramParcel)
  {
    int i = SafeParcelReader.v(paramParcel);
    O_2 localResolveResponse = null;
    int j = 0;
    // Reads up to the end position. Id 1 is the version code, id 2 the resolve response, and other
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
        localResolveResponse = (O_2)SafeParcelReader.e(paramParcel, k, O_2.CREATOR);
      }
    }
    SafeParcelReader.k(paramParcel, i);
    // Absent fields leave version 0 and a null response.
    return new AccountResolutionResult(j, localResolveResponse);
  }
  
  public final Object[] newArray(int paramInt)
  {
    return new AccountResolutionResult[paramInt];
  }
}
