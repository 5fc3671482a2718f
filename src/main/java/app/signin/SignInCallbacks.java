/*
 * Binder interface whose one callback receives a parsed SignInResponse.
 */
package app.signin;

import android.os.IInterface;

public interface SignInCallbacks extends IInterface {
  void onSignInResponse(SignInResponse paramSignInResponse);
}
