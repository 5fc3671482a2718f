/*
 * Sets the occasional agent's locally stored user type to the requested one. Switching to AGENT
 * first consumes a day pass unless the param says one was already consumed. Switching to REQUESTER
 * writes the type directly. The day-pass result gates the write: a failure rethrows and skips the
 * update.
 */
package talnero.libraries.user.domain.usecase

import talnero.libraries.core.domain.model.FSResult
import talnero.libraries.core.domain.usecase.UseCase
import talnero.libraries.user.data.model.user.User
import talnero.libraries.user.data.repository.UserRepository
import kotlinx.coroutines.CoroutineDispatcher

class SwitchOAUserTypeUseCase(
    dispatcher: CoroutineDispatcher,
    private val userRepository: UserRepository,
    private val consumeDayPassUseCase: ConsumeDayPassUseCase
) : UseCase<SwitchOAUserTypeUseCase.Param, Unit>(dispatcher) {

    /**
     * isDayPassConsumed is only read for an AGENT switch and is ignored for REQUESTER.
     */
    data class Param(val switchUserType: User.UserType, val isDayPassConsumed: Boolean)

    override suspend fun execute(param: Param) {
        when (param.switchUserType) {
            User.UserType.AGENT -> {
                // if day pass already used. No need to call consumeDayPassUseCase
                if (param.isDayPassConsumed) {
                    userRepository.updateOccasionalAgentLocalUserType(User.UserType.AGENT)
                } else {
                    // The local type is written only on Success; on Error the exception is
                    // rethrown, so the stored type stays as it was.
                    when (val result = consumeDayPassUseCase(Unit)) {
                        is FSResult.Success -> {
                            userRepository.updateOccasionalAgentLocalUserType(User.UserType.AGENT)
                        }

                        is FSResult.Error -> {
                            throw result.exception
                        }
                    }
                }
            }

            User.UserType.REQUESTER -> {
                // No day-pass check is needed in this direction.
                userRepository.updateOccasionalAgentLocalUserType(User.UserType.REQUESTER)
            }
        }
    }
}
