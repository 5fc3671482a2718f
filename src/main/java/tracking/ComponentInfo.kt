/*
 * Describes a tracked UI component whose identity is its key. Equality and hashing use only key,
 * and createComponentData captures nodeInfo and tag together with the key's hash.
 */
package tracking

import android.app.Activity
import android.view.View
import app.tracking.NodeInfo

abstract class ComponentInfo {
    abstract val tag: String?
    abstract val key: Any?
    abstract val activity: Activity?
    abstract val isUserVisible: Boolean
    abstract val view: View?
    abstract val windowToken: Any?
    abstract val isVisible: Boolean
    abstract val nodeInfo: NodeInfo
    abstract val isDialog: Boolean
    abstract val isDialogShowing: Boolean

    data class ComponentData(
        val nodeInfo: NodeInfo,
        val tag: String?,
        private val fragmentHash: Int)

    override fun hashCode(): Int {
        /**
         * A null key hashes to 0.
         */
        return (key?.hashCode()) ?: 0
    }

    override fun equals(other: Any?): Boolean {
        // Two components whose keys are both null compare equal.
        return if (this === other) true
        else if (other is ComponentInfo) key == other.key
        else false
    }

    fun createComponentData(): ComponentData {
        return ComponentData(nodeInfo, tag, key?.hashCode() ?: 0)
    }
}
