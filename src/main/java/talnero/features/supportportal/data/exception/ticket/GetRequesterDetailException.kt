/*
 * Sealed exception for requester detail failures, where RedirectToAgentPortal is a stateless
 * singleton case.
 */
package talnero.features.supportportal.data.exception.ticket

sealed class GetRequesterDetailException : Exception() {
    object RedirectToAgentPortal : GetRequesterDetailException()
}
