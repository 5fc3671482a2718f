/*
 * Reads an HTTP response body as JSON to decide whether it reports an application-level error and,
 * if so, which kind. validateHttpResponseForApplicationErrors checks four boolean flags and then
 * falls back to getResponseErrorMsg, which pulls a message out of several error shapes.
 * getHttpResponseApplicationErrorCode applies the same four flag checks in the same order to map
 * the body onto an enum. Each parse failure is logged and swallowed, so callers get a default
 * value instead of an exception.
 */
package com.talnero.helpdesk.data.common.util;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralrolor.httpclient.HttpResponseValidator;
import app.logging.Logger2;

import org.json.JSONArray;
import org.json.JSONObject;

public class FSHttpResponseValidator implements HttpResponseValidator {

    private static final String TAG = "FSHttpResponseValidator";
    /**
     * Top-level keys whose boolean true value marks an application error; both validation and
     * error-code lookup test them.
     */
    private static final String KEY_REQUIRE_LOGIN = "require_login";
    private static final String KEY_ACCESS_DENIED = "access_denied";
    private static final String KEY_TRIAL_EXPIRED = "trial_expired";
    private static final String KEY_ACCOUNT_SUSPENDED = "account_suspended";

    @Override
    public boolean validateHttpResponseForApplicationErrors(@Nullable String s) {
        // Starts true, so a body that does not parse as a JSON object makes the constructor throw,
        // the catch log it, and true be returned.
        boolean isValid = true;
        try {
            JSONObject jsonObj = new JSONObject(s);
            if (isRequireLogin(jsonObj)) {
                //require_login case
                isValid = false;
            } else if (isAccessDenied(jsonObj)) {
                //access denied case
                isValid = false;
            } else if (isTrialExpired(jsonObj)) {
                //trial expired case
                isValid = false;
            } else if (isAccountSuspended(jsonObj)) {
                //account suspended case
                isValid = false;
            } else if (!TextUtils.isEmpty(getResponseErrorMsg(s))) {
                // This is reached only when none of the four flags is true. A non-empty message
                // from getResponseErrorMsg, which parses the raw string again, also marks the body
                // invalid.
                isValid = false;
            }
        } catch (Exception e) {
            Logger2.logException(TAG, e);
        }
        return isValid;
    }

    /**
     * Returns the first error message it finds, or an empty string when none is found or parsing
     * fails. An errors key takes priority over top-level message and error keys.
     */
    public static String getResponseErrorMsg(String strJson) {
        String errorMsg = "";
        try {
            JSONObject jsonObject = new JSONObject(strJson);
            if (jsonObject.has("errors")) {
                Object object = jsonObject.get("errors");
                // For an array, only the first element is read: [{"message":"Bad"}] and ["Bad"]
                // both yield Bad, and an empty array yields an empty string.
                if (object instanceof JSONArray) {
                    JSONArray errorArray = jsonObject.getJSONArray("errors");
                    if (errorArray.length() > 0) {
                        Object errorObject = errorArray.get(0);
                        if (errorObject instanceof JSONObject) {
                            // getString throws if this object has no message key, and the catch
                            // then returns the empty string.
                            errorMsg = errorArray.getJSONObject(0).getString("message");
                        }else if(errorObject instanceof String){
                            errorMsg = errorArray.getString(0);
                        }
                    }
                } else if (object instanceof String) {
                    errorMsg = (String) object;
                } else {
                    // Any other value type lands here; a number or boolean makes getJSONObject
                    // throw, which leaves the message empty. An object prefers message over error.
                    JSONObject errorJSONObject = jsonObject.getJSONObject("errors");
                    if (errorJSONObject.has("message"))
                        errorMsg = errorJSONObject.getString("message");
                    else if (errorJSONObject.has("error"))
                        errorMsg = errorJSONObject.getString("error");
                }
            } else if (jsonObject.has("message") && jsonObject.has("requester_portal")
                    && !jsonObject.optBoolean("requester_portal")) {
                // A top-level message counts only when requester_portal is present and false. For
                // example, {"message":"X","requester_portal":false} yields X, while the same body
                // with true falls through to the error check.
                errorMsg = jsonObject.getString("message");
            } else if (jsonObject.has("error"))
                errorMsg = jsonObject.getString("error");
        } catch (Exception e) {
            Logger2.logException(TAG, e);
        }
        return errorMsg;
    }

