/*
 * Screen arguments holding an optional CustomerFilter, written to a Parcel by hand and read back
 * through fromBundle. The parcel format is an int flag: 0 for null, otherwise 1 followed by the
 * enum name. writeToParcel and createFromParcel must keep this same order.
 */
package customer.list

import app.args.BundleConvertible
import app.args.requireParcelable
import talnero.features.customer.data.model.CustomerFilter

data class CustomerListArgs(
    val filter: CustomerFilter?,
) : BundleConvertible, android.os.Parcelable {

    companion object {
        @JvmField
        val CREATOR: android.os.Parcelable.Creator<CustomerListArgs> = object : android.os.Parcelable.Creator<CustomerListArgs> {

            override fun createFromParcel(parcel: android.os.Parcel): CustomerListArgs {
                return CustomerListArgs(
                    filter = when (parcel.readInt()) {
                        // Any nonzero flag means a name string follows; valueOf throws if the name
                        // is not a CustomerFilter constant.
                        0 -> null
                        else -> CustomerFilter.valueOf(parcel.readString()!!)
                    },
                )
            }

            override fun newArray(size: Int): Array<CustomerListArgs?> {
                return arrayOfNulls(size)
            }
        }

        fun fromBundle(bundle: android.os.Bundle): CustomerListArgs {
            return bundle.requireParcelable()
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toBundle(key: String): android.os.Bundle {
        return super.toBundle(key)
    }

    override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
        if (filter == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(filter.name)
        }
    }
}
