/*
 * Holds the search module to open and passes it through a Parcel as the enum constant's name.
 * CREATOR rebuilds it with valueOf, and equality and hashing depend on the module alone.
 */
package app.search

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import app.args.BundleConvertible

class SearchArgs(
    val module: Module,
) : BundleConvertible {
    enum class Module {
        TICKETS,
        SERVICE_CATALOGS,
        SOLUTIONS,
        ASSETS,
        CHANGE,
        CUSTOMERS,
        ARCHIVED_TICKETS,
    }

    override fun describeContents() = 0

    override fun equals(other: Any?) = when {
        this === other -> true
        other is SearchArgs -> module == other.module
        else -> false
    }

    override fun hashCode() = module.hashCode()

    override fun toString() = "SearchArgs(module=$module)"

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only the constant's name is stored, so renaming a Module constant breaks reading parcels
        // written under the old name.
        dest.writeString(module.name)
    }

    class SearchArgsCreator : Parcelable.Creator<SearchArgs> {
        /**
         * Throws if the string is null or matches no Module constant.
         */
        override fun createFromParcel(parcel: Parcel) = SearchArgs(Module.valueOf(parcel.readString()!!))

        override fun newArray(size: Int) = arrayOfNulls<SearchArgs?>(size)
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<SearchArgs> = SearchArgsCreator()
    }
}
