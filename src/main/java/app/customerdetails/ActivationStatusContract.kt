/*
 * Launches the customer detail screen for a customer and returns true only if that screen finishes
 * with RESULT_OK and sets the activation-status-changed extra to true.
 */
package app.customerdetails

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import customer.intents.CustomerActivityIntents

class ActivationStatusContract : ActivityResultContract<CustomerDetailsArgs, Boolean>() {
    override fun createIntent(context: Context, input: CustomerDetailsArgs): Intent {
        return CustomerActivityIntents.createCustomerDetailIntent(context, input)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
        // A missing intent or a missing extra both give false.
        return resultCode == Activity.RESULT_OK && (intent?.getBooleanExtra(
            "EXTRA_KEY_IS_ACTIVATION_STATUS_CHANGED",
            false
        ) ?: false)
    }
}
