package flagsource

import talnero.libraries.feature.flag.FeatureFlag

/**
 * One source of feature flag values. FeatureFlagManager asks the sources that have a flag, lowest
 * version first.
 */
interface FlagSource {
    val version: Int

    fun isFlagEnabled(featureFlag: FeatureFlag): Boolean

    fun isFlagAvailable(featureFlag: FeatureFlag): Boolean
}
