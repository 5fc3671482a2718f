package app.settings

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ticket.viewmodel.ViewSettingItem

/**
 * The ticket list view setting chosen in settings, handed back to home and on to the ticket list.
 */
@Parcelize
data class AppSettingInfo(val viewSetting: ViewSettingItem?) : Parcelable
