/*
 * Rebuilds a SupportAssociateAsset by reading three strings in write order.
 */
package ticket.viewmodel

import android.os.Parcel
import android.os.Parcelable

class SupportAssociateAssetCreator : Parcelable.Creator<SupportAssociateAsset> {
	override fun createFromParcel(parcel: Parcel): SupportAssociateAsset = SupportAssociateAsset(
		parcel.readString()!!,
		parcel.readString(),
		parcel.readString(),
	)

	override fun newArray(size: Int): Array<SupportAssociateAsset?> = arrayOfNulls(size)
}
