package auth.domain

import talnero.libraries.core.domain.model.FSResult
import talnero.libraries.core.domain.model.getOrNull
import talnero.libraries.user.domain.interactor.UserInteractor2
import talnero.libraries.user.domain.provider.FreshIdTokenProvider
import u.i_2

class DomainAuthInterceptor(
    private val userInteractor2: UserInteractor2,
    private val freshIdTokenProvider: FreshIdTokenProvider,
    private val domainUrl: String?,
) : p.b_2 {

    override suspend fun a(chain: p.b_2.a_2): i_2? {
        // An injected domainUrl takes precedence over the current user's domain.
        val domain = domainUrl ?: userInteractor2.getCurrentDomainDetail()?.orgUrl
        if (domain != null) {
            val tokenResult: FSResult<String> = freshIdTokenProvider.getFreshIdToken(domain)
            val authorization = tokenResult.getOrNull()
            if (authorization != null) {
                val authenticatedResponse = chain.a(
                    chain.b()
                        .R()
                        .a(
                            name = "Authorization",
                            value = "BEARER $authorization",
                        )
                        .b()
                )
                // A null authenticated response falls through to the plain call below, so the
                // request can be sent twice.
                if (authenticatedResponse != null) return authenticatedResponse
            }
        }
        // Reached with no domain, no token or a null authenticated response; sends the request
        // without the Authorization header.
        return chain.a(chain.b())
    }
}
