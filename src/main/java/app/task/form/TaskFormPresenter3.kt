/*
 * Drives editing of an existing task: it loads the field definitions, agent-group relations and
 * task properties together, builds field view models from them, then validates and submits the
 * edited values. Each entry point casts view to SyncSettingsView and does nothing when there is no
 * view. In loadTaskForm the zip combiner stores the fields and the task in shared base-class state
 * before the converter reads getTask(). The map step then adjusts the group, owner and status
 * fields. validateFormFields stops at the first invalid field, and only otherwise reaches
 * saveTask. Every subscription is kept in disposables.
 */
package app.task.form

import io.reactivex.Single
import account.ModuleType2
import account.Option
import android.content.Context
import app.di.TaskFormFieldBuilder
import app.form.FormFieldViewModel
import app.form.SingleDropDownFieldViewModel
import app.formfield.ModuleTypeMapper
import app.presenter.BaseAccountPresenter
import app.presenter.Schedulers
import app.sync.SyncSettingsView
import com.talnero.helpdesk.R
import com.talnero.helpdesk.domain.common.interactor.FSCommonInteractor
import com.talnero.helpdesk.domain.task.interactor.TaskInteractor
import com.talnero.helpdesk.domain.task.model.TaskFormFieldDomainModel
import com.talnero.helpdesk.domain.task.model.v2.TaskApiModel
import com.talnero.helpdesk.domain.user.interactor.UserInteractor
import com.talnero.helpdesk.v2.domain.base.extension.invokeRX
import talnero.form.state.MultiAutoCompleteFieldValidator
import talnero.libraries.common.business.domain.usecase.AgentsGroupsRelationUseCase

/**
 * Extends TaskFormPresenter2 with taskDisplayId, which names the task to load and update.
 */
