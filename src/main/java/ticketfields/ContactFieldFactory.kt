/*
 * Builds the form field view models for a ticket's contact section: requester, CC emails and tags.
 * The account's portalRequesterSearch flag, read from UserInteractor on each call, picks the
 * requester field. When it is set, the field is searchable and preloaded with a contact; otherwise
 * it is a plain text field holding the current user's email. Labels and hints come from Context
 * string resources, and each call returns a new view model with its own validator instance.
 */
package ticketfields

import android.content.Context

import app.args.UserItem
import app.form.FormFieldViewModel
import app.form.FormSelectableListFieldViewModel
import app.form.MultiSelectFieldViewModel
import app.form.RequesterFieldViewModel
import app.form.TextFieldViewModel2

import account.Option

import viewmodel.FormTicketCCFieldForRequesterViewModel as CcEmailsFieldViewModel
import ccvalidator.CcEmailsValidator

import com.talnero.helpdesk.R
import com.talnero.helpdesk.domain.user.interactor.UserInteractor

import talnero.form.state.MultiAutoCompleteFieldValidator
import talnero.form.state.TextFieldValidator

class ContactFieldFactory constructor(
    private val context: Context,
    private val userInteractor: UserInteractor
) {

    /**
     * Wraps the optional user in a list of zero or one items, so a null userItem gives an empty
     * initial selection rather than a null entry.
     */
    private fun createPortalRequesterField(
        fieldId: String,
        fieldName: String,
        label: String,
        isHidden: Boolean,
        isEditable: Boolean,
        userItem: UserItem?,
        isMultiAutocompleteRestricted: Boolean,
        shortForm: Boolean,
    ): RequesterFieldViewModel {

        return RequesterFieldViewModel(
            fieldId,
            fieldName,
            label,
            "",
            null,
            isHidden,
            shortForm,
            isEditable,
            MultiAutoCompleteFieldValidator(),
            buildList { if (userItem != null) add(userItem) },
            true,
            1,
            isMultiAutocompleteRestricted,
            null,
            null
        )
    }

    /**
     * Always prefills the current user's email, so this text field starts with a value.
     */
    private fun createSimpleRequesterField(
        fieldId: String,
        fieldName: String,
        label: String,
        hint: String,
        isHidden: Boolean,
        isRequired: Boolean,
        isEditable: Boolean
    ): TextFieldViewModel2 {
        return TextFieldViewModel2(
            fieldId,
            fieldName,
            label,
            userInteractor.user.email,
            hint,
            isHidden,
            isRequired,
            isEditable,
            TextFieldValidator(),
            1,
            1,
            1,
            null,
            null,
            null
        )
    }

    /**
     * contactItem is used only in the search branch, while isRequired and placeholder are used
     * only in the plain branch.
     */
    fun createRequesterField(
        fieldId: String,
        fieldName: String,
        label: String,
        placeholder: String,
        isHidden: Boolean,
        isRequired: Boolean,
        isEditable: Boolean,
        contactItem: UserItem?
    ): FormFieldViewModel {
        return if (userInteractor.accountDetail.portalRequesterSearch) {

            // Falls back to a UserItem built from the logged-in user's name, email and id, so on
            // this path the search field never starts empty.
            val requester = contactItem ?: UserItem(userInteractor.userName, userInteractor.user.email, userInteractor.userId, null)

            createPortalRequesterField(
                fieldId = fieldId,
                fieldName = fieldName,
                label = label,
                isHidden = isHidden,
                isEditable = isEditable,
                userItem = requester,
                isMultiAutocompleteRestricted = false,
                shortForm = true
            )
        } else {
            createSimpleRequesterField(
                fieldId = fieldId,
                fieldName = fieldName,
                label = label,
                hint = placeholder,
                isHidden = isHidden,
                isRequired = isRequired,
                isEditable = isEditable
            )
        }
    }

    /**
     * Always builds the search-style field regardless of portalRequesterSearch. A null contactItem
     * yields an empty selection.
     */
    fun createRequesterFieldWithContact(
        fieldId: String,
        fieldName: String,
        label: String,
        isHidden: Boolean,
        isEditable: Boolean,
        isMultiAutocompleteRestricted: Boolean,
        contactItem: UserItem?,
        shortForm: Boolean,
    ): FormFieldViewModel {
        return createPortalRequesterField(
            fieldId = fieldId,
            fieldName = fieldName,
            label = label,
            isHidden = isHidden,
            isEditable = isEditable,
            userItem = contactItem,
            isMultiAutocompleteRestricted = isMultiAutocompleteRestricted,
            shortForm = shortForm
        )
    }

    /**
     * Returns null when isEditable is false, so callers must handle a missing CC field.
     */
    fun createPortalCcEmailsField(isEditable: Boolean, portalCcTo: String): FormFieldViewModel? {
        return if (isEditable) {

            val accountDetail = userInteractor.accountDetail
            val isCompanyCcTo = portalCcTo == "company"
            val portalRequesterSearch = accountDetail.portalRequesterSearch
            val mspEnabled = accountDetail.mspEnabled
            // The hint shows when requester search is on and MSP is off, or when portalCcTo is
            // exactly "company". For example, search on, MSP on and portalCcTo "requester" give no
            // hint, while the same flags with "company" give one.
            val showHint = (portalRequesterSearch && !mspEnabled) || isCompanyCcTo

            val hintText = if (showHint) context.getString(R.string.view_prompt_field_cc_emails_description_label) else null

            CcEmailsFieldViewModel(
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

        } else {
            null
        }
    }

    /**
     * Each tag becomes an Option with the tag string as both constructor arguments. An empty list
     * gives a field with no options.
     */
    fun createTagsField(fieldValue: List<String>): FormFieldViewModel {
        val options = fieldValue.map { Option(it, it) }
        return FormSelectableListFieldViewModel(
            "tags",
            "tags",
            context.getString(R.string.common_tags),
            null,
            null,
            false,
            true,
            true,
            MultiAutoCompleteFieldValidator(),
            options,
            false,
            -1,
            null,
            true,
            0,
            null,
            null,
            null
        )
    }

    /**
     * Unlike createPortalCcEmailsField, this never returns null and builds a
     * MultiSelectFieldViewModel with no hint, independent of account settings.
     */
    fun createCcEmailsHiddenField(): FormFieldViewModel {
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
