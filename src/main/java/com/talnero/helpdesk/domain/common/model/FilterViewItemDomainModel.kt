/*
 * Carries one filter condition, operator, field name and value between Android components through
 * hand-written Parcelable code. The secondary constructor and writeToParcel must handle the four
 * strings in the same order, or fields would be swapped on restore.
 */
package com.talnero.helpdesk.domain.common.model

import android.os.Parcel
import android.os.Parcelable

data class FilterViewItemDomainModel(
    val condition: String?,
    val operator: String?,
    val ffName: String?,
    val value: String?
):Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(condition)
        parcel.writeString(operator)
        parcel.writeString(ffName)
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * It is named CREATOR so the Android framework finds it when rebuilding instances from a
     * Parcel.
     */
    companion object CREATOR : Parcelable.Creator<FilterViewItemDomainModel> {
        override fun createFromParcel(parcel: Parcel): FilterViewItemDomainModel {
            return FilterViewItemDomainModel(parcel)
        }

        override fun newArray(size: Int): Array<FilterViewItemDomainModel?> {
            return arrayOfNulls(size)
        }
    }
}
