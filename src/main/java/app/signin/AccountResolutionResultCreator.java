/*
 * Rebuilds an AccountResolutionResult from a SafeParcel by reading tagged fields until the
 * object's recorded end.
 */
package app.signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import com.google.android.gms.common.internal.zat;

public final class AccountResolutionResultCreator
  implements Parcelable.Creator
{
  public final Object createFromParcel(Parcel paramParcel)
  {
    int i = SafeParcelReader.validateObjectHeader(paramParcel);
    zat localResolveResponse = null;
    int j = 0;
    // Fields may arrive in any order because each header carries its id: id 1 fills the version
    // code and id 2 the zat. Unknown ids are skipped. A field that never appears keeps its default
    // of 0 or null.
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
        localResolveResponse = (zat)SafeParcelReader.createParcelable(paramParcel, k, zat.CREATOR);
      }
    }
    SafeParcelReader.ensureAtEnd(paramParcel, i);
    return new AccountResolutionResult(j, localResolveResponse);
  }
  
  public final Object[] newArray(int paramInt)
  {
    return new AccountResolutionResult[paramInt];
  }
}
