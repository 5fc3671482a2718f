/*
 * A translation result: loading, data of type T, or any error value. Because T is covariant,
 * Loading and Error fit every T.
 */
package app.content

sealed interface TranslateState<out T> {
    object Loading : TranslateState<Nothing>
    data class Data<T>(val data: T) : TranslateState<T>
    data class Error(val error: Any?) : TranslateState<Nothing>
}
