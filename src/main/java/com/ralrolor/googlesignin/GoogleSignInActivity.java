package com.ralrolor.googlesignin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;

import app.logging.Logger2;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.ResultCallback;

/**
 * Runs one Google sign-in for the server client ID given through newIntent. Any result it sets
 * uses RESULT_OK, so callers must read the success extra.
 */
public class GoogleSignInActivity extends AppCompatActivity implements GoogleApiClient.OnConnectionFailedListener {
    
    /**
     * Tag for logging.
     */
    private static final String TAG = GoogleSignInActivity.class.getName();
    
    /**
     * Get class name.
     *
     * @return Class name.
     */
    static String getClassName() {
        return GoogleSignInActivity.TAG;
    }

    /*
     * Server client ID of the application.
     */
    private String serverClientId;

    /*
     * GoogleApiClient that would be responsible for handling Google sign in actions.
     */
    private GoogleApiClient googleApiClient;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // read server client ID from intent
        readServerClientId(getIntent().getExtras());

        // finish the activity if there is no client id
        finishIfMissingClientId();
        // finish() does not end onCreate, so this return is needed or buildClient would run with a
        // null ID. No result is set on this path, so the caller gets RESULT_CANCELED with no
        // extras.
        if (serverClientId == null) {
            return;
        }

        // Build the google sign in options and api client
        buildClient();

        // Start the sign in flow, unless it is already running from before recreation
        if (savedInstanceState == null) {
            startSignIn();
        }
    }

    /**
     * Finish the activity if no server client ID is set.
     */
    private void finishIfMissingClientId() {
        // If there is no server client id, abort and finish the activity
        if (serverClientId == null) {
            finish();
        }
    }

    /**
     * A helper method to create a {@link Intent} with the necessary extras.
     *
     * @param context Context to be used for the intent.
     * @param serverClientId Server Client ID used for Google sign in.
     * @return Configured intent with the necessary extras.
     */
    public static Intent newIntent(final Context context, final String serverClientId) {
        // create an intent
        final Intent intent = new Intent(context, GoogleSignInActivity.class);
        // put the extra keys
        intent.putExtra("EXTRA_KEY_SERVER_CLIENT_ID", serverClientId);
        // return the intent
        return intent;
    }

    /**
     * Handle the result of Google sign in flow.
     *
     * @param resultCode Result code returned by the sign in activity.
     * @param data Result data returned by the sign in activity.
     */
    private void handleSignInResult(final int resultCode, final Intent data) {
        // If the activity was canceled or there is no data, abort
        if (resultCode != RESULT_OK || data == null) {
            // Failure still returns RESULT_OK, because finishWithResult always does. Only the
            // success extra tells callers it failed.
            finishWithResult(false, null, null);
            return;
        }

        // Try and get the result
        final GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
        // If the result is a success, get the account else abort
        if (result.isSuccess() && result.getSignInAccount() != null) {
            // Success needs both a successful outcome and a non-null account. If either is
            // missing, the result is failure with a null email and token.
            final GoogleSignInAccount account = result.getSignInAccount();
            finishWithResult(true, account.getEmail(), account.getIdToken());
        } else {
            // If we reached here, the login needs to be aborted with failure
            finishWithResult(false, null, null);
        }
    }

    /**
     * Read the Server Client ID for the sign in.
     *
     * @param bundle Bundle from which the client ID has to be read.
     */
    private void readServerClientId(final Bundle bundle) {
       // With no extras bundle, serverClientId stays null and onCreate treats it as missing.
       if (bundle != null) {
           serverClientId = bundle.getString("EXTRA_KEY_SERVER_CLIENT_ID", null);
       }
    }

    /**
     * Build the Google sign in options and api client.
     */
    private void buildClient() {
        // Create a GoogleSignInOptions object for passing options - Server Client ID
        final GoogleSignInOptions googleSignInOptions = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestIdToken(serverClientId)
                .build();

        // Create a GoogleApiClient instance
        googleApiClient = new GoogleApiClient.Builder(this)
                .enableAutoManage(this, this)
                .addApi(Auth.GOOGLE_SIGN_IN_API, googleSignInOptions)
                .build();
    }

    /**
     * Initiate the Google sign in flow.
     */
    private void startSignIn() {
        // Get the sign in intent
        final Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(googleApiClient);
        // Start the sign in
        startActivityForResult(signInIntent, 301);
    }

    /**
     * Handle the sign out request.
     */
    private void signOut() {
        // Sign-out is only requested when this check passes; otherwise nothing is sent or logged.
        // Its status is only logged and never changes the returned result.
        if (googleApiClient.isConnected()) {
            Auth.GoogleSignInApi.signOut(googleApiClient).setResultCallback(new ResultCallback<Status>() {
                private void handleStatus(final Status status) {
                    Logger2.d(GoogleSignInActivity.getClassName(), "Google sign out status - " + status.isSuccess());
                }

                @Override
                public void onResult(Status result) {
                    handleStatus(result);
                }
            });
        }
    }

    /**
     * Helper method to finish the activity with the result of the login attempt.
     *
     * @param success The status indicating success/failure of login.
     * @param email The e-mail of the signed in account, if any.
     * @param idToken The ID token of the signed in account, if any.
     */
    private void finishWithResult(final boolean success, final String email, final String idToken) {
        // sign out the user
        signOut();
        // place the result in the result intent
        final Intent data = new Intent();
        // Callers read these keys by name. Email and token are null on every failure path.
        data.putExtra("EXTRA_KEY_IS_GOOGLE_LOGIN_SUCCESS", success);
        data.putExtra("EXTRA_KEY_EMAIL", email);
        data.putExtra("EXTRA_KEY_ID_TOKEN", idToken);
        // set the result
        setResult(RESULT_OK, data);
        // finish the activity
        finish();
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // 301 must match the request code used in startSignIn. Other codes go to the superclass.
        switch (requestCode) {
            // if on Google login, handle the result
            case 301:
                handleSignInResult(resultCode, data);
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * A connection failure is reported the same way as a canceled sign-in.
     */
    @Override
    public void onConnectionFailed(ConnectionResult connectionOutcome) {
        // Set failure result and finish the activity
        finishWithResult(false, null, null);
    }
}
