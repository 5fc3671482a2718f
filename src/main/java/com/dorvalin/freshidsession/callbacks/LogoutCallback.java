/*
 * Callback pair for a logout attempt, reporting either success or a FreshidSdkException.
 */
package com.dorvalin.freshidsession.callbacks;

import androidx.annotation.NonNull;

import com.dorvalin.freshidsession.exceptions.FreshidSdkException;

public interface LogoutCallback {

    void onLogoutSuccess();

    void onLogoutFailed(@NonNull FreshidSdkException exception);
}
