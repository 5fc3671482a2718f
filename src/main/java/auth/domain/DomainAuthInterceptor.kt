/*
 * Acts as a Coil image interceptor that tries to load each image with a bearer token for a domain.
 * If no domain is found, no token comes back, or the authenticated attempt gives nothing, the
 * original request is sent without the header.
 */
package auth.domain

import talnero.libraries.core.domain.model.FSResult
import talnero.libraries.core.domain.model.getOrNull
import talnero.libraries.user.domain.interactor.UserInteractor2
import talnero.libraries.user.domain.provider.FreshIdTokenProvider
import coil.intercept.Interceptor
import coil.request.ImageResult

class DomainAuthInterceptor(
    private val userInteractor2: UserInteractor2,
    private val freshIdTokenProvider: FreshIdTokenProvider,
    private val domainUrl: String?,
) : Interceptor {

    override suspend fun intercept(chain: Interceptor.Chain): ImageResult {
        // A domain URL set in the constructor wins; otherwise the current domain's orgUrl is used.
        val domain = domainUrl ?: userInteractor2.getCurrentDomainDetail()?.orgUrl
        if (domain != null) {
            val tokenResult: FSResult<String> = freshIdTokenProvider.getFreshIdToken(domain)
            // A failed token result becomes null here, which skips the authenticated attempt.
            val authorization = tokenResult.getOrNull()
            if (authorization != null) {
                val authenticatedResponse = chain.proceed(
                    chain.request
                        .newBuilder()
                        .addHeader(
                            name = "Authorization",
                            value = "BEARER $authorization",
                        )
                        .build()
                )
                if (authenticatedResponse != null) return authenticatedResponse
            }
        }
        // This is the fallback request, sent without an Authorization header.
        return chain.proceed(chain.request)
    }
}
