/*
 * Wraps the ticket form field configuration, which is its only property.
 */
package talnero.libraries.user.data.model.account

data class FormFieldConfiguration(
    val ticket: TicketFormFieldConfiguration
)
