/*
 * Produces the account's bootstrap data, returning a locally stored copy when the repository has
 * one. Otherwise it fetches raw data from GetUserFlutterInteractor and converts its feature
 * strings and nested structures into domain types. The result is then saved, so later calls are
 * served from the local copy.
 */
package app.user.bootstrap

import talnero.libraries.core.domain.usecase.UseCase
import talnero.libraries.user.data.model.account.BootstrapAccount
import talnero.libraries.user.data.model.account.Features
import talnero.libraries.user.data.model.account.TempFeatures
import talnero.libraries.user.data.repository.UserRepository
import interactor.GetUserFlutterInteractor
import mapper.toAccountPortal
import mapper.toFreddyConfigs
import mapper.toWorkspaceMap
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class GetBootstrapAccountUseCase(
    private val userRepository: UserRepository,
    dispatcher: CoroutineDispatcher,
    private val mainImmediateDispatcher: CoroutineDispatcher,
    private val getUserFlutterInteractor: GetUserFlutterInteractor
) : UseCase<Unit, BootstrapAccount>(dispatcher) {

    override suspend fun execute(parameters: Unit): BootstrapAccount {
        //  1. First look into DB if any account value exists.
        //  2. If no, load it through the Flutter interactor and map it in our entity
        //  3. Save it to our DB
        //  4. Return

        userRepository.getBootstrapAccountFromLocal()?.let { return it }
        // Only the interactor call and mapping move to mainImmediateDispatcher; the repository
        // read before and the save after run in the context execute was called in.
        val bootstrapAccount: BootstrapAccount = withContext(mainImmediateDispatcher) {
            val pgBootstrapAccount = getUserFlutterInteractor.getBootstrapAccount()
            // Each feature string maps to the first enum entry whose value equals it. A string
            // with no matching entry is dropped instead of failing, and repeated strings keep
            // their repeats, so [known, unknown, known] becomes two entries. A null portalData
            // stays null.
            BootstrapAccount(
                features = pgBootstrapAccount.features.mapNotNull { feature ->
                    Features.entries.firstOrNull { it.value == feature }
                },
                tempFeatures = pgBootstrapAccount.tempFeatures.mapNotNull { feature ->
                    TempFeatures.entries.firstOrNull { it.value == feature }
                },
                workspaceMap = toWorkspaceMap(pgBootstrapAccount.workspaceMap),
                freddyConfigs = toFreddyConfigs(pgBootstrapAccount.freddyConfigs),
                portalData = pgBootstrapAccount.portalData?.toAccountPortal()
            )
        }
        // The save happens only on this fetch path, so once a value is stored, later calls return
        // it and the interactor is not called again.
        userRepository.saveBootstrapAccountToLocal(bootstrapAccount)
        return bootstrapAccount
    }
}
