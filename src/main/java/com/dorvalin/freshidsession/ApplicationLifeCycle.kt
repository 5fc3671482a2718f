/*
 * Registered per org URL as a process-lifecycle observer, so each time the app's process comes to
 * the foreground it asks TokenRefresher for a token, without forcing a refresh and without a
 * callback.
 */
package com.dorvalin.freshidsession

import android.content.Context
import androidx.annotation.Keep
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.freshid.auth.TokenRefresher

internal class ApplicationLifeCycle(private val context: Context,
                                    private val orgUrl: String) : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    @Keep fun onStart() {
        TokenRefresher.instance.fetchTokenAsync(context, orgUrl, forceRefresh = false, callback = null)
    }
}
