package assets

import android.os.Bundle
import app.args.BundleConvertible
import app.args.requireParcelable
import kotlinx.parcelize.Parcelize
import ticket.viewmodel.TicketRequestedItemDetail

@Parcelize
class RequestedItemArgs(
    val requestedItem: TicketRequestedItemDetail,
    val itemId: Long
) : BundleConvertible {

    /**
     * No key is passed here, so the bundle must have been written under requireParcelable's
     * default key.
     */
    companion object {
        /**
         * Create a [RequestedItemArgs] instance from a [Bundle].
         *
         * @return the [RequestedItemArgs] that is been requested
         */
        fun fromBundle(bundle: Bundle) = bundle.requireParcelable<RequestedItemArgs>()

    }
}
