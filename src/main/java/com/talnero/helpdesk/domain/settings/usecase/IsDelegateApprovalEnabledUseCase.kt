/*
 * Decides whether delegate approvals are available to the current user. A global feature flag
 * gates everything, then the answer comes from the bootstrap account matching the user's role.
 * getOrThrow means a failed account lookup surfaces as an exception from execute rather than as
 * false.
 */
package com.talnero.helpdesk.domain.settings.usecase

import app.user.bootstrap.GetBootstrapAccountUseCase
import app.user.bootstrap.GetRequesterBootstrapAccountUseCase
import com.talnero.helpdesk.domain.user.interactor.UserInteractor
import talnero.libraries.core.domain.model.getOrThrow
import talnero.libraries.core.domain.usecase.UseCase
import talnero.libraries.feature.flag.FeatureFlag
import talnero.libraries.feature.flag.FeatureFlagManager
import talnero.libraries.user.data.model.account.Features
import talnero.libraries.user.data.model.account.isDelegateApprovalEnabled
import kotlinx.coroutines.CoroutineDispatcher

class IsDelegateApprovalEnabledUseCase(
    dispatcher: CoroutineDispatcher,
    private val userInteractor: UserInteractor,
    private val getBootstrapAccountUseCase: GetBootstrapAccountUseCase,
    private val getRequesterBootStrapAccountUseCase: GetRequesterBootstrapAccountUseCase,
) : UseCase<Unit, Boolean>(dispatcher) {
    override suspend fun execute(params: Unit): Boolean {
        val featureFlag = FeatureFlagManager.isEnabled(FeatureFlag.DELEGATE_APPROVALS)
        // With the flag off, no account lookup runs at all.
        if (!featureFlag) return false

        // Agents read the account features, requesters their own bootstrap account
        return if (!userInteractor.user.isAgent()) {
            getRequesterBootStrapAccountUseCase(
                Unit
            ).getOrThrow().isDelegateApprovalEnabled()
        } else {
            // Agents need the DELEGATE_APPROVALS entry in the account's feature list; its absence
            // yields false.
            getBootstrapAccountUseCase(Unit).getOrThrow().features.contains(
                Features.DELEGATE_APPROVALS
            )
        }
    }
}
