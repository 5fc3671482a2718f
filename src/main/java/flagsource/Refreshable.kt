package flagsource

/**
 * A flag source whose values come from a server; FeatureFlagManager.refreshRemoteProviders refreshes it.
 */
interface Refreshable {
    fun refresh()
}
