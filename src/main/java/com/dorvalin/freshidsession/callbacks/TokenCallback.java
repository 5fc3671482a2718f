/*
 * Callback pair for a token request, delivering a non-null access token or a FreshidSdkException.
 */
package com.dorvalin.freshidsession.callbacks;

import androidx.annotation.NonNull;

import com.dorvalin.freshidsession.exceptions.FreshidSdkException;

public interface TokenCallback {
    void onTokenSuccess(@NonNull String accessToken);

    void onTokenFailed(@NonNull FreshidSdkException exception);
}
