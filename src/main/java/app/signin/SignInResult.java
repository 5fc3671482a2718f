/*
 * Parcelable result with a version code, an integer result code and an optional Intent, which
 * reports a Status through Result.
 */
package app.signin;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class SignInResult extends AbstractSafeParcelable implements Result {
  public static final Parcelable.Creator<SignInResult> CREATOR = new SignInResultCreator();
  final int versionCode;
  private int resultCode;
  /**
   * Null when the parcel held no field 3.
   */
  private Intent data;

  SignInResult(int paramInt1, int paramInt2, Intent paramIntent) {
    this.versionCode = paramInt1;
    this.resultCode = paramInt2;
    this.data = paramIntent;
  }

  public final Status getStatus() {
    // Only a result code of 0 counts as success; 1 or -1, for example, yields RESULT_CANCELED.
    return this.resultCode == 0 ? Status.RESULT_SUCCESS : Status.RESULT_CANCELED;
  }

  public final void writeToParcel(Parcel paramParcel, int paramInt) {
    // Writes ids 1, 2 and 3 as the version code, the result code and the Intent, the layout
    // SignInResultCreator expects.
    int j = this.versionCode;
    int i = SafeParcelWriter.beginObjectHeader(paramParcel);
    SafeParcelWriter.writeInt(paramParcel, 1, j);
    SafeParcelWriter.writeInt(paramParcel, 2, this.resultCode);
    SafeParcelWriter.writeParcelable(paramParcel, 3, this.data, paramInt, false);
    SafeParcelWriter.finishObjectHeader(paramParcel, i);
  }
}
