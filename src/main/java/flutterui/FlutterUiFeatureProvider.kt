package flutterui

/**
 * Whether a requester's screens open in the Flutter portal for the given helpdesk domain and plan.
 */
interface FlutterUiFeatureProvider {
    fun isFlutterSupported(domain: String?, planName: String?): Boolean

    fun isFlutterUiEnabled(domain: String?, planName: String?): Boolean
}
