/*
 * Service-request repository that keeps no state of its own: item reads are handed to the remote
 * source, and session events are handed to the local source.
 */
package talnero.libraries.ticket.lib.data.repository.impl

import talnero.libraries.ticket.lib.data.datasource.local.SRLocalDataSource
import talnero.libraries.ticket.lib.data.datasource.remote.SRRemoteDataSource
import talnero.libraries.ticket.lib.data.repository.SRRepository

class SRRepositoryImpl(
    private val srRemoteDataSource: SRRemoteDataSource,
    private val srLocalDataSource: SRLocalDataSource
) : SRRepository {

    /**
     * Both reads go straight to the remote source, and language is passed through unchanged, even
     * when null.
     */
    override suspend fun getRequestedItemDetail(ticketId: Long, requestedItemId: Long, language: String?) =
        srRemoteDataSource.getRequestedItemDetail(ticketId, requestedItemId, language)

    /**
     * The remote call it forwards to is getRequestedItemsList, and its result is returned as is.
     */
    override suspend fun getRequestedItems(ticketId: Long) =
        srRemoteDataSource.getRequestedItemsList(ticketId)

    /**
     * Session resets go only to the local source; the remote source is never told.
     */
    override suspend fun onUserLoggedOut() {
        srLocalDataSource.onUserLoggedOut()
    }

    override suspend fun onUserSwitched() {
        srLocalDataSource.onUserSwitched()
    }
}
