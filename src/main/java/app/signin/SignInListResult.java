package app.signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

import sa.e_2;

import java.util.List;

/**
 * Account list plus an optional error message, written as fields 1 and 2.
 */
public final class SignInListResult extends wa.a_2 implements e_2 {
  public static final Parcelable.Creator<SignInListResult> CREATOR = new SignInListResultCreator();
  private final List accounts;
  private final String errorMessage;

  public SignInListResult(List paramList, String paramString) {
    this.accounts = paramList;
    this.errorMessage = paramString;
  }

  public final Status getStatus() {
    // The status turns only on whether errorMessage is null. An empty list with no message is not
    // treated differently.
    return this.errorMessage != null ? Status.w : Status.A;
  }

  public final void writeToParcel(Parcel paramParcel, int paramInt) {
    List localList = this.accounts;
    paramInt = wa.b_2.a(paramParcel);
    wa.b_2.p(paramParcel, 1, localList, false);
    wa.b_2.n(paramParcel, 2, this.errorMessage, false);
    wa.b_2.b(paramParcel, paramInt);
  }
}
