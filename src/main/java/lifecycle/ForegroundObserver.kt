/*
 * Each time an observed lifecycle owner reaches the started state, this asks the feature flag
 * manager to refresh its remote providers. It also refreshes right away at registration if the
 * owner is already started.
 */
package lifecycle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import talnero.libraries.feature.flag.FeatureFlagManager

/**
 * Refreshes the remote providers of [FeatureFlagManager] whenever the observed owner comes to the foreground.
 */
object ForegroundObserver: DefaultLifecycleObserver {

    private fun onAppForeground() {
        FeatureFlagManager.refreshRemoteProviders()
    }

    fun register(lifecycleOwner: LifecycleOwner) {
        lifecycleOwner.lifecycle.addObserver(this)

        if (lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            onAppForeground()
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        onAppForeground()
    }

    /**
     * The observer removes itself from an owner once that owner is destroyed.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        owner.lifecycle.removeObserver(this)
    }
}
