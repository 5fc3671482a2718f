package app.signin;

import android.os.Parcel;
import android.os.Parcelable;

import ra.b_2;

import va.Q_2;

/**
 * Holds version code, sign-in result and resolve result as fields 1, 2, 3. The getters return null
 * for a field the parcel lacked.
 */
public final class SignInResponse extends wa.a_2 {
  public static final Parcelable.Creator<SignInResponse> CREATOR = new SignInResponseCreator();
  final int versionCode;
  private final b_2 signInResult;
  private final Q_2 resolveResult;

  SignInResponse(int paramInt, b_2 paramSignInResult, Q_2 paramResolveResult) {
    this.versionCode = paramInt;
    this.signInResult = paramSignInResult;
    this.resolveResult = paramResolveResult;
  }

  public final b_2 getSignInResult() {
    return this.signInResult;
  }

  public final Q_2 getResolveResult() {
    return this.resolveResult;
  }

  public final void writeToParcel(Parcel paramParcel, int paramInt) {
    int i = wa.b_2.a(paramParcel);
    wa.b_2.j(paramParcel, 1, this.versionCode);
    wa.b_2.m(paramParcel, 2, this.signInResult, paramInt, false);
    wa.b_2.m(paramParcel, 3, this.resolveResult, paramInt, false);
    wa.b_2.b(paramParcel, i);
  }
}
