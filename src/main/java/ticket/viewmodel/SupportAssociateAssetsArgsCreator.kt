/*
 * Reads the asset list back as a count, then that many assets.
 */
package ticket.viewmodel

import android.os.Parcel
import android.os.Parcelable

class SupportAssociateAssetsArgsCreator : Parcelable.Creator<SupportAssociateAssetsArgs> {
  override fun createFromParcel(parcel: Parcel): SupportAssociateAssetsArgs {
    return SupportAssociateAssetsArgs(
      assets = (0 until parcel.readInt()).map { SupportAssociateAsset.CREATOR.createFromParcel(parcel) },
    )
  }

  override fun newArray(size: Int): Array<SupportAssociateAssetsArgs?> = arrayOfNulls(size)
}
