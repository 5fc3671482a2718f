/*
 * Builds package intents for customer screens by action string. One opens customer creation. The
 * other opens customer details and carries the given CustomerDetailsArgs under the KEY_ARGS extra.
 */
package customer.intents

import android.content.Context
import android.content.Intent
import app.customerdetails.CustomerDetailsArgs
import app.intent.IntentFactory

object CustomerActivityIntents : IntentFactory() {

    fun createCustomerCreateIntent(context: Context): Intent {
        return createPackageIntent(context, "action.customer.create.open")
    }

    fun createCustomerDetailIntent(context: Context, args: CustomerDetailsArgs) : Intent {
        return createPackageIntent(context, "action.customer2.open.detail").apply {
            putExtra("KEY_ARGS", args)
        }
    }
}
