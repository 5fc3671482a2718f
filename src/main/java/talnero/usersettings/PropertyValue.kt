package talnero.usersettings

import app.content.StringValue

/**
 * The value side of a settings property: plain text, or text beside an avatar.
 */
sealed interface PropertyValue {
    data class Text(val value: StringValue) : PropertyValue
    data class AvatarWithText(val value: StringValue, val url: String?) : PropertyValue
}
