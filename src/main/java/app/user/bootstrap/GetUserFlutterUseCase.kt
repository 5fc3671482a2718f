/*
 * Fetches the user form field groups from GetUserFlutterInteractor, running the call on
 * mainImmediateDispatcher rather than on the UseCase's own dispatcher. Unlike the bootstrap use
 * cases, it neither reads from nor writes to the repository.
 */
package app.user.bootstrap

import talnero.libraries.core.domain.usecase.UseCase
import rensavel.user.flutter.UserFormFieldGroup
import interactor.GetUserFlutterInteractor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class GetUserFlutterUseCase(
    dispatcher: CoroutineDispatcher,
    private val mainImmediateDispatcher: CoroutineDispatcher,
    private val getUserFlutterInteractor: GetUserFlutterInteractor
) : UseCase<Unit, List<UserFormFieldGroup>>(dispatcher) {

    override suspend fun execute(parameters: Unit) = withContext(mainImmediateDispatcher) {
        getUserFlutterInteractor.getUserFlutter()
    }
}
