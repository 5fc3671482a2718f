/*
 * Carries an SDK error as a numeric code, a type string and a message, built only through static
 * factories that map each failure source onto one of six code/type pairs: a missing browser or
 * session, AppAuth errors, logout HTTP statuses and server codes. putErrorInIntent and
 * getExceptionFromIntent move the three fields through an Intent as a JSON string, so an error can
 * cross to another component and be rebuilt there.
 */
package com.dorvalin.freshidsession.exceptions;

import android.content.Intent;

import androidx.annotation.Nullable;

import com.dorvalin.freshidsession.model.LogoutError;

import net.openid.appauth.AuthorizationException;

import org.json.JSONException;
import org.json.JSONObject;

public class FreshidSdkException extends Exception {
    /**
     * Codes 1000 to 1005; the factories pair each one with the type string of the same name below.
     */
    public static int BROWSER_NOT_FOUND = 1005;
    public static int SESSION_NOT_FOUND = 1004;
    public static int OTHER_ERROR = 1003;
    public static int SERVER_ERROR = 1002;
    public static int UN_AUTHORIZED_ERROR = 1001;
    public static int NETWORK_ERROR = 1000;

    public static String BROWSER_NOT_FOUND_TYPE = "browserNotFoundType";
    public static String SESSION_NOT_FOUND_TYPE = "sessionNotFoundType";
    public static String OTHER_ERROR_TYPE = "otherErrorType";
    public static String SERVER_ERROR_TYPE = "serverError";
    public static String UN_AUTHORIZED_ERROR_TYPE = "unAuthorizeErrorType";
    public static String NETWORK_ERROR_TYPE = "networkErrorType";

    /**
     * JSON keys written by putErrorInIntent and read back by getExceptionFromIntent, so renaming
     * one breaks the round trip.
     */
    private static final String CODE_ID = "code";
    private static final String TYPE_ID = "type";
    private static final String ERROR_MESSAGE_ID = "errorMessage";

    @SuppressWarnings("WeakerAccess")
    public int code;

    @SuppressWarnings("WeakerAccess")
    public String type;

    @SuppressWarnings("WeakerAccess")
    public String errorMessage;

    /**
     * Private, so every instance comes from a factory; the text is not passed to Exception, hence
     * the getMessage override below.
     */
    private FreshidSdkException(int code, String type, String errorMessage) {
        this.code = code;
        this.type = type;
        this.errorMessage = errorMessage;
    }

    public static FreshidSdkException getBrowserNotFoundException() {
       return new FreshidSdkException(BROWSER_NOT_FOUND, BROWSER_NOT_FOUND_TYPE, "Browser not found");
    }

    @Nullable
    @Override
    public String getMessage() {
        // Exception's own message stays null, so the stored errorMessage is what callers and stack
        // traces see.
        return errorMessage;
    }

    public static FreshidSdkException getNetworkException() {
        return new FreshidSdkException(NETWORK_ERROR, NETWORK_ERROR_TYPE, "Network Error, check internet connection");
    }

    public static FreshidSdkException getOtherException(String message) {
        return new FreshidSdkException(OTHER_ERROR, OTHER_ERROR_TYPE, message);
    }

    public static FreshidSdkException getServerException(int code) {
        // The HTTP code only enters the text: 500 gives code SERVER_ERROR (1002) with message
        // "Server Error Code: 500".
        return new FreshidSdkException(SERVER_ERROR, SERVER_ERROR_TYPE, "Server Error Code: " + code);
    }

    /**
     * Matched by type and code against fixed library instances. Two of them map to UN_AUTHORIZED, and
     * any unmatched error becomes OTHER_ERROR; every branch keeps error.errorDescription as the message.
     */
    public static FreshidSdkException getTokenException(AuthorizationException error) {
        if (error.equals(AuthorizationException.GeneralErrors.NETWORK_ERROR)) return new FreshidSdkException(NETWORK_ERROR, NETWORK_ERROR_TYPE, error.errorDescription);
        else if (error.equals(AuthorizationException.TokenRequestErrors.UNAUTHORIZED_CLIENT)) return new FreshidSdkException(UN_AUTHORIZED_ERROR, UN_AUTHORIZED_ERROR_TYPE, error.errorDescription);
        else if (error.equals(AuthorizationException.AuthorizationRequestErrors.ACCESS_DENIED)) return new FreshidSdkException(UN_AUTHORIZED_ERROR, UN_AUTHORIZED_ERROR_TYPE, error.errorDescription);
        else if (error.equals(AuthorizationException.GeneralErrors.SERVER_ERROR)) return new FreshidSdkException(SERVER_ERROR, SERVER_ERROR_TYPE, error.errorDescription);
        else return new FreshidSdkException(OTHER_ERROR, OTHER_ERROR_TYPE, error.errorDescription);
    }

    public static FreshidSdkException getSessionNotFoundException() {
        return new FreshidSdkException(SESSION_NOT_FOUND, SESSION_NOT_FOUND_TYPE, "Session not found in storage");
    }

    public Intent putErrorInIntent(Intent intent) {
        try {
            // If any put throws, the catch skips putExtra and the intent comes back without the
            // extra.
            JSONObject errorJSON = new JSONObject();
            errorJSON.put(CODE_ID, code);
            errorJSON.put(TYPE_ID, type);
            errorJSON.put(ERROR_MESSAGE_ID, errorMessage);

            // Stored as a string under "error", the key getExceptionFromIntent reads.
            intent.putExtra("error", errorJSON.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Returns the same intent it was given, so the call can be chained.
        return intent;
    }

    public static FreshidSdkException getExceptionFromIntent(Intent intent) {
        try {
            // Malformed JSON or a missing key throws here or below, and the catch turns any such
            // failure into OTHER_ERROR with the cause in its message.
            JSONObject errorJSON = new JSONObject(intent.getStringExtra("error"));
            int code = errorJSON.getInt(CODE_ID);
            String type = errorJSON.getString(TYPE_ID);
            String errorMessage = errorJSON.getString(ERROR_MESSAGE_ID);

            // Restores the fields exactly as written, e.g. code 1000 with type "networkErrorType"
            // and its message.
            return new FreshidSdkException(code, type, errorMessage);
        } catch (Exception e) {
            return FreshidSdkException.getOtherException("Error on getting exception from intent " + e.getMessage());
        }
    }

    public static FreshidSdkException getFreshidSdkException(int statusCode, LogoutError logoutError) {
        FreshidSdkException sdkException;
        // logoutError is read in every branch, so it must not be null.
        switch (statusCode) {
            // 401 and 403 both become UN_AUTHORIZED_ERROR carrying the error description.
            case 401:
                sdkException = new FreshidSdkException(UN_AUTHORIZED_ERROR, UN_AUTHORIZED_ERROR_TYPE, logoutError.getErrorDescription());
                break;
            case 403:
                sdkException = new FreshidSdkException(UN_AUTHORIZED_ERROR, UN_AUTHORIZED_ERROR_TYPE, logoutError.getErrorDescription());
                break;
            // Any other status, 500 included, becomes OTHER_ERROR rather than SERVER_ERROR, and
            // the message is logoutError.toString() instead of its description.
            default:
                sdkException = new FreshidSdkException(OTHER_ERROR, OTHER_ERROR_TYPE, logoutError.toString());
                break;
        }
        return sdkException;
    }
}
