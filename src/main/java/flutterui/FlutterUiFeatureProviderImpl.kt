package flutterui

import app.remoteconfig.RemoteConfigReader

/**
 * The Flutter portal is on unless remote config excludes the domain or the plan; without that
 * setting (nothing fetched yet) the native screens are used.
 */
class FlutterUiFeatureProviderImpl : FlutterUiFeatureProvider {
    override fun isFlutterSupported(domain: String?, planName: String?): Boolean = isFlutterUiEnabled(domain, planName)

    override fun isFlutterUiEnabled(domain: String?, planName: String?): Boolean {
        val excluded = runCatching { RemoteConfigReader.getNewRequesterUiExcludedDomainAndPlans() }.getOrNull() ?: return false
        return excluded.excludedDomain?.contains(domain) != true && excluded.excludedPlans?.contains(planName) != true
    }
}
