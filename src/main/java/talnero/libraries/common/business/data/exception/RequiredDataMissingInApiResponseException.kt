/*
 * Singleton exception with no message; its stack trace comes from its first load.
 */
package talnero.libraries.common.business.data.exception

object RequiredDataMissingInApiResponseException : Exception()
