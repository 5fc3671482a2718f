/*
 * Converts a user field API model to UserField, turning a null name or domType into an empty
 * string and a null default flag into false.
 */
package talnero.libraries.user.data.datasource.local.helper.mapper

import talnero.libraries.user.data.datasource.model.UserFieldAPIModel
import talnero.libraries.user.data.model.user.UserField

fun UserFieldAPIModel.toDataModel(): UserField {
    return UserField(
        name = name ?: "",
        value = value,
        isDefaultField = isDefaultField ?: false,
        domType = domType ?: ""
    )
}
