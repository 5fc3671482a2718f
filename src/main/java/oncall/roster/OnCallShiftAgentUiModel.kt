/*
 * Holds display data for one agent: name, optional icon, role and contact details.
 */
package oncall.roster

import app.content.StringValue

data class OnCallShiftAgentUiModel(
    val name: String,
    val iconUrl: String?,
    val role: StringValue,
    val phone: String,
    val email: String
)
