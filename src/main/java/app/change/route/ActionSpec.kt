package app.change.route

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * The label and icon of one quick-action button on a notification; 0 means no icon.
 */
data class ActionSpec(
    @StringRes val labelResId: Int,
    @DrawableRes val iconResId: Int = 0
)