class EditTaskFormPresenter(
    userInteractor: UserInteractor,
    fsCommonInteractor: FSCommonInteractor,
    private val agentsGroupsRelationUseCase: AgentsGroupsRelationUseCase,
    module: ModuleType2,
    moduleDisplayId: String,
    private val taskDisplayId: String,
    workplaceId: String?,
    context: Context,
    taskInteractor: TaskInteractor,
    taskFormFieldConverter: TaskFormFieldBuilder,
) : TaskFormPresenter2(
    userInteractor,
    fsCommonInteractor,
    module,
    moduleDisplayId,
    workplaceId,
    context,
    taskInteractor,
    taskFormFieldConverter,
) {
    private fun saveTask(formFieldDomainModels: List<TaskFormFieldDomainModel>) {
        val view = view as SyncSettingsView? ?: return
        // If the module has no mapped type, nothing is sent and the view only sees the earlier
        // return or nothing.
        ModuleTypeMapper.toModuleType(module)?.also { moduleType ->
            view.showSyncSettingsEmpty()
            // The update is sent with the module string and both display ids; success goes to
            // showTaskUpdated, failure to showTaskUpdateError.
            val subscribe = taskInteractor
                .updateTask(moduleType.moduleString, moduleDisplayId, taskDisplayId, formFieldDomainModels)
                .compose(Schedulers.completableSchedulers())
                .subscribe({ taskApiModel -> showTaskUpdated(taskApiModel) }, { throwable -> showTaskUpdateError(throwable) })
            // Kept in disposables so a pending request can be cleared along with the presenter.
            disposables.add(subscribe)
        }
    }

    private fun showTaskUpdateError(throwable: Throwable?) {
        (view as SyncSettingsView?)?.let { view ->
            view.showSyncSettingsLoading()
            view.showError(context.getString(R.string.error_generic))
            // Errors here are reported with the Message display mode, unlike load errors, which
            // use View.
            handleError(throwable, BaseAccountPresenter.ErrorDisplay.Message)
        }
    }

    private fun showTaskUpdated(taskApiModel: TaskApiModel) {
        // The local named context holds the view, not an Android Context; the returned task model
        // is not read.
        val context = view as SyncSettingsView? ?: return
        context.showSyncSettingsLoading()
        context.setSyncEnabled(false)
    }

    private fun addDeactivatedOwner(
        formFields: Map<String, FormFieldViewModel?>,
    ): Map<String, FormFieldViewModel?> {
        // Without an "owner_id" entry the map is returned unchanged; with one, the entry is
        // expected to be a SingleDropDownFieldViewModel.
        if (formFields.containsKey("owner_id")) {
            val viewModel = formFields["owner_id"] as SingleDropDownFieldViewModel
            val options = viewModel.options
            val value = viewModel.value
            // When the database holds a deactivated agent for the selected owner id, an option
            // labelled with the agent's name and the deactivated label is appended, so the current
            // owner stays selectable.
            commonInteractor.getDeactivatedAgentFromDB(value)?.let {
                options.add(
                    Option(
                        String.format(
                            context.getString(R.string.format_case_from),
                            it.name,
                            context.getString(R.string.deactivated_user),
                        ),
                        it.id,
                    ),
                )
            }
            viewModel.options = options
        }
        // The same map is returned, modified in place.
        return formFields
    }

    private fun showFormFields(formFieldViewModels: Map<String, FormFieldViewModel?>) {
        (view as SyncSettingsView?)?.let {
            it.showSyncSettingsDone()
            it.showSyncSettingsRetry()
            it.setSyncValues(formFieldViewModels)
        }
    }

    private fun showFieldsLoadError(throwable: Throwable?) {
        (view as SyncSettingsView?)?.let {
            it.showSyncSettingsDone()
            handleError(throwable, BaseAccountPresenter.ErrorDisplay.View)
        }
    }

    override fun loadTaskForm() {
        val view = this.view as SyncSettingsView? ?: return
        ModuleTypeMapper.toModuleType(module)
            ?.also { moduleType ->
                view.showSyncSettingsError()
                view.hideSyncSettingsLoading()
                val observable = taskInteractor
                    .getTaskFields(moduleType)
                // Agent-group relations are fetched alongside the task data so loadAgentsGroups
                // can run before fields are converted.
                val disposable = agentsGroupsRelationUseCase
                    .invokeRX(AgentsGroupsRelationUseCase.AgentsGroupsRelationUseCaseParams())
                val taskObservable = taskInteractor
                    .getTaskProperties(moduleType.moduleString, moduleDisplayId, taskDisplayId)
                // zip waits for all three sources; if any one fails, the whole chain goes to
                // showFieldsLoadError.
                val subscribe = Single
                    .zip(
                        observable,
                        disposable,
                        taskObservable,
                    ) { taskFields, agentGroups, task ->
                        taskFieldsApiModel = taskFields
                        // Must run before the flatMap below, which passes getTask() to the
                        // converter.
                        setTask(task)
                        loadAgentsGroups(agentGroups)
                        taskFields
                    }.flatMap { taskFields ->
                        taskFormFieldConverter.convert(
                            TaskFormFieldBuilder.Bundle(taskFields, workplaceId, getTask()),
                        )
                    }
                    .map { formFieldViewModelMap ->
                        applyGroupField(formFieldViewModelMap)
                        // Owner adjustments run before addDeactivatedOwner, which appends to the
                        // owner options afterwards; status is adjusted last.
                        applyOwnerField(formFieldViewModelMap)
                        addDeactivatedOwner(formFieldViewModelMap)
                        applyStatusField(formFieldViewModelMap)
                        formFieldViewModelMap
                    }
                    .compose(Schedulers.completableSchedulers())
                    .subscribe({ showFormFields(it) }) { showFieldsLoadError(it) }
                disposables.add(subscribe)
            }
    }

    override fun validateFormFields(formFieldModels: MutableMap<String, FormFieldViewModel>) {
        (view as SyncSettingsView?)?.let {
            it.showSyncSettingsSaved()
            // Runs before the check, so the field map is rebuilt even when validation fails.
            buildFieldMap()
            for ((key, value) in formFieldModels) {
                // Only the first invalid field in the map's iteration order is reported; e.g. with
                // two invalid fields, just the first gets a message and nothing is saved.
                if (!value.isValid) {
                    // Multi-autocomplete fields get their own "required" message. Every other field gets the
                    // generic mandatory-field message.
                    val message = if (value.validator is MultiAutoCompleteFieldValidator) {
                        context.getString(R.string.t_owner_required)
                    } else {
                        context.getString(R.string.t_string_generic_field_mandatory_error)
                    }
                    it.showSyncOption(key, message)
                    return
                }
            }
            // Reached only when every field is valid.
            saveTask(toFormFieldDomainModels(formFieldModels))
        }
    }
}
