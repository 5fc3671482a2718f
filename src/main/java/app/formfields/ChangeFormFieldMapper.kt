package app.formfields

import app.args.UserItem
import app.form.ChangeWindowViewModel
import app.form.FormFieldViewModel
import app.form.FormMaintenanceWindowFieldViewModel
import app.form.RequesterFieldViewModel
import app.form.validator.MultiSelectFieldValidator
import talnero.form.state.RequiredFieldValidator
import talnero.features.change.data.model.form.ChangeFormField
import talnero.libraries.form.lib.data.model.FormFieldChoice

class ChangeFormFieldMapper {

    /**
     * Builds the change window field. The display value and selection exist only when a choice is
     * given, and both stay null otherwise.
     */
    fun toChangeWindowField(
        changeFormField: ChangeFormField,
        choice: FormFieldChoice?
    ): FormMaintenanceWindowFieldViewModel {
        return FormMaintenanceWindowFieldViewModel(
            changeFormField.id,
            REPRESENTATION_KEY_CHANGE_WINDOW,
            changeFormField.label,
            choice?.value,
            null,
            required = changeFormField.required,
            isVisible = true,
            defaultVale = changeFormField.default,
            validator = RequiredFieldValidator(),
            selectedValues = if (choice != null) {
                // The selection mirrors the choice's id and value, with no further details.
                ChangeWindowViewModel(
                    choice.id,
                    choice.value,
                    null,
                    null,
                    false
                )
            } else null,
            null,
            null
        )
    }

    /**
     * The requester field starts with an empty display string. The selected users hold the default
     * requester when one is given, and are empty otherwise.
     */
    fun toRequesterField(
        changeFormField: ChangeFormField,
        defaultRequester: UserItem?
    ): FormFieldViewModel {
        // Always marked internal-use-only, whatever the source field says.
        return RequesterFieldViewModel(
            changeFormField.id,
            REPRESENTATION_KEY_REQUESTER,
            changeFormField.label,
            "",
            null,
            required = changeFormField.required,
            isVisible = true,
            defaultVale = changeFormField.default,
            validator = MultiSelectFieldValidator(),
            selectedUsers = buildList { defaultRequester?.let { add(it) } },
            isInternalUseOnly = true,
            1,
            false,
            null,
            null
        )
    }


    companion object {
        private const val REPRESENTATION_KEY_CHANGE_WINDOW = "change_window"
        private const val REPRESENTATION_KEY_REQUESTER = "requester"
    }
}
