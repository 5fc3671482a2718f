/*
 * Loads the ticket filter form either for a saved filter or for a list of unsaved query hashes,
 * and turns the filled form back into query hashes. setSelection picks the source: filterId when
 * unsavedFields is null, otherwise unsavedFields. Either use case yields agent form fields, which
 * are indexed by name into formFieldsByName and then mapped to view models. The form is shown
 * after its workspace field has been adjusted. applyFormValues reads formFieldsByName, so it
 * depends on a load having finished first. Progress is shown and actions are disabled while a load
 * runs.
 */
package app.ticket2

import android.content.Context
import account.ModuleType2
import com.talnero.helpdesk.R
import com.talnero.helpdesk.domain.change.interactor.ChangeInteractor
import com.talnero.helpdesk.domain.ticket.interactor.TicketPortalInteractor
import com.talnero.helpdesk.domain.user.interactor.UserInteractor
import com.talnero.helpdesk.v2.domain.base.extension.invokeRX
import app.filter.presenter.FilterFormPresenter
import app.form.FormFieldViewModel
import app.form.SingleDropDownFieldViewModel
import talnero.features.ticket.data.model.TicketAgentFormField
import talnero.features.ticket.data.model.TicketFilterQueryHash
import talnero.features.ticket.domain.usecase.list.GetTicketFiltersWithFormDetailUseCase
import talnero.features.ticket.domain.usecase.list.GetUnSavedFiltersWithFromDetailsUseCase
import app.logging.Logger2
import app.ticket.mapper2.FormFieldFilterMapper
import app.ticket.mapper2.TicketFormFieldListMapper
import app.mapping.mapBlocking
import app.presenter.BaseAccountPresenter
import app.presenter.ErrorView
import app.presenter.Schedulers
import app.filter.view.FilterView
import account.Option

