package app.user.bootstrap

import talnero.libraries.core.domain.usecase.UseCase
import rensavel.user.flutter.PGUser
import interactor.GetUserFlutterInteractor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class GetUserFlutterUseCase(
    dispatcher: CoroutineDispatcher,
    private val mainImmediateDispatcher: CoroutineDispatcher,
    private val getUserFlutterInteractor: GetUserFlutterInteractor
) : UseCase<Unit, PGUser>(dispatcher) {

    /**
     * The interactor call always runs on mainImmediateDispatcher, whatever dispatcher the base
     * UseCase was given.
     */
    override suspend fun execute(parameters: Unit) = withContext(mainImmediateDispatcher) {
        getUserFlutterInteractor.getUserFlutter()
    }
}
