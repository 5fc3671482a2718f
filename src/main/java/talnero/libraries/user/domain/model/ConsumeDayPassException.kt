/*
 * Failures when consuming a day pass: no pass available, or any other failure.
 */
package talnero.libraries.user.domain.model

sealed class ConsumeDayPassException : Exception() {
    object DayPassNotAvailable : ConsumeDayPassException()
    object UnknownError : ConsumeDayPassException()
}
