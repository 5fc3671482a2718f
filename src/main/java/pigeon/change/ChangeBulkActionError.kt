/*
 * Sealed base shared by the common, single-failed and multiple-failed bulk action errors.
 */
package pigeon.change

sealed class ChangeBulkActionError {
}
