/*
 * Builds Intents for shared screens by passing an action string to the inherited
 * createPackageIntent; only the search intent carries data.
 */
package app.intents2

import android.content.Context
import android.content.Intent
import app.intent.IntentFactory
import app.search.SearchArgs

object ActionIntents : IntentFactory() {

    /**
     * The SearchArgs go under the KEY_ARGS extra, so the receiver must read that same key.
     */
    fun searchIntent(context: Context, args: SearchArgs): Intent =
        createPackageIntent(context, "action.common.search.open")
            .putExtra("KEY_ARGS", args)

    fun notificationListIntent(context: Context) =
        createPackageIntent(context, "action.common.notification_list.open")

    fun manageAccountIntent(context: Context) =
        createPackageIntent(context, "action.common.manage_account.open")

    fun settingsIntent(context: Context) =
        createPackageIntent(context, "action.common.settings.open")
}
