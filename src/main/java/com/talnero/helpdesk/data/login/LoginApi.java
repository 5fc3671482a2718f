/*
 * Wraps each login-related HTTP call in a deferred RxJava Single, so no work happens until
 * something subscribes. Each method builds request headers (either the common domain-keyed
 * headers, with an auth token for the preloader calls, or LoginDataUtil's dedicated domain-details
 * headers). It also builds a URL from LoginDataUtil and a form-encoded or JSON body, then passes
 * them to the shared HttpClient with the class to parse the response into. Any exception thrown
 * inside a callable reaches subscribers as onError. The Singles are raw-typed, so the result type
 * is fixed only by the class argument or cast inside each callable.
 */
package com.talnero.helpdesk.data.login;

import io.reactivex.Single;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talnero.helpdesk.data.common.util.DataUtil;
import com.talnero.helpdesk.data.login.util.LoginDataUtil;
import com.talnero.helpdesk.domain.login.model.DomainDetail;
import com.talnero.helpdesk.domain.login.model.GoogleLoginDetail;
import com.talnero.helpdesk.domain.login.model.LoginDetail;
import com.talnero.helpdesk.domain.login.model.ResetPasswordDetail;
import com.talnero.helpdesk.domain.login.model.SendUserDomainDetailsResponse;

import network.HttpClient;

import talnero.libraries.user.data.datasource.model.UserAccountDetailAPIResponse;

import java.util.Map;

import org.json.JSONObject;

public class LoginApi {

    /**
     * Set once by the constructor and shared by every request this class sends.
     */
    private HttpClient httpClient;

    private static final String TAG = "LoginApi";

    public LoginApi(@NonNull HttpClient httpClient) {
        this.httpClient = httpClient;
    }

    @NonNull
    public Single loginUser(@NonNull String email, @NonNull String password, String domain) {
        // fromCallable delays building the headers, URL and body until subscription, and each new
        // subscription sends a fresh request.
        return Single.fromCallable(() -> {
            Map<String, String> reqHeaders = DataUtil.getCommonApiHeaders(domain);
            String requestUrl = LoginDataUtil.getLoginUrl(domain);
            // Each value goes through Uri.encode, so an '&' or '=' in the password cannot split
            // the form fields; for example, a&b is sent as a%26b. remember_me is always sent as 0.
            String bodyContent = String.format("user_session[email]=%s&user_session[password]=%s&user_session[remember_me]=0",
                    Uri.encode(email), Uri.encode(password));
            return (LoginDetail) httpClient.post(
                    TAG,
                    reqHeaders,
                    requestUrl,
                    bodyContent,
                    "application/x-www-form-urlencoded; charset=UTF-8",
                    false,
                    LoginDetail.class
            );
        });
    }

    /**
     * Posts the four token fields as a JSON object; expiresIn is sent as a JSON string, not a
     * number.
     */
    public Single getMobileAuthTokenFreshIdV2(@NonNull String domain, @NonNull String accessToken, @NonNull String refreshToken, @NonNull String id, @NonNull String expiresIn) {
        return  Single.fromCallable(() -> {
            Map<String, String> reqHeaders = DataUtil.getCommonApiHeaders(domain);
            String requestUrl = LoginDataUtil.getMobileAuthTokenFreshIdV2Url(domain);
            // JSONObject.put declares a checked JSONException; fromCallable accepts a throwing
            // callable, so that exception becomes an error on the Single.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("access_token", accessToken);
            jsonObject.put("refresh_token", refreshToken);
            jsonObject.put("id", id);
            jsonObject.put("expires_in", expiresIn);
            return (LoginDetail) httpClient.post(
                    TAG,
                    reqHeaders,
                    requestUrl,
                    jsonObject.toString(),
                    "application/json; charset=utf-8",
                    false,
                    LoginDetail.class
            );
        });
    }

    @NonNull
    public Single loginGoogleUser(@NonNull String idToken, String domain) {
        return Single.fromCallable(() -> {
            Map<String, String> reqHeaders = DataUtil.getCommonApiHeaders(domain);
            String requestUrl = LoginDataUtil.getGoogleLoginUrl(domain);
            // platform and provider are fixed values; only the Google id token varies and is
            // URI-encoded.
            String bodyContent = String.format("id_token=%s&platform=android&provider=google",
                    Uri.encode(idToken));
            return (GoogleLoginDetail) httpClient.post(
                    TAG,
                    reqHeaders,
                    requestUrl,
                    bodyContent,
                    "application/x-www-form-urlencoded; charset=UTF-8",
                    false,
                    GoogleLoginDetail.class
            );
        });
    }

