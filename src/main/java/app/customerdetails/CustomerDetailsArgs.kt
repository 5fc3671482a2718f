/*
 * Parcelable arguments that carry a customer ID; fromIntent reads the parcelable extra back from
 * an Intent and casts it to this type.
 */
package app.customerdetails

import android.content.Intent
import app.args.BundleConvertible
import app.args.requireParcelableExtra
import kotlinx.parcelize.Parcelize

@Parcelize
data class CustomerDetailsArgs(val customerId: String) : BundleConvertible {
    companion object {
        fun fromIntent(intent: Intent): CustomerDetailsArgs {
            return intent.requireParcelableExtra() as CustomerDetailsArgs
        }
    }
}
