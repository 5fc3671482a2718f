/*
 * Carries one asset as a Parcelable, writing id, name and ciTypeName as three strings.
 */
package ticket.viewmodel

import android.os.Parcel
import android.os.Parcelable

data class SupportAssociateAsset(
	val id: String,
	val name: String?,
	val ciTypeName: String?,
): Parcelable {
	override fun describeContents(): Int = 0
	
	override fun writeToParcel(dest: Parcel, flags: Int) {
		// This write order must match the read order in SupportAssociateAssetCreator.
		dest.writeString(id)
		dest.writeString(name)
		dest.writeString(ciTypeName)
	}
	
	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<SupportAssociateAsset> = SupportAssociateAssetCreator()
	}
}
