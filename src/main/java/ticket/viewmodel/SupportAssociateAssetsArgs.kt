/*
 * Passes a list of assets as Parcelable arguments: writeToParcel stores a count and then each
 * asset, and fromBundle gets the object back from a Bundle.
 */
package ticket.viewmodel

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import app.args.BundleConvertible
import app.args.requireParcelable

data class SupportAssociateAssetsArgs(
  val assets: List<SupportAssociateAsset>,
) : BundleConvertible {

  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // The leading count tells SupportAssociateAssetsArgsCreator how many assets follow; an empty
    // list writes just 0.
    dest.writeInt(assets.size)
    assets.forEach { it.writeToParcel(dest, flags) }
  }

  companion object SupportAssociateAssetsArgsCompanion {
		@JvmField
    val CREATOR: Parcelable.Creator<SupportAssociateAssetsArgs> = SupportAssociateAssetsArgsCreator()

    fun fromBundle(bundle: Bundle): SupportAssociateAssetsArgs = bundle.requireParcelable()
  }
}
