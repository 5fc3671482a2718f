/*
 * Parcelable result that carries a list of account strings and an error message, and exposes a
 * Status through the Result interface.
 */
package app.signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

import com.google.android.gms.common.api.Result;

import java.util.List;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class SignInListResult extends AbstractSafeParcelable implements Result {
  public static final Parcelable.Creator<SignInListResult> CREATOR = new SignInListResultCreator();
  /**
   * Null when the parcel carried no field 1.
   */
  private final List accounts;
  private final String errorMessage;

  public SignInListResult(List paramList, String paramString) {
    this.accounts = paramList;
    this.errorMessage = paramString;
  }

  public final Status getStatus() {
    return this.errorMessage != null ? Status.RESULT_SUCCESS : Status.RESULT_CANCELED;
  }

  public final void writeToParcel(Parcel paramParcel, int paramInt) {
    // Field 1 holds the string list and field 2 the message, the ids SignInListResultCreator
    // reads. The false flags mean null values are left out rather than written.
    List localList = this.accounts;
    paramInt = SafeParcelWriter.beginObjectHeader(paramParcel);
    SafeParcelWriter.writeStringList(paramParcel, 1, localList, false);
    SafeParcelWriter.writeString(paramParcel, 2, this.errorMessage, false);
    SafeParcelWriter.finishObjectHeader(paramParcel, paramInt);
  }
}
