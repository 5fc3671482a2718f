/*
 * Drives the form for adding a time entry to a module record. loadFormFields fetches field
 * definitions, maps them to view models and caches the user drop-down options before the form is
 * shown. submitForm clears old errors, validates and converts the fields, then addTimeEntry saves
 * them while a saved dialog is visible. A change to task_id narrows the user choices to the task's
 * owner. Each callback checks the view first, so results arriving with no view attached are
 * dropped.
 */
package timeentry.edit

import android.content.Context
import account.ModuleType2
import account.Option
import app.form.FormFieldViewModel
import app.form.SingleDropDownFieldViewModel
import app.form.field.FormFieldModel
import task.list.model.TaskOption
import app.formfield.ModuleTypeMapper
import app.mapping.mapBlocking
import app.presenter.Schedulers
import app.presenter.BaseAccountPresenter.ErrorDisplay
import com.talnero.helpdesk.domain.user.interactor.UserInteractor
import com.talnero.helpdesk.v2.domain.base.extension.invokeRX
import listview.ListViewActions
import talnero.libraries.form.lib.data.model.FormFieldDomainModel2
import talnero.libraries.timeentry.domain.usecase.AddTimeEntryUseCase
import talnero.libraries.timeentry.domain.usecase.GetTimeEntryFieldsUseCase
import app.di.user.TimeEntryFormMapper
import app.text.StringUtils

class TimeEntryFormPresenter(
    private val module: ModuleType2,
    private val moduleID: String,
    userInteractor: UserInteractor,
    context: Context,
    private val getTimeEntryFieldsUseCase: GetTimeEntryFieldsUseCase,
    private val addTimeEntryUseCase: AddTimeEntryUseCase,
    private val timeEntryFormUIMapper: TimeEntryFormMapper
) : BaseTimeEntryPresenter(userInteractor, context) {
    /**
     * User options keyed by id, filled by initializeFields. The map stays empty until a load
     * succeeds, so a task change before then offers no users.
     */
    private var choicesById: Map<String, Option> = mapOf()

    override fun loadFormFields() {
        if (view != null) {
            // If the module can't be mapped, nothing loads and no error is shown.
            val moduleType = ModuleTypeMapper.toModuleType(module)
            if (moduleType != null) {
                (view as ListViewActions).showLoading()
                (view as ListViewActions).hideDoneButton()

                // doOnSuccess runs initializeFields before the subscribe callback, so choicesById
                // is filled before showForm displays the fields.
                val disposable = getTimeEntryFieldsUseCase
                    .invokeRX(Unit)
                    .flatMap {
                        timeEntryFormUIMapper.mapBlocking(
                            TimeEntryFormMapper.Input(true, moduleType, moduleID, it)
                        )
                    }
                    .doOnSuccess(::initializeFields)
                    .compose(Schedulers.completableSchedulers())
                    .subscribe(::onGetTimeEntryFormSuccess, ::onGetTimeEntryFormFailure)
                // Tracked in disposables so the request can be cleared together with the
                // presenter's other subscriptions.
                disposables.add(disposable)
            }
        }
    }

    override fun submitForm(formFieldViewModel: Map<String, FormFieldViewModel>?) {
        if (view != null) {
            (view as ListViewActions).clearFieldErrors()
            // A null map or an invalid field stops the submit here. Errors were cleared just
            // above, so only the new first error stays visible.
            if (formFieldViewModel != null && validateFields(formFieldViewModel)) {
                addTimeEntry(buildFormFields(formFieldViewModel))
            }
        }
    }

    private fun onGetTimeEntryFormFailure(throwable: Throwable) {
        if (view != null) {
            (view as ListViewActions).hideLoading()
            handleError(throwable, ErrorDisplay.View)
        }
    }

    private fun onGetTimeEntryFormSuccess(item: Map<String, FormFieldViewModel>) {
        if (view != null) {
            (view as ListViewActions).hideLoading()
            (view as ListViewActions).showForm(item)
            (view as ListViewActions).showDoneButton()
        }
    }

    private fun onTaskChanged(item: FormFieldViewModel) {
        if (view == null) {
            return
        }

        // Only a FormFieldModel carries the selected task values; other field types are ignored.
        val field = item as? FormFieldModel ?: return
        val users = field.values as List<TaskOption>?
        var selectedId = users?.firstOrNull()?.ownerId
        // With an owner id such as "42", only the cached option with id "42" is offered, or
        // nothing if it is absent. With no owner, the current user is preselected and every cached
        // option is offered.
        val items = if (StringUtils.isNotEmpty(selectedId)) {
            choicesById[selectedId]?.let { listOf(it) } ?: emptyList()
        } else {
            selectedId = userInteractor.getUserId()
            choicesById.values.toList()
        }

        (view as ListViewActions).showUserOptions(items, selectedId)
    }

    private fun initializeFields(formFieldViewModel: Map<String, FormFieldViewModel>) {
        // If user_id is missing or not a drop-down, the previous cache is kept unchanged.
        val field = formFieldViewModel["user_id"] as? SingleDropDownFieldViewModel
        if (field != null) {
            // Options with a null id are dropped. associateBy keeps the last option when ids
            // repeat.
            choicesById = field.options
                .filterIsInstance<Option>()
                .filter { it.id != null }
                .associateBy { it.id }
        }
    }

    private fun onAddTimeEntryFailure(throwable: Throwable) {
        if (view == null) return

        (view as ListViewActions).dismissSavedDialog()
        // The dialog is dismissed before the error is reported, so the user can edit and submit
        // again.
        handleError(throwable, ErrorDisplay.Message)
    }

    private fun showAddSuccess() {
        if (view == null) return

        (view as ListViewActions).dismissSavedDialog()
        (view as ListViewActions).finishWithSuccess(true)
    }

    private fun addTimeEntry(formFields: List<FormFieldDomainModel2>) {
        if (view == null) {
            return
        }

        // An unmappable module returns silently before the dialog appears. moduleID.toLong() below
        // throws for a non-numeric id.
        val moduleType = ModuleTypeMapper.toModuleType(module) ?: return

        (view as ListViewActions).showSavedDialog()
        val disposable = addTimeEntryUseCase
            .invokeRX(AddTimeEntryUseCase.Param(moduleType, moduleID.toLong(), formFields))
            .compose(Schedulers.completableSchedulers())
            .subscribe({ showAddSuccess() }, ::onAddTimeEntryFailure)
        disposables.add(disposable)
    }

    override fun onFieldValueChanged(formFieldViewModel: FormFieldViewModel) {
        // The name is compared ignoring case, so "TASK_ID" also triggers the owner filtering.
        if ("task_id".equals(formFieldViewModel.name, true)) {
            onTaskChanged(formFieldViewModel)
        }
    }
}
