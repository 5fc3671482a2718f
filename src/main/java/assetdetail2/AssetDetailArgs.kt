/*
 * Holds the two identifiers needed to open the asset detail screen and flattens them into a Parcel
 * as two strings, which CREATOR reads back in the same order.
 */
package assetdetail2

import android.os.Parcel
import android.os.Parcelable
import app.args.BundleConvertible

/**
 * [displayId] - display id of the asset.
 * [id] - id of the asset.
 */
data class AssetDetailArgs(
    val displayId: String,
    val id: String,
) : BundleConvertible {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AssetDetailArgs> =
            object : Parcelable.Creator<AssetDetailArgs> {
                // Read order must match writeToParcel: displayId first, then id; swapping either
                // side silently swaps the two fields.
                override fun createFromParcel(parcel: Parcel): AssetDetailArgs =
                    AssetDetailArgs(parcel.readString()!!, parcel.readString()!!)

                override fun newArray(size: Int): Array<AssetDetailArgs?> = arrayOfNulls(size)
            }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(displayId)
        dest.writeString(id)
    }
}
