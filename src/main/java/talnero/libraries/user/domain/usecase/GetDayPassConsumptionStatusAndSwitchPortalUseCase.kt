/*
 * Decides whether a portal switch for the target user type can happen right away. For AGENT it
 * first runs the status use case, which also stores the consumed flag, and it switches only if a
 * day pass is already consumed; otherwise it tells the caller that consent is needed. REQUESTER
 * switches at once.
 */
package talnero.libraries.user.domain.usecase

import talnero.libraries.core.domain.model.getOrThrow
import talnero.libraries.core.domain.usecase.UseCase
import talnero.libraries.user.data.model.user.User
import talnero.libraries.user.domain.model.GetDayPassConsumptionStatusAndSwitchPortalResult

import kotlinx.coroutines.CoroutineDispatcher

class GetDayPassConsumptionStatusAndSwitchPortalUseCase(
    dispatcher: CoroutineDispatcher,
    private val getAndUpdateDayPassConsumptionStatusUseCase: GetAndUpdateDayPassConsumptionStatusUseCase,
    private val switchOAUserTypeUseCase: SwitchOAUserTypeUseCase
) : UseCase<GetDayPassConsumptionStatusAndSwitchPortalUseCase.Param, GetDayPassConsumptionStatusAndSwitchPortalResult>(
    dispatcher
) {
    override suspend fun execute(param: Param): GetDayPassConsumptionStatusAndSwitchPortalResult {
        // The when has no else branch and is used as an expression, so it must cover every
        // UserType; adding a type requires a new branch here.
        return when (param.targetUserType) {
            User.UserType.AGENT -> {
                val result = getAndUpdateDayPassConsumptionStatusUseCase(Unit)
                val status = result.getOrThrow()
                if (status.isDayPassConsumed) {
                    switchPortal(param.targetUserType, true)
                    GetDayPassConsumptionStatusAndSwitchPortalResult.SWITCH_PORTAL_SUCCESS
                } else {
                    // Nothing is switched or consumed on this path; the caller has to obtain
                    // consent first.
                    GetDayPassConsumptionStatusAndSwitchPortalResult.NEED_CONSENT_TO_CONSUME_DAY_PASS
                }
            }

            User.UserType.REQUESTER -> {
                // Requester switches pass true for isDayPassConsumed without checking the day-pass
                // status.
                switchPortal(param.targetUserType, true)
                GetDayPassConsumptionStatusAndSwitchPortalResult.SWITCH_PORTAL_SUCCESS
            }
        }
    }

    data class Param(val targetUserType: User.UserType)

    private suspend fun switchPortal(userType: User.UserType, isDaypassConsumed: Boolean) {
        switchOAUserTypeUseCase(
            SwitchOAUserTypeUseCase.Param(
                switchUserType = userType,
                isDayPassConsumed = isDaypassConsumed
            )
        )
    }
}
