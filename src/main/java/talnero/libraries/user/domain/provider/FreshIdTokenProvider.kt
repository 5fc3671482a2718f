/*
 * Suspends to get an id token for a domain name, returned inside an FSResult.
 */
package talnero.libraries.user.domain.provider

import talnero.libraries.core.domain.model.FSResult

interface FreshIdTokenProvider {
    suspend fun getFreshIdToken(domainName: String): FSResult<String>
}
