/*
 * Models an outcome as either a Success holding data or an Error holding an exception, and
 * toString labels each case in brackets.
 */
package talnero.libraries.core.domain.model

sealed class FSResult<out R> {
    data class Success<out T>(val data: T) : FSResult<T>()
    data class Error(val exception: Exception) : FSResult<Nothing>()

    override fun toString(): String {
        return when (this) {
            is Success<*> -> "Success[data=$data]"
            is Error -> "Error[exception=$exception]"
        }
    }
}
