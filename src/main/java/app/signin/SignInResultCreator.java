/*
 * Reads a SignInResult from a SafeParcel by field id.
 */
package app.signin;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SignInResultCreator
  implements Parcelable.Creator
{
  public final Object createFromParcel(Parcel paramParcel)
  {
    int i = SafeParcelReader.validateObjectHeader(paramParcel);
    int j = 0;
    Intent localIntent = null;
    int k = 0;
    // k collects field 1 and j collects field 2, and the constructor takes k first. So a parcel
    // with id 1 = 2 and id 2 = 0 builds version 2 with result code 0, which getStatus reports as
    // success.
    while (paramParcel.dataPosition() < i)
    {
      int m = SafeParcelReader.readHeader(paramParcel);
      switch (SafeParcelReader.getFieldId(m))
      {
      default: 
        SafeParcelReader.skipUnknownField(paramParcel, m);
        break;
      case 1: 
        k = SafeParcelReader.readInt(paramParcel, m);
        break;
      case 2: 
        j = SafeParcelReader.readInt(paramParcel, m);
        break;
      case 3: 
        localIntent = (Intent)SafeParcelReader.createParcelable(paramParcel, m, Intent.CREATOR);
      }
    }
    // Rejects a parcel whose read position is not exactly at the object's end.
    SafeParcelReader.ensureAtEnd(paramParcel, i);
    return new SignInResult(k, j, localIntent);
  }
  
  public final Object[] newArray(int paramInt)
  {
    return new SignInResult[paramInt];
  }
}
