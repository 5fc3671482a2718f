/*
 * Reads feature flags by key from the shared Firebase Remote Config instance, with defaults taken
 * from a resource. The constructor sets the fetch interval and the defaults. refresh() pulls newer
 * values that isFlagEnabled then sees.
 */
package featureflags

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import talnero.libraries.feature.flag.FeatureFlag
import talnero.libraries.feature.flag.FlagResourceIds
import flagsource.FlagSource
import flagsource.Refreshable

class RemoteConfigFlagSource : FlagSource, Refreshable {

    override val version = 1

    private val remoteConfig = FirebaseRemoteConfig.getInstance()

    /**
     * Used as the minimum fetch interval, so fetches within 3600 seconds of the last one are
     * served from the cache.
     */
    private val cacheExpirationSeconds = 3600L

    init {
        // Both setup calls return Tasks that are not awaited. A read right after construction can
        // run before the defaults are set, and getBoolean then gives false.
        remoteConfig.setConfigSettingsAsync(
            FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(
                cacheExpirationSeconds
            ).build()
        )
        remoteConfig.setDefaultsAsync(FlagResourceIds.flagResourceId)
    }

    override fun isFlagEnabled(featureFlag: FeatureFlag): Boolean {
        return remoteConfig.getBoolean(featureFlag.key)
    }

    /**
     * Lists every constant with no else branch, so a new flag must be added here to compile.
     */
    override fun isFlagAvailable(featureFlag: FeatureFlag): Boolean = when (featureFlag) {
        FeatureFlag.BOOTSTRAP_APPROVALS_WRITES_TO_SERVICE_FLAG,
        FeatureFlag.BOOTSTRAP_PARALLEL_APPROVALS_FLAG,
        FeatureFlag.APPROVALS_FLUTTER_FLAG,
        FeatureFlag.ASSET_API_V2,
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
        FeatureFlag.ON_CALL_IR_ACTIONS -> true
    }


    override fun refresh() {
        // The Task is not awaited; isFlagEnabled sees new values only after the fetch and
        // activation finish.
        remoteConfig.fetchAndActivate()
    }
}
