/*
 * Builds the form field view models for a service request form: quantity, requested-for, requester
 * and CC emails. Requested-for and requester each come in a searchable variant backed by
 * RequesterFieldViewModel and a plain text variant, and the caller picks which to use. Requester
 * labels come from FsPirateLanguage, while the other labels come directly from Context resources.
 */
package ticketfields

import android.content.Context
import android.text.InputFilter
import android.text.InputType

import app.args.UserItem
import app.form.FormFieldViewModel
import app.form.MultiSelectFieldViewModel
import app.form.RequesterFieldViewModel
import app.form.TextFieldViewModel2
import app.form.fields.FieldFilters

import viewmodel.FormTicketCCFieldForRequesterViewModel as CcEmailsFieldViewModel
import ccvalidator.CcEmailsValidator

import com.talnero.helpdesk.R
import com.talnero.helpdesk.domain.user.interactor.UserInteractor

import talnero.form.state.LibraryCheckFieldValidator

import language.FsPirateLanguage

import app.text.StringUtils

import validation.MultiAutoCompleteValidator
import validation.PositiveIntegerValidator

class RequestFieldFactory constructor(
    private val context: Context,
    private val userInteractor: UserInteractor,
    private val fsPirateLanguage: FsPirateLanguage,
) {

    /**
     * Input that StringUtils.isNotEmpty rejects, such as "", defaults to "1"; a value like "0" is
     * kept and left to PositiveIntegerValidator. TYPE_NUMBER_FLAG_SIGNED lets the keyboard enter a
     * minus sign, so negative numbers reach the validator too.
     */
    fun createQuantityField(quantityValue: String?): TextFieldViewModel2 {
        val quantity = if (StringUtils.isNotEmpty(quantityValue)) quantityValue else "1"

        return TextFieldViewModel2(
            "quantity",
            "quantity",
            context.getString(R.string.common_quantity),
            quantity,
            null,
            true,
            true,
            true,
            PositiveIntegerValidator(),
            1,
            1,
            InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED,
            arrayOf<InputFilter>(FieldFilters.INTEGER_FILTER),
            null,
            null
        )
    }

    /**
     * Starts with no preselected user. Both requested-for variants share the "requested_for" id
     * and are marked conditional before they are returned.
     */
    fun createRequestedForField(): FormFieldViewModel {
        val field: FormFieldViewModel = RequesterFieldViewModel(
            "requested_for",
            "requested_for",
            context.getString(R.string.request_for_hint),
            "",
            null,
            true,
            true,
            true,
            MultiAutoCompleteValidator(),
            null,
            false,
            1,
            false,
            null,
            null
        )
        field.setConditional(true)
        return field
    }

    fun createRequestedForPlainField(): FormFieldViewModel {
        val field: FormFieldViewModel = TextFieldViewModel2(
            "requested_for",
            "requested_for",
            context.getString(R.string.request_for_hint),
            null,
            null,
            true,
            true,
            true,
            LibraryCheckFieldValidator(),
            1,
            1,
            1,
            null,
            null,
            null
        )
        field.setConditional(true)
        return field
    }

    /**
     * Preselects a UserItem that uses the user's email for its first three constructor arguments,
     * where ContactFieldFactory uses the name and id.
     */
    fun createRequesterField(): FormFieldViewModel {
        val userEmail = userInteractor.user.email
        val userItem = UserItem(
            userEmail,
            userEmail,
            userEmail,
            null
        )
        return RequesterFieldViewModel(
            "requester",
            "requester",
            fsPirateLanguage.getString(R.string.field_requester),
            null,
            null,
            true,
            true,
            true,
            MultiAutoCompleteValidator(),
            listOf(userItem),
            false,
            1,
            false,
            null,
            null
        )
    }

    /**
     * Plain counterpart of createRequesterField, prefilled with the same email but checked by
     * LibraryCheckFieldValidator instead of MultiAutoCompleteValidator.
     */
    fun createRequesterPlainField(): FormFieldViewModel {
        return TextFieldViewModel2(
            "requester",
            "requester",
            fsPirateLanguage.getString(R.string.field_requester),
            userInteractor.user.email,
            null,
            true,
            true,
            true,
            LibraryCheckFieldValidator(),
            1,
            1,
            1,
            null,
            null,
            null
        )
    }

    /**
     * Unlike ContactFieldFactory.createPortalCcEmailsField, the caller decides showHint here. A
     * non-editable form gets null.
     */
    fun createOptionalCcEmailsField(isEditable: Boolean, showHint: Boolean): FormFieldViewModel? {
        if (!isEditable) return null
        val hintText = if (showHint) context.getString(R.string.view_prompt_field_cc_emails_description_label) else null
        return CcEmailsFieldViewModel(
            "cc_emails",
            "cc_emails",
            context.getString(R.string.field_cc_email),
            "",
            hintText,
            false,
            true,
            true,
            CcEmailsValidator(),
            null,
            showHint,
            -1,
            null,
            null,
            null
        )
    }

    /**
     * Always returns a field, with no hint and the same "cc_emails" id as the optional variant.
     */
    fun createCcEmailsField(): FormFieldViewModel {
        return MultiSelectFieldViewModel(
            "cc_emails",
            "cc_emails",
            context.getString(R.string.field_cc_email),
            "",
            null,
            false,
            true,
            true,
            CcEmailsValidator(),
            null,
            false,
            -1,
            null,
            null
        )
    }
}
