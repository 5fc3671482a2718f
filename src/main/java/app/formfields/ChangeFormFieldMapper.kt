/*
 * Maps change-form fields from the data layer into form field view models. It builds a
 * maintenance-window field from an optional choice and a requester field seeded with an optional
 * default user. Each mapper sets a fixed representation key from the companion constants and uses
 * a validator suited to its field kind.
 */
package app.formfields

import app.args.UserItem
import app.form.ChangeWindowViewModel
import app.form.FormFieldViewModel
import app.form.FormMaintenanceWindowFieldViewModel
import app.form.RequesterFieldViewModel
import talnero.form.state.MultiAutoCompleteFieldValidator
import talnero.form.state.RequiredFieldValidator
import talnero.features.change.data.model.form.ChangeFormField
import talnero.libraries.form.lib.data.model.FormFieldChoice

class ChangeFormFieldMapper {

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
            changeFormField.required,
            true,
            changeFormField.default,
            RequiredFieldValidator(),
            if (choice != null) {
                // The selected window model is built only when a choice is given; with a null
                // choice, both the displayed value and this model are null.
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

    fun toRequesterField(
        changeFormField: ChangeFormField,
        defaultRequester: UserItem?
    ): FormFieldViewModel {
        // Initial text is empty; a non-null default requester becomes the only list entry, and a
        // null one gives an empty list.
        return RequesterFieldViewModel(
            changeFormField.id,
            REPRESENTATION_KEY_REQUESTER,
            changeFormField.label,
            "",
            null,
            changeFormField.required,
            true,
            changeFormField.default,
            MultiAutoCompleteFieldValidator(),
            buildList { defaultRequester?.let { add(it) } },
            true,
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