    @NonNull
    public Single resetPassword(@NonNull String email, String domain) {
        return Single.fromCallable(() -> {
            Map<String, String> reqHeaders = DataUtil.getCommonApiHeaders(domain);
            String requestUrl = LoginDataUtil.getResetPasswordUrl(domain);
            // The form body carries only the encoded email address.
            String bodyContent = String.format("email=%s",
                    Uri.encode(email));
            return (ResetPasswordDetail) httpClient.post(
                    TAG,
                    reqHeaders,
                    requestUrl,
                    bodyContent,
                    "application/x-www-form-urlencoded; charset=UTF-8",
                    false,
                    ResetPasswordDetail.class
            );
        });
    }

    @NonNull
    public Single mobilePreLoaderForAgent(String authToken, @Nullable String jwsToken, String domain) {
        return Single.fromCallable(() -> {
            // This overload adds the auth token to the common headers. The put below requires the
            // returned map to be mutable.
            Map<String, String> reqHeaders = DataUtil.getCommonApiHeaders(domain, authToken);

            // The jws-token is sent as a header here, whereas the domain-detail calls put it in
            // the JSON body.
            if (jwsToken != null) {
                reqHeaders.put("jws-token", jwsToken);
            }

            // Agent account-detail endpoint; the requester variant below differs only in the URL
            // it builds.
            String userAccountDetailUrl = LoginDataUtil.getUserAccountDetailForAgentUrl(domain);
            return httpClient.get(
                    TAG,
                    reqHeaders,
                    userAccountDetailUrl,
                    false,
                    UserAccountDetailAPIResponse.class
            );
        });
    }

    @NonNull
    public Single mobilePreLoaderForRequester(String authToken, @Nullable String jwsToken, String domain) {
        return Single.fromCallable(() -> {
            final Map<String, String> reqHeaders = DataUtil.getCommonApiHeaders(domain, authToken);

            if (jwsToken != null) {
                reqHeaders.put("jws-token", jwsToken);
            }

            final String userAccountDetailUrl = LoginDataUtil.getUserAccountDetailForRequesterUrl(domain);
            return httpClient.get(
                    TAG,
                    reqHeaders,
                    userAccountDetailUrl,
                    false,
                    UserAccountDetailAPIResponse.class
            );
        });
    }

    @NonNull
    public Single getDomainDetail(@NonNull String host, @Nullable String jwsToken) {
        return Single.fromCallable(() -> {

            // Uses the dedicated domain-details headers rather than the common domain-keyed set.
            final Map<String, String> reqHeaders = LoginDataUtil.getHeadersForDomainDetailsApi();
            final String requestUrl = LoginDataUtil.getDomainDetailUrl(host);
            final JSONObject bodyParams = new JSONObject();

            bodyParams.put("cname", host);
            bodyParams.put("version", "v2");
            // Both the token and play_integrity=true are added only when a token exists, so
            // without one the body holds just cname and version.
            if (jwsToken != null) {
                bodyParams.put("jws-token", jwsToken);
                bodyParams.put("play_integrity", true);
            }
            final String bodyContent = bodyParams.toString();

            return httpClient.post(TAG, reqHeaders, requestUrl, bodyContent, "application/json; charset=utf-8", false, DomainDetail.class);
        });

    }

    @NonNull
    public Single getRegionalDomainDetail(@NonNull String regionalHost, @NonNull String host, @Nullable String jwsToken) {
        return Single.fromCallable(() -> {

            final Map<String, String> reqHeaders = LoginDataUtil.getHeadersForDomainDetailsApi();
            // The URL targets regionalHost, but cname below is still the original host, so the
            // regional server is asked about that host.
            final String requestUrl = LoginDataUtil.getRegionalDomainDetailUrl(regionalHost);
            final JSONObject bodyParams = new JSONObject();

            bodyParams.put("cname", host);
            bodyParams.put("version", "v2");
            if (jwsToken != null) {
                bodyParams.put("jws-token", jwsToken);
                bodyParams.put("play_integrity", true);
            }
            final String bodyContent = bodyParams.toString();

            return httpClient.post(TAG, reqHeaders, requestUrl, bodyContent, "application/json; charset=utf-8", false, DomainDetail.class);
        });

    }

    @NonNull
    public Single sendUserDomainDetails(@NonNull String domain) {
        return Single.fromCallable(() -> {
            // Common headers are built with a null domain, while the URL is still built from the
            // given domain.
            final Map<String, String> reqHeaders = DataUtil.getCommonApiHeaders(null);
            final String requestUrl = LoginDataUtil.getSendUserDomainDetailsUrl(domain);

            return httpClient.get(
                    TAG,
                    reqHeaders,
                    requestUrl,
                    false,
                    SendUserDomainDetailsResponse.class
            );
        });
    }

}
