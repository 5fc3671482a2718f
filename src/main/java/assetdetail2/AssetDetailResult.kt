/*
 * Wraps one modified flag so it can travel as a Parcelable result, encoding the boolean as an int.
 */
package assetdetail2

import android.os.Parcel
import android.os.Parcelable

data class AssetDetailResult(
    val isModified: Boolean
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AssetDetailResult> =
            object : Parcelable.Creator<AssetDetailResult> {
                // Any nonzero int reads as true; writeToParcel only ever writes 1 or 0.
                override fun createFromParcel(parcel: Parcel): AssetDetailResult =
                    AssetDetailResult(parcel.readInt() != 0)

                override fun newArray(size: Int): Array<AssetDetailResult?> = arrayOfNulls(size)
            }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (isModified) 1 else 0)
    }
}
