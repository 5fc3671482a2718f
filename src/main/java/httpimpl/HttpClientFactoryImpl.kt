/*
 * Holds the context and the hosts that need certificate transparency checks.
 */
package httpimpl

import android.content.Context
import httpapi.HttpClientFactory

/**
 * A null host list, as in HttpClientImpl, would mean no host gets the check.
 */
class HttpClientFactoryImpl(
    private val context: Context,
    private val transparencyCheckUrls: List<String>?,
) : HttpClientFactory
