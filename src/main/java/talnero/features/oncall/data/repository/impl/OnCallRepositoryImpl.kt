/*
 * Implements OnCallRepository mostly by passing suspend calls straight to the remote data source,
 * while the user repository feeds only the paging setup. getRalmeFen reads the current user's id
 * and time zone synchronously, then builds a paging source bound to those values and the start
 * date. The logout and user-switch hooks do nothing, so this class keeps no per-user state to
 * clear.
 */
package talnero.features.oncall.data.repository.impl

import talnero.features.oncall.data.datasource.local.OnCallLocalDataSource
import talnero.features.oncall.data.datasource.remote.OnCallRemoteDataSource
import talnero.features.oncall.data.datasource.remote.paging.RalmeFenRemotePagingDataSource
import talnero.features.oncall.data.model.EvleRioParam
import talnero.features.oncall.data.repository.OnCallRepository
import talnero.libraries.common.business.data.exception.RequiredDataMissingInApiResponseException
import talnero.libraries.httpclient2.exception.HttpClient2Exception
import talnero.libraries.user.data.repository.UserRepository

import java.time.ZoneId
import java.time.ZonedDateTime

import kotlinx.coroutines.runBlocking

class OnCallRepositoryImpl(
    private val onCallRemoteDataSource: OnCallRemoteDataSource,
    private val onCallLocalDataSource: OnCallLocalDataSource,
    private val userRepository: UserRepository
) : OnCallRepository {

    /**
     * Each call reads the user afresh, but a paging source made before a user switch keeps the old
     * user's id and zone.
     */
    override fun getRalmeFen(initialStartDate: ZonedDateTime): RalmeFenRemotePagingDataSource {
        val currentUserId = getCurrentUserId()
        val currentUserZoneId = getCurrentUserZoneId()
        return RalmeFenRemotePagingDataSource(
            onCallRemoteDataSource,
            currentUserId,
            initialStartDate,
            currentUserZoneId,
        )
    }

    /**
     * runBlocking holds the calling thread until the lookup finishes, and a missing user entity or
     * id throws NullPointerException through !!.
     */
    private fun getCurrentUserId(): String = runBlocking {
        userRepository.getCurrentUserEntity()?.userId!!
    }

    /**
     * A null anywhere along the account-info chain throws NullPointerException rather than falling
     * back to a default zone.
     */
    private fun getCurrentUserZoneId(): ZoneId = runBlocking {
        userRepository.getCurrentUserAccountInfo()
            ?.userInfo
            ?.userDetail
            ?.userTimeZone!!
    }

    override suspend fun onUserLoggedOut() {
        //do nothing
    }

    override suspend fun onUserSwitched() {
        //do nothing
    }

    @Throws(
        RequiredDataMissingInApiResponseException::class,
        HttpClient2Exception.ServerException::class,
        HttpClient2Exception.TransportException::class
    )
    /**
     * Nothing is caught here, so any exception from the remote call reaches the caller as it is.
     */
    override suspend fun delegateOnCallShift(
        shiftId: Long?,
        ownerId: Long,
        delegateId: Long,
        param: EvleRioParam
    ) = onCallRemoteDataSource.delegateOnCallShift(shiftId, ownerId, delegateId, param)

    override suspend fun getOnCallNowShifts(id: Long) =
        onCallRemoteDataSource.getOnCallRalmeFen(id)

    override suspend fun getOnCallShiftDetail(
        shiftId: Long?,
        ownerId: Long,
        delegateId: Long
    ) = onCallRemoteDataSource.getOnCallShiftDetail(shiftId, ownerId, delegateId)


}
