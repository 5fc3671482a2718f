/*
 * Gives a fixed answer for each feature flag: every flag reads as off except ASSET_API_V2, and
 * every flag counts as available.
 */
package featureflags

import talnero.libraries.feature.flag.FeatureFlag
import flagsource.FlagSource

class DefaultFlagSource : FlagSource {

    /**
     * The version this source reports; the other sources here report 1 (remote config) and 2
     * (preferences).
     */
    override val version = 3

    override fun isFlagEnabled(featureFlag: FeatureFlag): Boolean {
        // The when has no else branch, so it must name every FeatureFlag constant. Adding a
        // constant stops compilation until it is placed in the false group or the true group.
        return when (featureFlag) {
            FeatureFlag.BOOTSTRAP_APPROVALS_WRITES_TO_SERVICE_FLAG,
            FeatureFlag.BOOTSTRAP_PARALLEL_APPROVALS_FLAG,
            FeatureFlag.APPROVALS_FLUTTER_FLAG,
            FeatureFlag.CHANGE_API_V2,
            FeatureFlag.REQUESTER_FLUTTER_DASHBOARD,
            FeatureFlag.REQUESTER_PROFILE_FOR_OCCASIONAL_AGENT,
            FeatureFlag.REQUESTER_PROFILE,
            FeatureFlag.FREDDY_TRANSLATE_FOR_TICKET_DETAIL,
            FeatureFlag.FREDDY_RESPONSE_SUGGESTER,
            FeatureFlag.SUPPORT_VIEWING_ATTACHMENT_AT_REQUESTED_ITEM_LEVEL,
            FeatureFlag.DELEGATE_APPROVALS,
            FeatureFlag.TICKETS_MOVE_PERMISSION_ENABLED,
            FeatureFlag.CHANGES_MOVE_PERMISSION_ENABLED,
            FeatureFlag.CHANGE_API_V2_Q4_2024,
            FeatureFlag.TICKET_LIST_QUICK_ACTION_FORM_API_V2,
            FeatureFlag.ON_CALL_IR_DETAILS,
            FeatureFlag.ON_CALL_IR_ACTIONS -> false

            FeatureFlag.ASSET_API_V2 -> true
        }
    }

    override fun isFlagAvailable(featureFlag: FeatureFlag): Boolean = true
}
