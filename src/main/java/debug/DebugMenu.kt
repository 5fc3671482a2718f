// Stand-in for the internal debug menu, whose code is not in the tree. Settings hides the row
// that opens it, so this only lets SettingsDetailActivity compile and does nothing.
package debug

import android.app.Activity

object DebugMenu {
    fun open(activity: Activity) {
    }
}
