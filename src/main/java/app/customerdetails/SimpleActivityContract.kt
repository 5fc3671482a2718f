/*
 * Launches the customer creation screen, which takes no input, and returns true only when that
 * screen finishes with RESULT_OK.
 */
package app.customerdetails

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import customer.intents.CustomerActivityIntents

class SimpleActivityContract : ActivityResultContract<Unit, Boolean>() {
    override fun createIntent(context: Context, input: Unit): Intent {
        return CustomerActivityIntents.createCustomerCreateIntent(context)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
        // The returned intent and its extras are ignored.
        return resultCode == Activity.RESULT_OK
    }
}
