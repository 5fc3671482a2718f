/*
 * Parcelable that holds a version code and a zat response. It is written in SafeParcel form and
 * read back by AccountResolutionResultCreator.
 */
package app.signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.zat;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class AccountResolutionResult extends AbstractSafeParcelable {
  public static final Parcelable.Creator<AccountResolutionResult> CREATOR = new AccountResolutionResultCreator();
  final int versionCode;
  final zat resolveResponse;

  AccountResolutionResult(int paramInt, zat paramResolveResponse) {
    this.versionCode = paramInt;
    this.resolveResponse = paramResolveResponse;
  }

  public final void writeToParcel(Parcel paramParcel, int paramInt) {
    // Field ids 1 and 2 must match the cases in AccountResolutionResultCreator. The header start
    // position is kept so that finishObjectHeader can record the total length.
    int i = SafeParcelWriter.beginObjectHeader(paramParcel);
    SafeParcelWriter.writeInt(paramParcel, 1, this.versionCode);
    SafeParcelWriter.writeParcelable(paramParcel, 2, this.resolveResponse, paramInt, false);
    SafeParcelWriter.finishObjectHeader(paramParcel, i);
  }
}
