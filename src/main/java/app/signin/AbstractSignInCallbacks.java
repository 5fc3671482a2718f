/*
 * Abstract alias of SignInCallbacksStub; concrete subclasses must supply onSignInResponse.
 */
package app.signin;

public abstract class AbstractSignInCallbacks extends SignInCallbacksStub {}
