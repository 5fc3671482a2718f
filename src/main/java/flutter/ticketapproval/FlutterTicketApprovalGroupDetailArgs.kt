/*
 * Carries a ticket session id and a TicketApprovalGroupDetail route between Android components,
 * either as a Parcelable or inside a Bundle or Intent under one fixed key. writeToParcel writes
 * the string and then the route, and ArgsCreator reads them back in that same order, so the two
 * must be changed together. toBundle hands the fixed key to the inherited toBundle, and fromBundle
 * and fromIntent look values up under that same key.
 */
package flutter.ticketapproval

import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import app.args.BundleConvertible
import app.args.requireParcelable
import app.args.requireParcelableExtra
import app.routes.AppRoute

data class FlutterTicketApprovalGroupDetailArgs(
    val ticketSessionId: String,
    val ticketApprovalGroupDetailScreen: AppRoute.TicketApprovalGroupDetail
) : BundleConvertible, Parcelable {
    companion object Factory {

        /**
         * JvmField exposes CREATOR as a static field, which is the name Android's Parcelable
         * machinery looks up when it rebuilds the object.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<FlutterTicketApprovalGroupDetailArgs> = ArgsCreator()

        private const val KEY_FLUTTER_TICKET_APPROVAL_GROUP_DETAIL_ARGS: String =
            "KEY_FLUTTER_TICKET_APPROVAL_GROUP_DETAIL_ARGS"

        fun fromBundle(bundle: Bundle): FlutterTicketApprovalGroupDetailArgs {
            return bundle.requireParcelable(KEY_FLUTTER_TICKET_APPROVAL_GROUP_DETAIL_ARGS)
        }

        fun fromIntent(intent: Intent): FlutterTicketApprovalGroupDetailArgs {
            return intent.requireParcelableExtra(KEY_FLUTTER_TICKET_APPROVAL_GROUP_DETAIL_ARGS)
        }
    }

    /**
     * Zero means the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    // Always stored under the fixed args key, whatever key is passed
    override fun toBundle(key: String): Bundle {
        return super.toBundle(KEY_FLUTTER_TICKET_APPROVAL_GROUP_DETAIL_ARGS)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(ticketSessionId)
            writeParcelable(ticketApprovalGroupDetailScreen, flags)
        }
    }

    class ArgsCreator : Parcelable.Creator<FlutterTicketApprovalGroupDetailArgs> {
        override fun createFromParcel(parcelable: Parcel): FlutterTicketApprovalGroupDetailArgs {
            return FlutterTicketApprovalGroupDetailArgs(
                parcelable.readString()!!,
                parcelable.readParcelable(FlutterTicketApprovalGroupDetailArgs::class.java.classLoader)!!,
            )
        }

        override fun newArray(size: Int): Array<FlutterTicketApprovalGroupDetailArgs?> {
            // The array starts filled with nulls for the caller to fill.
            return arrayOfNulls(size)
        }

    }
}
