/*
 * Adds a nullable-string check that is true only for a non-empty value.
 */
package app.util

fun String?.checkIsNotNullOrEmpty(): Boolean = !isNullOrEmpty()
