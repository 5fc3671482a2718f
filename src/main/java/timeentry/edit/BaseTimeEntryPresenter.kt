/*
 * Provides the shared form logic for time entry presenters, working on the form's view models
 * keyed by field name. validateFields checks the fields first and reports at most one error to the
 * view. Only when it returns true does the subclass call buildFormFields to turn the view models
 * into domain fields for saving. Two fields get special treatment: the user field is sent as
 * agent_id, and time spent is expanded into timer fields.
 */
package timeentry.edit

import android.content.Context
import app.form.FormFieldViewModel
import app.presenter.BaseAccountPresenter
import com.talnero.helpdesk.R
import com.talnero.helpdesk.domain.user.interactor.UserInteractor
import listview.ListViewActions
import talnero.libraries.form.lib.data.model.FormFieldDomainModel2
import talnero.libraries.form.lib.data.model.FormFieldValue
import app.text.StringUtils
import timeformat.TimeFormatter
import talnero.form.state.DateTimeFieldValidator
import view.ContentView

abstract class BaseTimeEntryPresenter(
    userInteractor: UserInteractor,
    private val context: Context
) : BaseAccountPresenter<ListViewActions>(userInteractor), ContentView {
    companion object {
        const val FORM_FIELD_COUNT = 8
    }

    /**
     * If normalizing gives a non-empty time, two fields are sent: time_spent and
     * timer_running=false. If it gives an empty string, only timer_running=true is sent, so one
     * input field yields one or two outputs.
     */
    private fun buildTimeSpentFields(formField: FormFieldViewModel): List<FormFieldDomainModel2> {
        val time = TimeFormatter.normalizeTime(formField.value)
        return if (StringUtils.isNotEmpty(time)) {
            listOf(
                FormFieldDomainModel2("time_spent", FormFieldValue.StringValue(time), formField.isDefault),
                FormFieldDomainModel2("timer_running", FormFieldValue.BooleanValue(false), formField.isDefault)
            )
        } else {
            listOf(
                FormFieldDomainModel2("timer_running", FormFieldValue.BooleanValue(true), formField.isDefault)
            )
        }
    }

    private fun buildAgentField(formField: FormFieldViewModel): FormFieldDomainModel2 {
        val fieldValue = if (StringUtils.isNotEmpty(formField.value)) {
            // Any non-empty value is parsed as a number, so non-numeric text throws
            // NumberFormatException instead of falling back to NullValue.
            FormFieldValue.LongValue(formField.value.toLong())
        } else {
            FormFieldValue.NullValue
        }
        return FormFieldDomainModel2("agent_id", fieldValue, formField.isDefault)
    }

    /**
     * Output follows the map's iteration order and can be longer than the input, because
     * time_spent expands into several domain fields. The switch matches on formField.name, not on
     * the map key.
     */
    protected fun buildFormFields(formFieldViewModel: Map<String, FormFieldViewModel>): List<FormFieldDomainModel2> {
        val formFields = mutableListOf<FormFieldDomainModel2>()
        for ((_, formField) in formFieldViewModel) {
            when (formField.name) {
                "user_id" -> formFields.add(buildAgentField(formField))
                "time_spent" -> formFields.addAll(buildTimeSpentFields(formField))
                else -> formFields.addAll(formField.toDomainModels())
            }
        }
        return formFields
    }

    protected fun validateFields(formFieldViewModel: Map<String, FormFieldViewModel>): Boolean {
        // Fields are checked in map order and the loop stops at the first invalid one, so only
        // that field's error is shown per submit.
        for ((key, formField) in formFieldViewModel) {
            if (!formField.isValid) {
                val errorMsg = when {
                    // Unlike buildFormFields, the duration message is chosen by map key rather
                    // than by field name.
                    key == "time_spent" -> context.getString(R.string.timeentry_form_duration_error)
                    formField.validator is DateTimeFieldValidator -> context.getString(R.string.reply_form_reply_time_format_error)
                    else -> context.getString(R.string.text_field_cannot_be_empty)
                }
                (view as ListViewActions).showError(key, errorMsg)
                return false
            }
        }
        return true
    }
}
