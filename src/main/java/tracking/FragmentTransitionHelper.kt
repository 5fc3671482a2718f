/*
 * Forwards fragment lifecycle events to a FragmentStateTracker, one method per event. Before
 * forwarding a view creation, it tags the matching view with the fragment's class name.
 */
package tracking

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import sdk.TrackingKeys

internal object FragmentTransitionHelper {

    fun onAttached(
        fragmentState: FragmentStateTracker,
        fragment: ComponentInfo
    ) {
        fragmentState.onFragmentAttached(fragment)
    }

    fun onDetached(
        fragmentState: FragmentStateTracker,
        fragment: ComponentInfo
    ) {
        fragmentState.onFragmentDetached(fragment)
    }

    /**
     * Only a FragmentComponent is tagged, using the fragment held in its key; any other input is
     * forwarded untagged.
     */
    fun onViewCreated(
        fragmentState: FragmentStateTracker,
        fragment: ComponentInfo
    ) {
        (fragment as? FragmentComponent)?.let { tagFragmentView(it.key) }
        fragmentState.onFragmentViewCreated(fragment)
    }

    fun onStarted(
        fragmentState: FragmentStateTracker,
        fragment: ComponentInfo
    ) {
        fragmentState.onFragmentStarted(fragment)
    }

    /**
     * A DialogFragment is tagged on its dialog window's decor view, and any other fragment on its
     * own view; null views are skipped, and canonicalName is null for local or anonymous classes.
     */
    private fun tagFragmentView(fragment: Fragment?) {
        if (fragment is DialogFragment) {
            fragment.dialog?.window?.decorView?.apply {
                setTag(TrackingKeys.FRAGMENT_CLASS_NAME, fragment.javaClass.canonicalName)
            }
        } else if (fragment != null) {
            fragment.view?.apply {
                setTag(TrackingKeys.FRAGMENT_CLASS_NAME, fragment.javaClass.canonicalName)
            }
        }
    }
}
