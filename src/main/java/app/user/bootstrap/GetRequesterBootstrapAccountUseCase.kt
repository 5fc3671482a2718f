/*
 * Returns the requester's bootstrap data from the local repository when present. Otherwise it
 * fetches the data from GetUserFlutterInteractor on mainImmediateDispatcher, keeps only the temp
 * features whose strings match a TempFeatures value, and saves the result locally before returning
 * it.
 */
package app.user.bootstrap

import talnero.libraries.core.domain.usecase.UseCase
import talnero.libraries.user.data.model.account.RequesterBootstrapAccount
import talnero.libraries.user.data.model.account.TempFeatures
import talnero.libraries.user.data.repository.UserRepository
import interactor.GetUserFlutterInteractor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class GetRequesterBootstrapAccountUseCase(
    private val userRepository: UserRepository,
    dispatcher: CoroutineDispatcher,
    private val mainImmediateDispatcher: CoroutineDispatcher,
    private val getUserFlutterInteractor: GetUserFlutterInteractor
) : UseCase<Unit, RequesterBootstrapAccount>(dispatcher) {

    override suspend fun execute(parameters: Unit): RequesterBootstrapAccount {
        userRepository.getRequesterBootstrapAccountFromLocal()?.let { return it }
        val requesterBootstrapAccount = withContext(mainImmediateDispatcher) {
            getUserFlutterInteractor.getRequesterBootstrapAccount().run {
                // A null planName becomes an empty string, so the stored entity never carries a
                // null plan name.
                RequesterBootstrapAccount(
                    tempFeatures = tempFeatures.mapNotNull { feature ->
                        TempFeatures.entries.firstOrNull { it.value == feature }
                    },
                    planName = this.planName ?: ""
                )
            }
        }
        // The save happens only after a fetch, so an existing local value is never replaced by
        // this use case.
        userRepository.saveRequesterBootstrapAccountToLocal(requesterBootstrapAccount)
        return requesterBootstrapAccount
    }
}
