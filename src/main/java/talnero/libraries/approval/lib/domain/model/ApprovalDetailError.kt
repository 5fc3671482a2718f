/*
 * An exception whose approval-detail error text is supplied through the overridden message
 * property.
 */
package talnero.libraries.approval.lib.domain.model

class ApprovalDetailError(override val message: String) : Exception()
