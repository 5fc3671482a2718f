package timeentry.edit

import account.ModuleType2
import android.content.Context
import app.di.user.TimeEntryFormMapper
import app.form.FormFieldViewModel
import app.formfield.ModuleTypeMapper
import app.mapping.mapBlocking
import app.presenter.BaseAccountPresenter.ErrorDisplay
import app.presenter.Schedulers
import com.talnero.helpdesk.domain.user.interactor.UserInteractor
import com.talnero.helpdesk.v2.domain.base.extension.invokeRX
import talnero.libraries.form.lib.data.model.FormFieldDomainModel2
import talnero.libraries.timeentry.domain.usecase.EditTimeEntryUseCase
import talnero.libraries.timeentry.domain.usecase.GetTimeEntryEditFieldsUseCase

/**
 * Presenter for editing one existing time entry. moduleID and timeEntryID stay strings and are
 * parsed with toLong() each time a request is built, so a non-numeric id throws
 * NumberFormatException at that point.
 */
class TimeEntryEditPresenter constructor(
    private val module: ModuleType2,
    private val moduleID: String,
    private val timeEntryID: String,
    userInteractor: UserInteractor,
    context: Context,
    private val getTimeEntryEditFieldsUseCase: GetTimeEntryEditFieldsUseCase,
    private val editTimeEntryUseCase: EditTimeEntryUseCase,
    private val timeEntryFormUIMapper: TimeEntryFormMapper,
) : BaseTimeEntryPresenter(userInteractor, context) {
    override fun loadFormFields() {
        view?.run {
            // If the module has no mapped module type, this returns before any view call or
            // request, so the form never loads for that module.
            val moduleType = ModuleTypeMapper.toModuleType(module) ?: return
            showLoading()
            hideDoneButton()
            // The form mapper is given false as the first FormInput argument. The result or error
            // goes to the two handlers below, and the subscription is handed to
            // disposables.
            getTimeEntryEditFieldsUseCase.invokeRX(
                GetTimeEntryEditFieldsUseCase.Param(
                    moduleType,
                    moduleID.toLong(),
                    timeEntryID.toLong(),
                )
            ).flatMap {
                // maps the fetched fields to the form's field models
                timeEntryFormUIMapper.mapBlocking(
                    TimeEntryFormMapper.Input(
                        false, moduleType, moduleID, it
                    )
                )
            }.compose(Schedulers.completableSchedulers())
                .subscribe(
                    ::onGetTimeEntryFormSuccess,
                    ::onGetTimeEntryFormFailure
                )
                .let { disposables.add(it) }
        }
    }

    override fun onFieldValueChanged(formFieldViewModel: FormFieldViewModel) {
    }

    /**
     * Both load outcomes call hideLoading first, so the loading state ends whether the fetch
     * succeeds or fails.
     */
    private fun onGetTimeEntryFormSuccess(appliedModel: Map<String, FormFieldViewModel>) {
        view?.run {
            hideLoading()
            showForm(appliedModel)
            showDoneButton()
        }
    }

    /**
     * Load errors are shown with ErrorDisplay.View, while save errors use Mode.Message.
     */
    private fun onGetTimeEntryFormFailure(error: Throwable) {
        view?.run {
            hideLoading()
            handleError(error, ErrorDisplay.View)
        }
    }

    /**
     * onSaveRequested runs even when the map is null. A null map skips validation and saving, and
     * the request is sent only when validateFields accepts the values.
     */
    override fun submitForm(appliedModel: Map<String, FormFieldViewModel>?) {
        view?.run {
            clearFieldErrors()
            appliedModel?.let {
                if (validateFields(appliedModel)) {
                    val formFields = buildFormFields(appliedModel)
                    editTimeEntry(formFields)
                }
            }
        }
    }

    /**
     * This uses the same module-type guard as the load. With no mapped type, showSavedDialog is not
     * called and nothing is sent.
     */
    private fun editTimeEntry(formFields: List<FormFieldDomainModel2>) {
        view?.run {
            val moduleType = ModuleTypeMapper.toModuleType(module) ?: return
            showSavedDialog()
            editTimeEntryUseCase.invokeRX(EditTimeEntryUseCase.Param(moduleType, moduleID.toLong(), timeEntryID.toLong(), formFields))
                .compose(Schedulers.completableSchedulers())
                .subscribe(
                    { hideSaving() },
                    ::editTimeEntryFailure
                ).let { disposables.add(it) }
        }
    }

    /**
     * Save success and save failure both call dismissSavedDialog before their own step.
     */
    private fun editTimeEntryFailure(throwable: Throwable) {
        view?.run {
            dismissSavedDialog()
            handleError(throwable, ErrorDisplay.Message)
        }
    }

    private fun hideSaving() {
        view?.run {
            dismissSavedDialog()
            finishWithSuccess(false)
        }
    }
}
