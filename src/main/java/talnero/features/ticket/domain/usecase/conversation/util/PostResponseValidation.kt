package talnero.features.ticket.domain.usecase.conversation.util

import talnero.features.ticket.data.model.TicketAgentFormField
import talnero.features.ticket.domain.helper.util.TicketUtil
import talnero.features.ticket.domain.model.PostResponseError
import talnero.features.ticket.domain.model.ValidationErrorField
import app.text.StringUtils

/**
 * Validates the fields of a ticket response before it is posted.
 */
class PostResponseValidation(
    private val ticketUtil: TicketUtil
) {

    /**
     * An empty list passes. The first invalid address throws BCC_FIELD.
     */
    fun validateBcc(bccEmailsString: List<String>) {
        val bccEmails = bccEmailsString.map { extractEmailIfWrapped(it) }
        if (bccEmails.isNotEmpty()) {
            for (bccEmail in bccEmails) {
                if (!StringUtils.isValidEmail(bccEmail)) {
                    throw PostResponseError.ValidationError(ValidationErrorField.BCC_FIELD)
                }
            }
        }
    }

    /**
     * Null and "" fail, but a body of only spaces passes.
     */
    fun validateBody(body: String?) {
        if (body.isNullOrEmpty() == true) {
            throw PostResponseError.ValidationError(ValidationErrorField.BODY_FIELD)
        }
    }

    /**
     * An empty list passes. The first invalid address throws CC_FIELD.
     */
    fun validateCc(ccEmailsString: List<String>) {
        val ccEmails = ccEmailsString.map { extractEmailIfWrapped(it) }
        if (ccEmails.isNotEmpty()) {
            for (ccEmail in ccEmails) {
                if (!StringUtils.isValidEmail(ccEmail)) {
                    throw PostResponseError.ValidationError(ValidationErrorField.CC_FIELD)
                }
            }
        }
    }

    fun validateFromEmail(fromEmail: String?) {
        if (fromEmail.isNullOrEmpty()) {
            throw PostResponseError.ValidationError(ValidationErrorField.FROM_FIELD)
        }
    }

    /**
     * A null statusId skips the check entirely. Otherwise TicketUtil decides whether all required
     * fields for that status are filled.
     */
    fun validateMandatoryFields(statusId: String?, initialTicketProperties: List<TicketAgentFormField>) {
        if (statusId != null && !ticketUtil.validateThatUserHasFilledAllRequiredFields(statusId, initialTicketProperties)) {
            throw PostResponseError.MandatoryFieldNotFilledError
        }
    }

    fun validateNotifyEmails(notifyEmails: List<String>) {
        notifyEmails.forEach { email ->
            if (!StringUtils.isValidEmail(email)) {
                throw PostResponseError.ValidationError(ValidationErrorField.TO_FIELD_INVALID)
            }
        }
    }

    fun validateToEmail(toEmailsString: List<String>) {
        // An empty list throws TO_FIELD_EMPTY, which is distinct from TO_FIELD_INVALID for a
        // malformed address.
        if (toEmailsString.isEmpty()) throw PostResponseError.ValidationError(ValidationErrorField.TO_FIELD_EMPTY)

        val toEmails = toEmailsString.map { extractEmailIfWrapped(it) }
        if (toEmails.isNotEmpty()) {
            for (toEmail in toEmails) {
                if (!StringUtils.isValidEmail(toEmail)) {
                    throw PostResponseError.ValidationError(ValidationErrorField.TO_FIELD_INVALID)
                }
            }
        }
    }

    // Turns "Name <address>" into "address"; any other input is returned unchanged
    fun extractEmailIfWrapped(input: String) =
        """^.*?<(.*)>$""".toRegex()
            .matchEntire(input)
            ?.groupValues
            ?.get(1) ?: input
}
