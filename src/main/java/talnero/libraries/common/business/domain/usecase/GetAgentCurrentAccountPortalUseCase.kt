/*
 * Finds the account portal for the domain the signed-in user is currently viewing, and reports any
 * miss to Crashlytics instead of failing. When the displayed domain equals the account's full
 * domain, the portal comes from the bootstrap account call. Otherwise it is looked up among the
 * account's own portals by URL. Output carries null whenever no portal was found, so callers must
 * handle that case.
 */
package talnero.libraries.common.business.domain.usecase

import app.user.bootstrap.GetBootstrapAccountUseCase
import com.google.firebase.crashlytics.FirebaseCrashlytics
import talnero.libraries.core.domain.model.FSResult
import talnero.libraries.core.domain.usecase.UseCase
import talnero.libraries.user.data.model.account.AccountPortal
import talnero.libraries.user.domain.interactor.AuthenticatedUserInteractor
import kotlinx.coroutines.CoroutineDispatcher

class GetAgentCurrentAccountPortalUseCase(
    private val getBootStrapAccountUseCase: GetBootstrapAccountUseCase,
    private val authenticatedUserInteractor: AuthenticatedUserInteractor,
    dispatcher: CoroutineDispatcher
) : UseCase<Unit, GetAgentCurrentAccountPortalUseCase.Output>(dispatcher) {

    override suspend fun execute(parameter: Unit): Output {

        val accountData = authenticatedUserInteractor.getCurrentUserAccountDetail()
        val displayDomain = authenticatedUserInteractor.getCurrentDomainDetail().displayDomain

        // Exact string equality picks the branch, so a display domain that differs only in letter
        // case or a trailing slash goes to the portal-list lookup.
        val data = if (displayDomain == accountData.fullDomain) {
            when (val result = getBootStrapAccountUseCase(Unit)) {
                is FSResult.Success -> result.data.portalData ?: run {
                    // A Success whose portalData is null is still recorded as a non-fatal
                    // exception, with the full domain logged first.
                    FirebaseCrashlytics.getInstance().log("Full domain: ${accountData.fullDomain}")
                    FirebaseCrashlytics.getInstance().recordException(
                        IllegalStateException(
                            "GetBootStrapAccountUseCase: Portal data is null for domain: $displayDomain"
                        )
                    )
                    null
                }

                is FSResult.Error -> {
                    FirebaseCrashlytics.getInstance().log("Full domain: ${accountData.fullDomain}")
                    FirebaseCrashlytics.getInstance().log("Display domain: $displayDomain")
                    FirebaseCrashlytics.getInstance().recordException(result.exception)
                    null
                }
            }

        } else {
            // The first portal whose portalUrl matches is taken, and when none matches, every
            // known portal URL is logged to explain the mismatch.
            accountData.portals.firstOrNull { it.portalUrl == displayDomain } ?: run {
                FirebaseCrashlytics.getInstance().log("Full domain: ${accountData.fullDomain}")
                FirebaseCrashlytics.getInstance().log(
                    "Portals in the account: ${
                        accountData.portals.joinToString { it.portalUrl }
                    }"
                )
                FirebaseCrashlytics.getInstance().recordException(IllegalStateException("Portal data is null for domain: $displayDomain"))
                null
            }
        }

        return Output(data)
    }

    data class Output(val accountPortal: AccountPortal?)
}
