/*
 * Fetches the day-pass consumption status from the remote source and writes its isDayPassConsumed
 * value to the current user record. It then returns the fetched status to the caller.
 */
package talnero.libraries.user.domain.usecase

import talnero.libraries.core.domain.usecase.UseCase
import talnero.libraries.user.data.model.DayPassConsumptionStatus
import talnero.libraries.user.data.repository.UserRepository

import kotlinx.coroutines.CoroutineDispatcher

class GetAndUpdateDayPassConsumptionStatusUseCase(
    private val userRepository: UserRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<Unit, DayPassConsumptionStatus>(dispatcher) {
    override suspend fun execute(param: Unit): DayPassConsumptionStatus {
        val status = userRepository.getDayPassConsumptionStatusFromRemote()
        userRepository.updateCurrentUserDayPassConsumed(status.isDayPassConsumed)
        return status
    }
}
