/*
 * Sealed base for the business rule, common and field errors of a create or edit.
 */
package pigeon.change

sealed class ChangeCreateEditError {
}
