/*
 * Sealed exception hierarchy whose only case marks a failed validation.
 */
package talnero.features.oncall.data.exception

sealed class OnCallShiftException : Exception() {
    object EvleRioValidationFailed : OnCallShiftException()
}
