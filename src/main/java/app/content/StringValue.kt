/*
 * Text that is either literal or a string or plurals resource with format arguments, resolved
 * later against a Context.
 */
package app.content

import androidx.annotation.PluralsRes
import androidx.annotation.StringRes

sealed interface StringValue {
    data class Text(val text: String): StringValue
    data class StringID(@StringRes val id: Int, val args: List<Any> = emptyList()): StringValue
    data class PluralsID(@PluralsRes val id: Int, val quantity: Int, val args: List<Any> = emptyList()): StringValue

}
