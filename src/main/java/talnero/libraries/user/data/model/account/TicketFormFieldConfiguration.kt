/*
 * Holds one flag, which FormFieldConfiguration.ticket nests.
 */
package talnero.libraries.user.data.model.account

data class TicketFormFieldConfiguration(
    val requesterWorkspaceVisibility: Boolean
)
