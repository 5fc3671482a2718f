/*
 * Consumes a day pass through the repository and copies the outcome into the current user's stored
 * day-pass flag. On failure it throws a ConsumeDayPassException.
 */
package talnero.libraries.user.domain.usecase

import talnero.libraries.core.domain.usecase.UseCase
import talnero.libraries.user.data.repository.UserRepository
import talnero.libraries.user.domain.model.ConsumeDayPassException

import kotlinx.coroutines.CoroutineDispatcher

class ConsumeDayPassUseCase(
    private val userRepository: UserRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<Unit, Unit>(dispatcher) {
    override suspend fun execute(param: Unit): Unit {
        val response = userRepository.consumeDayPass()
        if (response.success) {
            userRepository.updateCurrentUserDayPassConsumed(true)
            return Unit
        } else {
            // The flag is set to false before either throw, so the stored state matches the failed
            // call. A null daypassNotAvailable falls through to UnknownError.
            userRepository.updateCurrentUserDayPassConsumed(false)
            if (response.daypassNotAvailable == true) {
                throw ConsumeDayPassException.DayPassNotAvailable
            }
            throw ConsumeDayPassException.UnknownError
        }
    }
}
