/*
 * Runs the start-up work for a launch from the launcher and reports whether a user is signed in.
 * execute first requires a network connection, then handles any pending migration, then checks the
 * session. For a signed-in user it refreshes day-pass status, loads user details and applies app
 * defaults, in that order. The migration outcome decides whether the version code is saved at the
 * end.
 */
package com.talnero.helpdesk.v2.domain.user.usecase

import android.content.Context

import app.core.UserSessionHandler

import com.talnero.helpdesk.domain.login.interactor.LoginInteractor
import com.talnero.helpdesk.domain.migration.interactor.MigrationInteractor
import com.talnero.helpdesk.v2.domain.user.model.LaunchAppViaLauncherResult

import talnero.libraries.common.business.helper.util.network.exception.NoNetworkException
import talnero.libraries.core.domain.usecase.UseCase
import talnero.libraries.user.data.repository.UserRepository
import talnero.libraries.user.domain.usecase.GetAndUpdateDayPassConsumptionStatusUseCase

import kotlinx.coroutines.rx2.await as awaitCompletion

import kotlinx.coroutines.CoroutineDispatcher

import network2.NetworkStatus

import app.logging.Logger2

class LaunchAppViaLauncherUseCase(
    private val userManager: UserSessionHandler,
    private val userRepository: UserRepository,
    private val migrationInteractor: MigrationInteractor,
    private val loginInteractor: LoginInteractor,
    private val getAndUpdateDayPassConsumptionStatusUseCase: GetAndUpdateDayPassConsumptionStatusUseCase,
    dispatcher: CoroutineDispatcher,
    private val context: Context,
) : UseCase<Unit, LaunchAppViaLauncherResult>(dispatcher) {
    companion object {
        private const val TAG = "LaunchAppViaLauncherUseCase"
    }

    /**
     * Migration runs before the login check, so it happens even when nobody is signed in. Only a
     * missing connection or a user-details load failure escapes as an exception; day-pass and
     * migration errors are caught below.
     */
    override suspend fun execute(params: Unit): LaunchAppViaLauncherResult {
        // no network exception
        if (!NetworkStatus.isConnected(context)) throw NoNetworkException.INSTANCE
        // handle migration
        val isMigrated = checkAndMigrateIfNeeded()
        // handle user login
        val userLoginState = checkUserLoginStatus()
        // user is logged in, refresh the user related data
        if (userLoginState == LaunchAppViaLauncherResult.USER_LOGGED_IN) {
            // handle day pass for user
            checkAndHandleDayPassForOAIfNeeded()
            // handle user detail (refresh)
            checkAndLoadUserDetailIfNeeded()
            // apply app defaults for the user
            loginInteractor.setAppDefaultsBasedOnUser()
        }
        // store the current version code unless the migration is to be retried
        if (isMigrated) {
            loginInteractor.setAppVersionCode(174)
        }
        return userLoginState
    }

    private suspend fun checkAndHandleDayPassForOAIfNeeded() {
        val user = userRepository.getCurrentUser()
        // A null current user is treated the same as one that is not an occasional agent, so the
        // day-pass step is skipped.
        if (user?.isOccasionalAgent == true) {
            getAndUpdateDayPassStatusForOA()
        }
    }

    private suspend fun checkAndLoadUserDetailIfNeeded() {
        // The Rx completable is awaited, so a failed details load propagates out of execute and
        // the app defaults are never applied.
        if (!userManager.hasCurrentUserDetails()) loginInteractor.loadUserDetails(null).awaitCompletion()
    }

    private suspend fun getAndUpdateDayPassStatusForOA() {
        try {
            getAndUpdateDayPassConsumptionStatusUseCase(Unit)
        } catch (e: Exception) {
            Logger2.error(TAG, e)
        }
    }

    private suspend fun checkAndMigrateIfNeeded(): Boolean {
        return try {
            // Both branches return true, so a launch with no pending migration still stores the
            // version code.
            if (migrationInteractor.isMigrationPending) {
                migrationInteractor.migrate().awaitCompletion()
                migrationInteractor.resetRetryAttemptedCount()
                true
            } else {
                true
            }
        } catch (e: Exception) {
            Logger2.error(TAG, e)
            // Returns false only when migration threw and a retry is still allowed, after raising
            // the retry count. Once retries run out it returns true, so the version code is stored
            // even though migration failed.
            if (migrationInteractor.canRetry()) {
                migrationInteractor.increaseRetryAttemptedCount()
                false
            } else {
                true
            }
        }
    }

    private fun checkUserLoginStatus(): LaunchAppViaLauncherResult {
        // Only the presence of a current user is checked, not whether its details are loaded.
        return if (userManager.hasCurrentUser()) {
            LaunchAppViaLauncherResult.USER_LOGGED_IN
        } else {
            LaunchAppViaLauncherResult.USER_NOT_LOGGED_IN
        }
    }
}
