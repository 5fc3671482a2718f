/*
 * A Parcelable pair of optional id and name, with its implementation generated by Parcelize.
 */
package com.talnero.helpdesk.domain.change.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ChangeWindowMeta(
    val id: String?,
    val name: String?,
): Parcelable
