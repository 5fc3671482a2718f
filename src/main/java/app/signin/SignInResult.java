package app.signin;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

import sa.e_2;

/**
 * Parcelable sign-in result. Field ids 1 to 3 written here must match those read by
 * SignInResultCreator.
 */
public final class SignInResult extends wa.a_2 implements e_2 {
  public static final Parcelable.Creator<SignInResult> CREATOR = new SignInResultCreator();
  final int versionCode;
  private int resultCode;
  private Intent data;

  SignInResult(int paramInt1, int paramInt2, Intent paramIntent) {
    this.versionCode = paramInt1;
    this.resultCode = paramInt2;
    this.data = paramIntent;
  }

  public final Status getStatus() {
    // The status depends only on whether resultCode is zero; the intent is not consulted.
    return this.resultCode == 0 ? Status.w : Status.A;
  }

  public final void writeToParcel(Parcel paramParcel, int paramInt) {
    int j = this.versionCode;
    int i = wa.b_2.a(paramParcel);
    wa.b_2.j(paramParcel, 1, j);
    wa.b_2.j(paramParcel, 2, this.resultCode);
    wa.b_2.m(paramParcel, 3, this.data, paramInt, false);
    wa.b_2.b(paramParcel, i);
  }
}
