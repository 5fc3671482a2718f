/*
 * Builds the intent that opens the ticket creation screen. It targets either the hybrid web
 * activity or the native create/edit activity, and the native one carries navigation args and, for
 * the asset variant, an asset to associate.
 */
package app.ticket.intent

import android.content.Context
import android.content.Intent
import app.args.UserItem
import asset.model.AssetListItemViewModel
import com.talnero.helpdesk.ui.user.ticket.activity.TicketCreateEditActivity
import com.talnero.helpdesk.ui.user.ticket.activity.TicketCreateHybridWebActivity
import navigation.NavigationArgs

object TicketIntents {

    @JvmStatic
    fun buildIntent(context: Context, user: UserItem?, isHybridWeb: Boolean): Intent {
        // The hybrid web branch receives no extras, so the user argument is not passed on there.
        val intent = if (isHybridWeb) {
            Intent(context, TicketCreateHybridWebActivity::class.java)
        } else {
            Intent(context, TicketCreateEditActivity::class.java).apply {
                putExtra("KEY_ARGS", NavigationArgs(user, true))
            }
        }
        return intent
    }

    @JvmStatic
    fun buildIntentWithAsset(context: Context, asset: AssetListItemViewModel?, requester: UserItem): Intent =
        Intent(context, TicketCreateEditActivity::class.java).apply {
            // Here the requester is non-null, unlike the user in buildIntent.
            putExtra("KEY_ARGS", NavigationArgs(requester, true))
            putExtra("key_asset_to_associate", asset)
        }
}
