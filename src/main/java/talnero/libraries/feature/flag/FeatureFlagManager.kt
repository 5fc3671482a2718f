/*
 * Keeps one process-wide list of flag providers and answers flag queries from it. initialize adds
 * the providers chosen by isRemote and registers a foreground observer. isEnabled asks the
 * available provider with the lowest version, else uses the flag's defaultValue.
 */
package talnero.libraries.feature.flag

import android.content.Context
import androidx.lifecycle.ProcessLifecycleOwner
import featureflags.DefaultFlagSource
import featureflags.RemoteConfigFlagSource
import featureflags.SharedPreferencesFlagSource
import flagsource.FlagSource as FeatureFlagProvider
import flagsource.Refreshable as RemoteFeatureFlagProvider
import java.util.concurrent.CopyOnWriteArrayList
import lifecycle.ForegroundObserver

object FeatureFlagManager {

    /**
     * A copy-on-write list lets isEnabled iterate a snapshot while another thread adds providers.
     */
    private val providers = CopyOnWriteArrayList<FeatureFlagProvider>()

    fun addProvider(provider: FeatureFlagProvider) {
        providers.add(provider)
    }

    fun initialize(context: Context, isRemote: Boolean) {
        if (isRemote) {
            addProvider(SharedPreferencesFlagSource(context))
        } else {
            addProvider(DefaultFlagSource())
            addProvider(RemoteConfigFlagSource())
        }

        ForegroundObserver.register(ProcessLifecycleOwner.get())
    }

    fun isEnabled(featureFlag: FeatureFlag): Boolean {
        // Example: if providers of version 2 and 1 both report the flag available, the version 1
        // provider answers. If none reports it, defaultValue is returned.
        return providers.filter { it.isFlagAvailable(featureFlag) }
                .sortedWith(ProviderPriorityComparator())
                .firstOrNull()
                .let { it?.isFlagEnabled(featureFlag) ?: featureFlag.defaultValue }
    }

    fun refreshRemoteProviders() {
        providers.filterIsInstance<RemoteFeatureFlagProvider>().forEach {
            it.refresh()
        }
    }

    private class ProviderPriorityComparator : Comparator<FeatureFlagProvider> {
        override fun compare(first: FeatureFlagProvider?, second: FeatureFlagProvider?): Int {
            return compareValues(first!!.version, second!!.version)
        }
    }
}
