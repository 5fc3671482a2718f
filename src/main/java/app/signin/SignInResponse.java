/*
 * Parcelable sign-in response that holds a version code, a ConnectionResult and a zav value, with
 * getters for the last two. SignInCallbacksStub reads it from incoming transactions through
 * CREATOR.
 */
package app.signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;

import com.google.android.gms.common.internal.zav;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class SignInResponse extends AbstractSafeParcelable {
  public static final Parcelable.Creator<SignInResponse> CREATOR = new SignInResponseCreator();
  final int versionCode;
  private final ConnectionResult signInResult;
  private final zav resolveResult;

  SignInResponse(int paramInt, ConnectionResult paramSignInResult, zav paramResolveResult) {
    this.versionCode = paramInt;
    this.signInResult = paramSignInResult;
    this.resolveResult = paramResolveResult;
  }

  /**
   * Returns null when the parcel lacked field 2.
   */
  public final ConnectionResult getSignInResult() {
    return this.signInResult;
  }

  public final zav getResolveResult() {
    return this.resolveResult;
  }

  public final void writeToParcel(Parcel paramParcel, int paramInt) {
    // Ids 1 to 3 must stay aligned with SignInResponseCreator: the version code, then the
    // ConnectionResult, then the zav value. Null parcelables are left out rather than written as
    // null.
    int i = SafeParcelWriter.beginObjectHeader(paramParcel);
    SafeParcelWriter.writeInt(paramParcel, 1, this.versionCode);
    SafeParcelWriter.writeParcelable(paramParcel, 2, this.signInResult, paramInt, false);
    SafeParcelWriter.writeParcelable(paramParcel, 3, this.resolveResult, paramInt, false);
    SafeParcelWriter.finishObjectHeader(paramParcel, i);
  }
}
