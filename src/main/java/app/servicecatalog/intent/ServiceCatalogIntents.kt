/*
 * Builds the intent that opens a service catalog request item, picking the hybrid web screen or
 * the native screen.
 */
package app.servicecatalog.intent

import android.content.Context
import android.content.Intent
import com.talnero.helpdesk.ui.user.servicecatalog.activity.ServiceCatalogRequestItemActivity
import com.talnero.helpdesk.ui.user.servicecatalog.activity.ServiceCatalogRequestItemHybridWebActivity

object ServiceCatalogIntents {

    @JvmStatic
    fun createItemIntent(
        context: Context,
        itemDisplayId: String,
        isHybridFlow: Boolean,
        itemId: String?,
    ): Intent {
        return if (isHybridFlow) {
            // The hybrid screen receives only the display id; itemId is ignored in this branch.
            Intent(context, ServiceCatalogRequestItemHybridWebActivity::class.java).apply {
                putExtra("EXTRA_KEY_ITEM_DISPLAY_ID", itemDisplayId)
            }
        } else {
            Intent(context, ServiceCatalogRequestItemActivity::class.java).apply {
                putExtra("EXTRA_KEY_ITEM_DISPLAY_ID", itemDisplayId)
                // itemId may be null and is then stored as a null extra.
                putExtra("EXTRA_KEY_ITEM_ID", itemId)
            }
        }
    }
}