class FilterViewEditPresenter(
    userInteractor: UserInteractor,
    private val context: Context,
    private val ticketPortalInteractor: TicketPortalInteractor,
    private val changeInteractor: ChangeInteractor,
    private val getTicketFiltersWithFormDetailUseCase: GetTicketFiltersWithFormDetailUseCase,
    private val getUnSavedFiltersWithFromDetailsUseCase: GetUnSavedFiltersWithFromDetailsUseCase,
    private val ticketFilterUIMapper: TicketFormFieldListMapper,
    private val ticketFilterQueryHashMapper: FormFieldFilterMapper,
    private val module: ModuleType2,
    private val filterId: String?,
    private val unsavedFields: List<TicketFilterQueryHash>?,
): BaseAccountPresenter<ErrorView>(userInteractor), FilterFormPresenter {

    /**
     * Holds the value of the form's workspace field from the last shown load. It is null until a
     * form with a "workspace_id" field is shown, and getTitle returns it.
     */
    private var workspaceId: String? = null
    /**
     * Field index built from the last loaded field list. applyFormValues passes an empty map when
     * no load has finished yet.
     */
    private var formFieldsByName: Map<String, TicketAgentFormField>? = null

    /**
     * Apply workspace filter.
     *
     * Sets the workspace field's value to [selectedWorkspaceId] when it is given, remembers the
     * field's value as [workspaceId] and shows the option with id "1" as all workspaces.
     */
    private fun applyWorkspaceFilter(componentMap: Map<String, FormFieldViewModel>, selectedWorkspaceId: String?) {
        val workspaceField = componentMap["workspace_id"]
        // Does nothing when the form has no "workspace_id" field, and workspaceId then keeps its
        // previous value.
        workspaceField?.let { workspaceIdFormField ->
            if (selectedWorkspaceId != null) {
                // With a null selection the field keeps its loaded value, and that loaded value is
                // what workspaceId takes.
                workspaceIdFormField.value = selectedWorkspaceId
            }
            workspaceId = workspaceIdFormField.value
            if (workspaceIdFormField is SingleDropDownFieldViewModel) {
                // Options are renamed in place. The loop stops at the first option whose id is
                // "1", so only that option gets the all-workspaces label and icon.
                for (option in workspaceIdFormField.options as List<Option>) {
                    if (option.id == "1") {
                        option.setName(context.getString(R.string.workspaces_all))
                        option.iconResource = R.drawable.ic_all_workspaces_v2
                        break
                    }
                }
            }
        }
    }

    /**
     * Validation runs before any mapping. The first invalid field in map order gets the
     * required-field message, and the method returns without mapping, so later invalid fields are
     * not reported.
     */
    override fun applyFormValues(formFieldModels: Map<String, FormFieldViewModel>) {
        if (view != null) {
            for ((key, value) in formFieldModels) {
                if (key != null && value != null && !value.isValid) {
                    val requiredPromptMessage = context.getString(R.string.validation_required)
                    (view as FilterView).onFieldError(key, requiredPromptMessage)
                    return
                }
            }
            // The mapper receives a LinkedHashMap copy of the models, which keeps their order,
            // together with the name index.
            ticketFilterQueryHashMapper.mapBlocking(FormFieldFilterMapper.Input(LinkedHashMap(formFieldModels), formFieldsByName ?: emptyMap()))
                .compose(Schedulers.completableSchedulers())
                .subscribe({
                    showFormFields(it)
                }, {
                    // Mapping failures are shown on the view and logged.
                    handleUnsavedFiltersError(it)
                })
                .let { disposables.add(it) }
        }
    }

    /**
     * Gives the workspace id, not a workspace name.
     */
    override fun getTitle(): String? {
        return this.workspaceId
    }

    /**
     * Stores the name index as a side effect; the mapping itself uses only the list.
     */
    private fun mapFormFieldsByName(fields: List<TicketAgentFormField>) =
        fields.associateBy { it.name }.also {
            formFieldsByName = it
        }.let {
            ticketFilterUIMapper.mapBlocking(fields)
        }

    private fun mapUnsavedFormFieldsByName(fields: List<TicketAgentFormField>) =
        fields.associateBy { it.name }.also {
            formFieldsByName = it
        }.let {
            ticketFilterUIMapper.mapBlocking(fields)
        }


    /**
     * The form is cleared before the reload, so values from the old workspace are not kept.
     */
    override fun onWorkspaceChanged(workspaceId: String?) {
        if (view != null) {
            (view as FilterView).onClearRequested()
            setSelection(workspaceId)
        }
    }

    override fun setSelection(workspaceId: String?) {
        if (view != null) {
            // On a single-workspace account the argument is ignored for loading. For example, an
            // argument of "7" with primary workspace "3" loads with 3. The show methods still
            // receive the original argument.
            val selectWorkspaceId = if (userInteractor.hasSingleWorkspace()) userInteractor.getPrimaryWorkspace()?.id else workspaceId
            // If both unsavedFields and filterId are null, nothing loads and no progress is shown.
            if (unsavedFields == null) {
                filterId?.let {
                    (view as FilterView).onProgressShown()
                    (view as FilterView).onActionDisabled()

                    // A non-numeric id such as "abc" becomes a null workspace parameter through
                    // toLongOrNull.
                    getTicketFiltersWithFormDetailUseCase.invokeRX(GetTicketFiltersWithFormDetailUseCase.Param(selectWorkspaceId?.toLongOrNull(), filterId))
                        .flatMap {
                            mapUnsavedFormFieldsByName(it)
                        }
                        .compose(Schedulers.completableSchedulers())
                        .subscribe({
                            showFilters(workspaceId, it)
                        }, {
                            handleFiltersLoadError(it)
                        })
                        .let { disposables.add(it) }
                }
            } else {
                (view as FilterView).onProgressShown()
                (view as FilterView).onActionDisabled()

                // The unsaved path passes the stored query hashes instead of a filter id.
                getUnSavedFiltersWithFromDetailsUseCase.invokeRX(GetUnSavedFiltersWithFromDetailsUseCase.Param(selectWorkspaceId?.toLongOrNull(), unsavedFields))
                    .flatMap {
                        mapFormFieldsByName(it)
                    }
                    .compose(Schedulers.completableSchedulers())
                    .subscribe({
                        showUnsavedFilters(workspaceId, it)
                    }, {
                        handleUnsavedLoadError(it)
                    })
                    .let { disposables.add(it) }
            }
        }
    }

    private fun showUnsavedFilters(workspaceId: String?, componentMap: Map<String, FormFieldViewModel>) {
        if (view != null) {
            (view as FilterView).onProgressHidden()
            (view as FilterView).onActionEnabled()
            // Apply workspace filter
            applyWorkspaceFilter(componentMap, workspaceId)
            (view as FilterView).onFormFieldsLoaded(componentMap)
        }
    }

    private fun showFilters(workspaceId: String?, componentMap: Map<String, FormFieldViewModel>) {
        if (view != null) {
            (view as FilterView).onProgressHidden()
            (view as FilterView).onActionEnabled()
            // Apply workspace filter
            applyWorkspaceFilter(componentMap, workspaceId)
            (view as FilterView).onFormFieldsLoaded(componentMap)
        }
    }

    /**
     * Hands the mapped query hashes to the view. There is no null check here, unlike the other
     * view callbacks.
     */
    private fun showFormFields(formFields: List<TicketFilterQueryHash>) {
        (view as FilterView).onFilterApplied(formFields)
    }

    private fun handleFiltersLoadError(throwable: Throwable) {
        showLoadError(throwable)
    }

    private fun handleUnsavedLoadError(throwable: Throwable) {
        showLoadError(throwable)
    }

    /**
     * Used for errors from applyFormValues. It shows the error and logs it, but does not hide
     * progress.
     */
    private fun handleUnsavedFiltersError(throwable: Throwable) {
        handleError(throwable, ErrorDisplay.View)
        Logger2.error("FilterViewEditPresenterImpl", throwable)
    }

    /**
     * Hides progress and shows the error only while a view is attached. Actions disabled by the
     * load are not re-enabled here.
     */
    private fun showLoadError(throwable: Throwable) {
        if (view != null) {
            (view as FilterView).onProgressHidden()
            handleError(throwable, ErrorDisplay.View)
        }
    }

}
