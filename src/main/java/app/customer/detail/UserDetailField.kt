/*
 * One labelled display field with an optional value and its field type.
 */
package app.customer.detail

import rensavel.user.flutter.PGUserFieldTypes

data class UserDetailField(
    val label: String,
    val value: String?,
    val type: PGUserFieldTypes
)
