/*
 * Gives login callers an Intent by delegating to the account selection activity's factory.
 */
package app.login2

import android.content.Context
import android.content.Intent
import com.talnero.helpdesk.ui.login.activity.LoginAccountSelectionActivity

object LoginIntents {

    fun createIntent(context: Context): Intent {
        return LoginAccountSelectionActivity.createIntent(context)
    }
}
