/*
 * Holds the prefilled content of a forward: BCC addresses, quoted text, and both local and cloud
 * attachments.
 */
package talnero.features.ticket.data.model

import talnero.libraries.common.business.data.model.Attachment
import talnero.libraries.common.business.data.model.CloudAttachment

data class ForwardTemplate(
    val bccEmails: List<String>,
    val quotedText: String,
    val attachments: List<Attachment>,
    val cloudAttachments: List<CloudAttachment>,
)
