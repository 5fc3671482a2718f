/*
 * Defines the closed set of extra arguments a Flutter screen can receive. The one variant shown
 * describes a notification opened from outside the app and parcels its fields one by one. Its
 * Creator object is exposed as the static CREATOR that Android uses to rebuild it.
 */
package app.routes

import android.os.Parcel
import android.os.Parcelable

sealed interface FlutterExtraArgs: Parcelable {
    data class OutOfAppNotification(
        val notificationIdList: List<String>,
        val accountId: String,
        val randomNotificationId: Int,
        val moduleId: String? = null,
        val approvalNotification: Boolean = false,
    ): FlutterExtraArgs {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The write order here must match the read order in Creator, or later fields would be
            // read from the wrong bytes.
            dest.writeStringList(notificationIdList)
            dest.writeString(accountId)
            dest.writeInt(randomNotificationId)
            dest.writeString(moduleId)
            //boolean values are represented as integer 1 for true, 0 for false
            dest.writeInt(if (approvalNotification) 1 else 0)
        }

        object Creator : Parcelable.Creator<OutOfAppNotification> {
            /**
             * The list and accountId are asserted non-null on read, moduleId may come back null,
             * and any nonzero int becomes true.
             */
            override fun createFromParcel(parcel: Parcel): OutOfAppNotification = OutOfAppNotification(
                notificationIdList = parcel.createStringArrayList()!!,
                accountId = parcel.readString()!!,
                randomNotificationId = parcel.readInt(),
                moduleId = parcel.readString(),
                approvalNotification = parcel.readInt() != 0
            )

            override fun newArray(size: Int): Array<OutOfAppNotification?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<OutOfAppNotification> = Creator
        }
    }
}
