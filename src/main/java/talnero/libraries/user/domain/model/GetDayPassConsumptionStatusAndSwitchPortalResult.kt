/*
 * Only two outcomes: the portal switch is done, or day-pass consent comes first.
 */
package talnero.libraries.user.domain.model

enum class GetDayPassConsumptionStatusAndSwitchPortalResult {
    SWITCH_PORTAL_SUCCESS,
    NEED_CONSENT_TO_CONSUME_DAY_PASS
}
