/*
 * Reads a SignInListResult back from a SafeParcel, using the writer's field ids.
 */
package app.signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class SignInListResultCreator
  implements Parcelable.Creator
{
  public final Object createFromParcel(Parcel paramParcel)
  {
    int i = SafeParcelReader.validateObjectHeader(paramParcel);
    ArrayList localArrayList = null;
    String str = null;
    // Loops over tagged fields until the recorded end. Id 1 becomes the string list, id 2 the
    // message, and any other id is skipped. A field that never appears stays null.
    while (paramParcel.dataPosition() < i)
    {
      int j = SafeParcelReader.readHeader(paramParcel);
      switch (SafeParcelReader.getFieldId(j))
      {
      default: 
        SafeParcelReader.skipUnknownField(paramParcel, j);
        break;
      case 1: 
        localArrayList = SafeParcelReader.createStringList(paramParcel, j);
        break;
      case 2: 
        str = SafeParcelReader.createString(paramParcel, j);
      }
    }
    // Fails if reading stopped anywhere other than the object's recorded end.
    SafeParcelReader.ensureAtEnd(paramParcel, i);
    return new SignInListResult(localArrayList, str);
  }
  
  public final Object[] newArray(int paramInt)
  {
    return new SignInListResult[paramInt];
  }
}
