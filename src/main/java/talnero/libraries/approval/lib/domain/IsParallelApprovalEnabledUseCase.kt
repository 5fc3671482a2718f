package talnero.libraries.approval.lib.domain

import app.user.bootstrap.GetBootstrapAccountUseCase
import kotlinx.coroutines.CoroutineDispatcher
import talnero.libraries.core.domain.model.FSResult
import talnero.libraries.core.domain.usecase.UseCase
import talnero.libraries.feature.flag.FeatureFlag
import talnero.libraries.feature.flag.FeatureFlagManager
import talnero.libraries.user.data.model.account.TempFeatures

/**
 * Parallel approvals are on when the flag is on, or else when the account's bootstrap lists the
 * parallel-approvals temp feature; a failed bootstrap call counts as off.
 */
class IsParallelApprovalEnabledUseCase(
    dispatcher: CoroutineDispatcher,
    private val bootstrapAccountUseCase: GetBootstrapAccountUseCase,
) : UseCase<Unit, Boolean>(dispatcher) {

    override suspend fun execute(parameter: Unit): Boolean {
        if (FeatureFlagManager.isEnabled(FeatureFlag.BOOTSTRAP_PARALLEL_APPROVALS_FLAG)) {
            return true
        }
        val result = bootstrapAccountUseCase(Unit)
        return result is FSResult.Success && result.data.tempFeatures.contains(TempFeatures.PARALLEL_APPROVALS)
    }
}
