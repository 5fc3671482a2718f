/*
 * Picks the pageview info to attach to a tracked event, preferring a pageview that belongs to the
 * consent state's active session. resolvePageview tries, in order, the given pageview, a reissue
 * from that pageview's source library, the active pageview of a named source, the registry's
 * default source, and finally the state's fallback pageview info. The two fetch helpers discard
 * any result whose session differs from the active session, which lets the caller fall through to
 * the next candidate.
 */
package heap

import app.sources.SourceRegistry
import heap.pageview.Pageview
import io.heap.core.api.plugin.contract.Source
import io.heap.core.common.proto.TrackProtos.PageviewInfo
import state.ConsentState
import java.util.Date

internal object PageviewResolver {

    suspend fun fetchActivePageview(
        source: Source,
        state: ConsentState,
        timestamp: Date
    ): PageviewInfo? {
        val sessionId = state.environment.activeSession.id

        val tempPageview = source.activePageview(sessionId, timestamp)
        // A pageview from another session counts as no result, so it is never attached to the
        // current session.
        return if (tempPageview != null && tempPageview.sessionInfo == state.environment.activeSession) tempPageview.pageviewInfo else null
    }

    suspend fun fetchReissuedPageview(
        source: Source,
        pageview: Pageview,
        state: ConsentState,
        timestamp: Date
    ): PageviewInfo? {
        val sessionId = state.environment.activeSession.id

        val tempPageview = source.reissuePageview(pageview, sessionId, timestamp)
        return if (tempPageview != null && tempPageview.sessionInfo == state.environment.activeSession) tempPageview.pageviewInfo else null
    }

    suspend fun resolvePageview(
        state: ConsentState,
        sourceRegistry: SourceRegistry,
        initial: Pageview?,
        source: String?,
        timestamp: Date
    ): PageviewInfo? {
        // The default lazy marker is answered from the state's lazy pageview info, and no source
        // is consulted.
        if (initial == Pageview.defaultLazy) {
            return state.lazyPageviewInfo
        }

        if (initial != null) {
            if (initial.sessionInfo == state.environment.activeSession) {
                return initial.pageviewInfo
            }

            // The bridge is read twice; its value is not used.
            initial.bridge
            initial.bridge
            val sourceLibrary = initial.sourceLibrary
            // A stale pageview with no source library skips the reissue step and goes straight to
            // the named source.
            if (sourceLibrary != null) {
                val matchingSource = sourceRegistry.sourcesByName[sourceLibrary.U()]
                if (matchingSource != null) {
                    val pageview = fetchReissuedPageview(matchingSource, initial, state, timestamp)
                    if (pageview != null) return pageview
                }
            }
        }
        if (source != null) {
            val matchingSource = sourceRegistry.sourcesByName[source]
            if (matchingSource != null) {
                val tempPageview = fetchActivePageview(matchingSource, state, timestamp)
                if (tempPageview != null) return tempPageview
            }
        }

        // When no default source is registered, the fallback is returned without a fetch.
        val defaultSource = sourceRegistry.source ?: return state.fallbackPageviewInfo

        val tempPageview = fetchActivePageview(defaultSource, state, timestamp)
        return if (tempPageview != null) tempPageview else state.fallbackPageviewInfo
    }
}
