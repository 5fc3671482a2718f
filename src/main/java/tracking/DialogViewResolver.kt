/*
 * Finds the view behind a dialog button click or a dialog list item click and turns it into node
 * info for tracking. A framework AlertDialog is used directly; any other dialog goes through
 * resolveAppCompatDialog and reflection on the appcompat AlertDialog. Both lookups return null
 * when no view is found or ViewTreeWalker says the interaction is ignored.
 */
package tracking

import app.tracking.NodeInfo
import android.content.DialogInterface
import android.view.View
import android.widget.ListView
import androidx.appcompat.app.AlertDialog
import app.logging.Logger2
import sdk.SdkContext

internal object DialogViewResolver {

    /**
     * Returns the dialog cast to the appcompat AlertDialog, or null with a log entry when that
     * class cannot be linked or the dialog is of another type.
     */
    private fun resolveAppCompatDialog(di: DialogInterface): Any? {
        // The appcompat dialog class may be missing at runtime.
        val alertDialogWrapperType: Class<AlertDialog>? =
            try {
                AlertDialog::class.java
            } catch (e: LinkageError) {
                Logger2.logError("Unable to find androidx.appcompat.app.AlertDialog.", SdkContext.state.sessionInfo.name, e)
                null
            }

        return alertDialogWrapperType?.let {
            if (it.isAssignableFrom(di.javaClass)) it.cast(di)
            else {
                Logger2.logWarning("Dialog type (${di.javaClass.name}) not recognized. Event will not be captured.", SdkContext.state.sessionInfo.name)
                null
            }
        }
    }

    fun getDialogButton(dialog: DialogInterface, which: Int): List<NodeInfo>? {
        val buttonView: View? =
            when (dialog) {
                is android.app.AlertDialog -> dialog.getButton(which)
                else -> resolveAppCompatDialog(dialog)?.let {
                    // getButton is called by reflection with a primitive int parameter, and a
                    // result that is not a View becomes null.
                    val buttonReference = it::class.java.getMethod("getButton", Int::class.java).invoke(it, which)
                    buttonReference as? View
                }
            }

        return when (buttonView == null || ViewTreeWalker.isInteractionIgnored(buttonView)) {
            true -> null
            else -> ViewTreeWalker.collectNodes(buttonView)
        }
    }

    fun getDialogListItem(dialog: DialogInterface, position: Int): List<NodeInfo>? {
        val dialogListView: ListView? =
            when (dialog) {
                is android.app.AlertDialog -> dialog.listView
                else -> resolveAppCompatDialog(dialog)?.let {
                    val listViewReference = it::class.java.getMethod("getListView").invoke(it)
                    listViewReference as? ListView
                }
            }

        val target =
            dialogListView?.let {
                try {
                    // A null convertView makes the adapter build a view for this position; a
                    // position the adapter rejects can throw, which is caught below.
                    it.adapter?.getView(position, null, it)
                } catch (e: Throwable) {
                    Logger2.logError("Value of position ($position) does not correspond to a valid list item position. Event will not be captured.", SdkContext.state.sessionInfo.name, e)
                    null
                }
            }

        // Both the item and its list must be present and not ignored; collectNodes then receives
        // the item together with its list.
        return if (target == null || dialogListView == null ||
            ViewTreeWalker.run {
            isInteractionIgnored(target) || isInteractionIgnored(dialogListView) }
            ) {
            null
        } else {
            ViewTreeWalker.collectNodes(target, dialogListView)
        }
    }
}