    @NonNull
    public static HttpResponseApplicationErrorCode getHttpResponseApplicationErrorCode(@Nullable String s) {

        // Stays UNKNOWN when no flag is true or the body does not parse.
        HttpResponseApplicationErrorCode code = HttpResponseApplicationErrorCode.UNKNOWN;
        try {

            // The first true flag wins, so a body with require_login and access_denied both true
            // yields REQUIRE_LOGIN. Error messages are not consulted here, so a body with only an
            // errors key maps to UNKNOWN.
            JSONObject jsonObj = new JSONObject(s);

            //require_login case
            if (isRequireLogin(jsonObj))
                code = HttpResponseApplicationErrorCode.REQUIRE_LOGIN;
                //access denied case
            else if (isAccessDenied(jsonObj))
                code = HttpResponseApplicationErrorCode.ACCESS_DENIED;
                //trial expired case
            else if (isTrialExpired(jsonObj))
                code = HttpResponseApplicationErrorCode.TRIAL_EXPIRED;
                //account suspended case
            else if (isAccountSuspended(jsonObj))
                code = HttpResponseApplicationErrorCode.ACCOUNT_SUSPENDED;

        } catch (Exception e) {
            Logger2.logException(TAG, e);
        }

        return code;
    }

    /**
     * True only when the key exists and holds true. getBoolean also accepts the strings true and
     * false; any other value throws, is logged, and gives false.
     */
    private static boolean isRequireLogin(@NonNull JSONObject jsonObject) {

        boolean isRequireLogin = false;
        try {
            if (jsonObject.has(KEY_REQUIRE_LOGIN) && jsonObject.getBoolean(KEY_REQUIRE_LOGIN)) {
                isRequireLogin = true;
            }
        } catch (Exception e) {
            Logger2.logException(TAG, e);
        }

        return isRequireLogin;
    }

    /**
     * Same rule as isRequireLogin, applied to the access_denied key.
     */
    private static boolean isAccessDenied(@NonNull JSONObject jsonObject) {

        boolean isAccessDenied = false;
        try {
            if (jsonObject.has(KEY_ACCESS_DENIED) && jsonObject.getBoolean(KEY_ACCESS_DENIED)) {
                isAccessDenied = true;
            }
        } catch (Exception e) {
            Logger2.logException(TAG, e);
        }

        return isAccessDenied;
    }

    /**
     * Same rule as isRequireLogin, applied to the trial_expired key.
     */
    private static boolean isTrialExpired(@NonNull JSONObject jsonObject) {

        boolean isTrialExpired = false;
        try {
            if (jsonObject.has(KEY_TRIAL_EXPIRED) && jsonObject.getBoolean(KEY_TRIAL_EXPIRED)) {
                isTrialExpired = true;
            }
        } catch (Exception e) {
            Logger2.logException(TAG, e);
        }

        return isTrialExpired;
    }

    /**
     * Same rule as isRequireLogin, applied to the account_suspended key.
     */
    private static boolean isAccountSuspended(@NonNull JSONObject jsonObject) {

        boolean isAccountSuspended = false;
        try {
            if (jsonObject.has(KEY_ACCOUNT_SUSPENDED) && jsonObject.getBoolean(KEY_ACCOUNT_SUSPENDED)) {
                isAccountSuspended = true;
            }
        } catch (Exception e) {
            Logger2.logException(TAG, e);
        }

        return isAccountSuspended;
    }

    //region Application type error code found in the response body.
    public enum HttpResponseApplicationErrorCode {
        //Response has require_login set to true
        REQUIRE_LOGIN,
        //Response has access_denied set to true
        ACCESS_DENIED,
        //Response has trial_expired set to true
        TRIAL_EXPIRED,
        //Response has account_suspended set to true
        ACCOUNT_SUSPENDED,
        /**
         * Used when no flag is true or the body cannot be parsed, including bodies that carry only
         * an error message.
         */
        UNKNOWN
    }
    //endregion

}
