/*
 * Decides how the app should open from a deeplink. It checks the stored domain and user pairs for
 * any logged-in user, then matches the link host against each domain's domain or display domain,
 * switching the current user when the matched user is not already current. For logged-in or
 * switched outcomes, the current user's occasional agent flag and the link path decide whether a
 * day pass must be consumed. In that case the result is upgraded to the matching "should consume"
 * value. The user switch runs before the occasional agent check.
 */
package com.talnero.helpdesk.v2.domain.user.usecase

import android.net.Uri

import com.talnero.helpdesk.v2.domain.user.model.LaunchAppViaDeeplinkResult

import talnero.libraries.core.domain.model.FSResult
import talnero.libraries.core.domain.usecase.NonFailableUseCase
import talnero.libraries.user.data.datasource.local.db.entity.UserEntity
import talnero.libraries.user.data.datasource.model.DomainAndUserPOJO
import talnero.libraries.user.data.model.DayPassConsumptionStatus
import talnero.libraries.user.data.repository.UserRepository
import talnero.libraries.user.domain.interactor.AuthenticatedUserInteractor
import talnero.libraries.user.domain.usecase.GetAndUpdateDayPassConsumptionStatusUseCase

import kotlinx.coroutines.CoroutineDispatcher

import app.logging.Logger2 as Logger

