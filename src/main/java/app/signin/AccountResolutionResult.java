package app.signin;

import android.os.Parcel;
import android.os.Parcelable;

import va.O_2;

/**
 * Version code and resolve response, written as fields 1 and 2 for AccountResolutionResultCreator
 * to read back.
 */
public final class AccountResolutionResult extends wa.a_2 {
  public static final Parcelable.Creator<AccountResolutionResult> CREATOR = new AccountResolutionResultCreator();
  final int versionCode;
  final O_2 resolveResponse;

  AccountResolutionResult(int paramInt, O_2 paramResolveResponse) {
    this.versionCode = paramInt;
    this.resolveResponse = paramResolveResponse;
  }

  public final void writeToParcel(Parcel paramParcel, int paramInt) {
    int i = wa.b_2.a(paramParcel);
    wa.b_2.j(paramParcel, 1, this.versionCode);
    wa.b_2.m(paramParcel, 2, this.resolveResponse, paramInt, false);
    wa.b_2.b(paramParcel, i);
  }
}
