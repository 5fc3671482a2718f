/*
 * Holds three separate lists of address strings: CC, forwarding and approver recipients.
 */
package talnero.features.change.data.model

data class CcEmail(
    val ccEmails: List<String>,
    val fwdEmails: List<String>,
    val approversEmails: List<String>
)