class LaunchAppViaDeeplinkUseCase(
    private val userRepository: UserRepository,
    private val authenticatedUserInteractor: AuthenticatedUserInteractor,
    private val getAndUpdateDayPassConsumptionStatusUseCase: GetAndUpdateDayPassConsumptionStatusUseCase,
    dispatcher: CoroutineDispatcher,
) :
    NonFailableUseCase<LaunchAppViaDeeplinkUseCase.Param, LaunchAppViaDeeplinkResult> (dispatcher) {

    /**
     * A null uri skips host matching, so any logged-in state yields USER_LOGGED_IN.
     */
    data class Param(val uri: Uri?)

    override suspend fun execute(param: Param): LaunchAppViaDeeplinkResult {
        val uri = param.uri
        var result = checkUserLoginStatusForDL(uri = uri)

        /**
         * Only logged-in or switched results go on to the day pass check; not-logged-in and
         * different-domain results are returned unchanged.
         */
        if (result in listOf(LaunchAppViaDeeplinkResult.USER_LOGGED_IN, LaunchAppViaDeeplinkResult.USER_SWITCHED)) {
            val shouldConsumeDayPass = checkAndHandleDayPassForOAIfNeeded(uri = uri)
            Logger.d(TAG, "shouldConsumeDayPass: $shouldConsumeDayPass")
            if (shouldConsumeDayPass) {
                result = if (result == LaunchAppViaDeeplinkResult.USER_LOGGED_IN) {
                    LaunchAppViaDeeplinkResult.USER_LOGGED_IN_AND_SHOULD_CONSUME_DAY_PASS
                } else  {
                    LaunchAppViaDeeplinkResult.USER_SWITCHED_AND_SHOULD_CONSUME_DAY_PASS
                }
            }
        }

        Logger.d(TAG, "usecase result = $result")
        return result
    }

    /**
     * Returns false when there is no current user or the current user is not an occasional agent.
     */
    private suspend fun checkAndHandleDayPassForOAIfNeeded(uri: Uri?): Boolean {
        userRepository.getCurrentUser()?.let { currentUser ->
            if (currentUser.isOccasionalAgent) {
                Logger.d(TAG, "current user is ann occasional agent")
                return handleDayPassForOA(uri)
            }
        }
        return false
    }

    private suspend fun checkUserLoginStatusForDL(uri: Uri?) : LaunchAppViaDeeplinkResult {
        val usersInDb = userRepository.getAllDomainsWithUser()

        if (!isAnyUserLoggedIn(usersInDb)) {
            Logger.d(TAG, "user not logged in")
            return LaunchAppViaDeeplinkResult.USER_NOT_LOGGED_IN
        }
        if (uri == null) {
            Logger.d(TAG, "user not logged in, uri == null")
            return LaunchAppViaDeeplinkResult.USER_LOGGED_IN
        }

        // Matching ignores case, so a host "Acme.example.com" matches a domain stored as
        // "acme.example.com".
        val dlUserEntity = getDLUserEntity(usersInDb, uri)

        return when {
            dlUserEntity == null -> {
                Logger.d(TAG, "user logged in different domain")
                LaunchAppViaDeeplinkResult.USER_LOGGED_IN_DIFFERENT_DOMAIN
            }

            dlUserEntity.isCurrentUser -> {
                Logger.d(TAG, "user logged in current domain")
                LaunchAppViaDeeplinkResult.USER_LOGGED_IN
            }

            else -> {
                Logger.d(TAG, "switching user")
                // switchUser does nothing when the matched user has no userPk, yet USER_SWITCHED
                // is still returned.
                switchUser(dlUserEntity)
                LaunchAppViaDeeplinkResult.USER_SWITCHED
            }
        }
    }


    private suspend fun getAndUpdateDayPassStatusForOA() {
        getAndUpdateDayPassConsumptionStatusUseCase(Unit)
    }

    private fun getDLUserEntity(
        usersInDb: List<DomainAndUserPOJO>,
        uri: Uri
    ): UserEntity? {
        val host = uri.host ?: ""
        // The first matching pair wins; a matching pair whose user is null gives null, the same as
        // no match.
        return usersInDb.find { domainAndUserPOJO ->
            val domainEntity = domainAndUserPOJO.domain
            host.equals(domainEntity.domain, true) ||
                    host.equals(domainEntity.displayDomain, true)
        }
            ?.user
    }

    private suspend fun handleDayPassForOA(uri: Uri?): Boolean {
        var shouldConsumeDayPass = false
        // With no uri or no path, nothing is refreshed and the stored occasional agent user type
        // is left as it is.
        val path = uri?.path ?: return shouldConsumeDayPass

        // Support and public portal paths only refresh the day pass status. Any other path, for
        // example "/a/tickets", counts as the agent portal and needs a day pass unless one is
        // already consumed.
        if (path.startsWith(SUPPORT_PATH_PREFIX)) {
            Logger.d(TAG, "uri is for support portal")
            getAndUpdateDayPassStatusForOA()
        } else if (path.startsWith(PUBLIC_PATH_PREFIX)) {
            Logger.d(TAG, "uri is for public portal")
            getAndUpdateDayPassStatusForOA()
        } else {
            Logger.d(TAG, "uri is for agent portal, need to consume day pass")
            shouldConsumeDayPass = !isDayPassConsumed()
        }

        // Runs after every path branch, clearing the stored occasional agent user type.
        authenticatedUserInteractor.saveOccasionalAgentLocalUserType(
            null
        )
        return shouldConsumeDayPass
    }

    /**
     * A pair counts as logged in only when its user exists and has a non-null userPk.
     */
    private fun isAnyUserLoggedIn(lis: List<DomainAndUserPOJO>) = lis.any { it.user?.userPk != null }

    private suspend fun isDayPassConsumed(): Boolean {
        // An error from the status lookup counts as not consumed, so an agent portal link then
        // asks for a day pass to be consumed.
        when (val result = getAndUpdateDayPassConsumptionStatusUseCase(Unit)) {
            is FSResult.Error -> return false

            is FSResult.Success<DayPassConsumptionStatus> -> {
                return result.data.isDayPassConsumed
            }
        }
    }

    private suspend fun switchUser(userEntity: UserEntity) {
        userEntity.userPk?.let { userRepository.switchCurrentUser(it) }
    }

    companion object {
        private const val TAG = "LaunchAppViaDeeplinkUseCase"

        /**
         * Both prefixes are tested with startsWith against the uri path, support first.
         */
        private const val SUPPORT_PATH_PREFIX: String = "/support"
        private const val PUBLIC_PATH_PREFIX: String = "/public"
    }
}
