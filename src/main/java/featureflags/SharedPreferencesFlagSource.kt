/*
 * Reads each flag by its key from a private preferences file, falling back to the flag's own
 * defaultValue when the key is unset.
 */
package featureflags

import android.content.Context
import talnero.libraries.feature.flag.FeatureFlag
import flagsource.FlagSource

class SharedPreferencesFlagSource(applicationContext: Context) : FlagSource {

    override val version: Int = 2

    private val preferences = applicationContext.getSharedPreferences("runtime.featureflags", Context.MODE_PRIVATE)

    override fun isFlagEnabled(featureFlag: FeatureFlag): Boolean {
        return preferences.getBoolean(featureFlag.key, featureFlag.defaultValue)
    }

    /**
     * Every flag counts as available, whether or not its key is stored.
     */
    override fun isFlagAvailable(featureFlag: FeatureFlag): Boolean = true

    companion object
}
