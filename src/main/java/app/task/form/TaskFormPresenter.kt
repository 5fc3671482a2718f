/*
 * Drives a task form over a view cast to SyncSettingsView. loadTaskForm fetches the module's task
 * fields together with agent-group relations, converts them to form field view models, adjusts the
 * group, owner and status fields and hands the map to the view. validateFormFields checks the
 * edited fields and, only when all are valid, passes them to createTask2, which submits them
 * through the task interactor. Each Rx subscription is added to disposables. The load and create
 * paths return quietly when no view is attached or ModuleTypeMapper has no mapping for the module,
 * and the result callbacks do nothing without a view.
 */
package app.task.form

import io.reactivex.Single

import android.content.Context

import app.presenter.BaseAccountPresenter
import app.presenter.Schedulers
import app.di.TaskFormFieldBuilder
import app.form.FormFieldViewModel
import talnero.form.state.MultiAutoCompleteFieldValidator
import app.formfield.ModuleTypeMapper
import account.ModuleType2
import app.sync.SyncSettingsView

import com.talnero.helpdesk.domain.common.interactor.FSCommonInteractor
import com.talnero.helpdesk.domain.task.interactor.TaskInteractor
import com.talnero.helpdesk.domain.task.model.TaskFormFieldDomainModel
import com.talnero.helpdesk.domain.task.model.v2.TaskApiModel
import com.talnero.helpdesk.domain.user.interactor.UserInteractor
import com.talnero.helpdesk.v2.domain.base.extension.invokeRX

import talnero.libraries.common.business.domain.usecase.AgentsGroupsRelationUseCase

/**
 * Task form presenter: loads the task fields into the view and creates the task
 * once all fields are valid.
 */
class TaskFormPresenter
    constructor(
        userInteractor: UserInteractor,
        fsCommonInteractor: FSCommonInteractor,
        private val agentsGroupsRelationUseCase: AgentsGroupsRelationUseCase,
        module: ModuleType2,
        moduleDisplayId: String,
        quickActionText: String?,
        context: Context,
        taskInteractor: TaskInteractor,
        taskFormFieldConverter: TaskFormFieldBuilder,
    ) : TaskFormPresenter2(
            userInteractor,
            fsCommonInteractor,
            module,
            moduleDisplayId,
            quickActionText,
            context,
            taskInteractor,
            taskFormFieldConverter,
        ) {
        /**
         * Creates the task from the given field values.
         *
         * @param fieldModels Field values of the task
         */
        private fun createTask2(fieldModels: List<TaskFormFieldDomainModel>) {
            // A missing view makes the cast yield null and ends the call before any request is
            // made; the view is read once here and reused below.
            val syncView = view as SyncSettingsView? ?: return
            val moduleType = ModuleTypeMapper.toModuleType(module) ?: return
            syncView.showSyncSettingsRetry()
            val disposable =
                taskInteractor
                    .createTask(moduleType, moduleDisplayId, fieldModels)
                    .compose(Schedulers.completableSchedulers())
                    .subscribe(
                        ::showTaskCreated,
                        ::showCreateError,
                    )
            // Stored with the presenter's other subscriptions in disposables, the same way
            // loadTaskForm stores its request.
            disposables.add(disposable)
        }

        // Runs when createTask succeeds; the view is cast again at callback time, so the view
        // calls are skipped if it is gone by then.
        private fun showTaskCreated(model: TaskApiModel) {
            (view as SyncSettingsView?)?.apply {
                showSyncSettingsLoading()
                setSyncEnabled(true)
            }
        }

        // Create failures reach handleError with ErrorDisplay.Message, while load failures in
        // showLoadError use ErrorDisplay.View.
        private fun showCreateError(e: Throwable) {
            (view as SyncSettingsView?)?.apply {
                showSyncSettingsLoading()
                handleError(e, BaseAccountPresenter.ErrorDisplay.Message)
            }
        }

        override fun loadTaskForm() {
            (view as SyncSettingsView?)?.apply {
                // Because apply is inline, this return leaves loadTaskForm itself, so an unmapped
                // module loads nothing.
                val moduleType = ModuleTypeMapper.toModuleType(module) ?: return
                showSyncSettingsError()
                hideSyncSettingsLoading()
                moduleType.let {
                    // Single.zip needs both sources to succeed; if either fails, the zipper never
                    // runs and the error goes straight to showLoadError.
                    val disposable =
                        Single
                            .zip(
                                taskInteractor.getTaskFields(it),
                                agentsGroupsRelationUseCase.invokeRX(
                                    AgentsGroupsRelationUseCase.AgentsGroupsRelationUseCaseParams(),
                                ),
                            ) { changes, agentsGroups ->
                                taskFieldsApiModel = changes
                                // The zipper stores the fields and loads the agent groups before
                                // flatMap runs, so both are already set when the converter and the
                                // apply*Field steps execute.
                                loadAgentsGroups(agentsGroups)
                                changes
                            }.flatMap { model ->
                                taskFormFieldConverter.convert(
                                    TaskFormFieldBuilder.Bundle(model, workplaceId, null),
                                )
                            }.map { formFieldViewModelMap ->
                                applyGroupField(formFieldViewModelMap)
                                applyOwnerField(formFieldViewModelMap)
                                applyStatusField(formFieldViewModelMap)
                                formFieldViewModelMap
                            }.compose(Schedulers.completableSchedulers())
                            .subscribe(::showLoadedFormFields, ::showLoadError)
                    disposables.add(disposable)
                }
            }
        }

        // Reached for a failure in any stage of the load chain: either zipped source, the
        // converter or the field adjustments.
        private fun showLoadError(e: Throwable) {
            (view as SyncSettingsView?)?.apply {
                showSyncSettingsDone()
                handleError(e, BaseAccountPresenter.ErrorDisplay.View)
            }
        }

        private fun showLoadedFormFields(formFieldViewModels: Map<String, FormFieldViewModel?>) {
            (view as SyncSettingsView?)?.apply {
                showSyncSettingsDone()
                showSyncSettingsRetry()
                setSyncValues(formFieldViewModels)
            }
        }

        /**
         * Shows an error on the first invalid field, or creates the task when all fields are valid.
         */
        override fun validateFormFields(formFieldModels: MutableMap<String, FormFieldViewModel>) {
            val syncView = view as SyncSettingsView? ?: return
            syncView.showSyncSettingsSaved()
            // Iteration follows the map's own order, so when several fields are invalid only the
            // first one met is reported; an empty map skips the loop and goes straight to
            // createTask2.
            for ((key, formFieldViewModel) in formFieldModels) {
                if (!formFieldViewModel.isValid()) {
                    if (formFieldViewModel.validator is MultiAutoCompleteFieldValidator) {
                        // Multi-autocomplete fields get a different message resource from other fields.
                        syncView.showSyncOption(key, context.getString(2131886825))
                    } else {
                        syncView.showSyncOption(key, context.getString(2131886929))
                    }
                    // Returning here means one invalid field is enough to stop the task from being
                    // created.
                    return
                }
            }
            // Reached only when every field passed isValid.
            createTask2(toFormFieldDomainModels(formFieldModels))
        }
    }
