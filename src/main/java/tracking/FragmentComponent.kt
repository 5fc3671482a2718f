/*
 * Presents a Fragment as a ComponentInfo while holding it only through a weak reference. Most
 * properties read the live fragment and fall back to null or false once it is collected. The tag,
 * the nodeInfo built from the class name, and the dialog flag are captured once at construction,
 * so they stay available after that.
 */
package tracking

import android.app.Activity
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import app.tracking.NodeInfo
import java.lang.ref.WeakReference

class FragmentComponent(fragment: Fragment): ComponentInfo() {
    private val fragmentRef: WeakReference<Fragment> = WeakReference<Fragment>(fragment)
    private val isDialogFragment = fragment is DialogFragment

    override val tag : String? = fragment.tag
    override val activity : Activity? get() = fragmentRef.get()?.activity
    /**
     * After the fragment is collected this becomes null, and the component then equals any other
     * component whose key is null.
     */
    override val key : Fragment? get() = fragmentRef.get()

    override val isUserVisible : Boolean get() = fragmentRef.get()?.userVisibleHint ?: false
    override val view: View? get() = fragmentRef.get()?.view
    override val windowToken : Any? get() = view?.windowToken
    override val isVisible : Boolean get() = fragmentRef.get()?.isVisible ?: false
    override val nodeInfo: NodeInfo = NodeInfo.Builder()
                                    .setNodeName(fragment.javaClass.name)
                                    .build()
    override val isDialog: Boolean get() = isDialogFragment
    /**
     * True only when the fragment is a DialogFragment whose dialog exists and is showing.
     */
    override val isDialogShowing: Boolean get() = (fragmentRef.get() as? DialogFragment)?.dialog?.isShowing ?: false
}
