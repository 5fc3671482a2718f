/*
 * Rebuilds a SignInResponse from a SafeParcel, using its three field ids.
 */
package app.signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import com.google.android.gms.common.ConnectionResult;

import com.google.android.gms.common.internal.zav;

public final class SignInResponseCreator
  implements Parcelable.Creator
{
  public final Object createFromParcel(Parcel paramParcel)
  {
    int i = SafeParcelReader.validateObjectHeader(paramParcel);
    ConnectionResult localSignInResult = null;
    int j = 0;
    zav localResolveResult = null;
    // Each header's id selects the target: 1 the version code, 2 the ConnectionResult, 3 the zav
    // value. Unknown ids are skipped, so parcels with extra fields still parse. Missing fields
    // leave 0 or null.
    while (paramParcel.dataPosition() < i)
    {
      int k = SafeParcelReader.readHeader(paramParcel);
      switch (SafeParcelReader.getFieldId(k))
      {
      default: 
        SafeParcelReader.skipUnknownField(paramParcel, k);
        break;
      case 1: 
        j = SafeParcelReader.readInt(paramParcel, k);
        break;
      case 2: 
        localSignInResult = (ConnectionResult)SafeParcelReader.createParcelable(paramParcel, k, ConnectionResult.CREATOR);
        break;
      case 3: 
        localResolveResult = (zav)SafeParcelReader.createParcelable(paramParcel, k, zav.CREATOR);
      }
    }
    // Throws if the loop overshot or stopped short of the object's end, so a malformed length is
    // not accepted silently.
    SafeParcelReader.ensureAtEnd(paramParcel, i);
    return new SignInResponse(j, localSignInResult, localResolveResult);
  }
  
  public final Object[] newArray(int paramInt)
  {
    return new SignInResponse[paramInt];
  }
}
