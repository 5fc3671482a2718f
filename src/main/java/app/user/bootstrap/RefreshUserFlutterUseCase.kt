package app.user.bootstrap

import talnero.libraries.core.domain.usecase.UseCase
import rensavel.user.flutter.PGUser
import interactor.GetUserFlutterInteractor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class RefreshUserFlutterUseCase(
    dispatcher: CoroutineDispatcher,
    private val mainImmediateDispatcher: CoroutineDispatcher,
    private val getUserFlutterInteractor: GetUserFlutterInteractor
) : UseCase<Unit, PGUser?>(dispatcher) {

    /**
     * The result is PGUser?, so callers must handle a null user; the call runs on
     * mainImmediateDispatcher.
     */
    override suspend fun execute(parameters: Unit) = withContext(mainImmediateDispatcher) {
        getUserFlutterInteractor.refreshUserFlutter()
    }
}
