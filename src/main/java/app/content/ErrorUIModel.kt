/*
 * Holds what an error view shows: icon, title, optional message and whether to offer retry.
 */
package app.content

import androidx.annotation.DrawableRes

data class ErrorUIModel(
    @DrawableRes val icon: Int,
    val title: StringValue,
    val message: StringValue? = null,
    val isRetryNeeded: Boolean = true
)
