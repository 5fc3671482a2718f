package talnero.usersettings

import app.content.StringValue

/**
 * One labelled property of a user's settings.
 */
data class UserSettingsProperty(
    val title: StringValue,
    val value: PropertyValue
)
