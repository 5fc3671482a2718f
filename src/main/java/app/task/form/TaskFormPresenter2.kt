/*
 * Base presenter for task forms: it turns an agents/groups/workplaces relation into dropdown
 * option lists, fills the owner and group dropdowns from the current task, and reacts to edits of
 * individual fields. loadAgentsGroups has to run before the option-building methods, because they
 * read only the maps it caches. taskFieldsApiModel must be assigned before updateRequiredFields or
 * buildFieldMap run. Edits enter through onFormFieldChanged, which dispatches by field name to
 * date checks, required-flag updates, workspace-driven reloading of choices, or agent refresh for
 * a group. toFormFieldDomainModels converts the edited view models back into domain models using
 * the field metadata.
 */
package app.task.form

import android.content.Context

import app.form.FormFieldViewModel
import app.form.SingleDropDownFieldViewModel

import app.form.fields.FormPresentationUtil

import account.ModuleType2
import account.Option

import app.formfield.FormFieldMapper

import app.presenter.BaseAccountPresenter
import app.presenter.ErrorView
import app.di.TaskFormFieldBuilder

import app.sync.SyncSettingsView

import app.task.contract.TaskFormListener

import app.tasks.TaskStatus

import com.talnero.helpdesk.R
import com.talnero.helpdesk.domain.common.interactor.FSCommonInteractor
import com.talnero.helpdesk.domain.task.interactor.TaskInteractor
import com.talnero.helpdesk.domain.task.model.TaskFormFieldDomainModel
import com.talnero.helpdesk.domain.task.model.v2.TaskApiModel
import com.talnero.helpdesk.domain.task.model.v2.TaskFieldApiModel
import com.talnero.helpdesk.domain.task.model.v2.TaskFieldsApiModel
import com.talnero.helpdesk.domain.user.interactor.UserInteractor

import validation.isNotNullOrEmpty

import talnero.libraries.common.business.data.model.Agent
import talnero.libraries.common.business.data.model.Group
import talnero.libraries.common.business.domain.model.AgentsGroupsRelationModel

import app.text.StringUtils

abstract class TaskFormPresenter2(
    userInteractor: UserInteractor,
    commonInteractor: FSCommonInteractor,
    protected val module: ModuleType2,
    protected val moduleDisplayId: String,
    protected val workplaceId: String?,
    protected val context: Context,
    protected val taskInteractor: TaskInteractor,
    protected val taskFormFieldConverter: TaskFormFieldBuilder
) : BaseAccountPresenter<ErrorView>(
    userInteractor
), TaskFormListener {

    /**
     * Field metadata, read by updateRequiredFields and buildFieldMap; reading it before assignment
     * throws UninitializedPropertyAccessException.
     */
    protected lateinit var taskFieldsApiModel: TaskFieldsApiModel
    /**
     * Task being edited, set through setTask; its agent id and group id preselect the owner and
     * group dropdowns.
     */
    private var task: TaskApiModel? = null
    protected val commonInteractor: FSCommonInteractor
    private val LIMIT_PICKER_OPTION: Int = 15
    /**
     * Every group as an option; used for the group dropdown when no workplace-specific list
     * applies.
     */
    private var groupOptions: List<Option> = ArrayList()
    /**
     * Filled by loadAgentsGroups with workplace ids turned into strings as keys, so lookups must
     * use the string form of the id.
     */
    private var groupsByWorkplaceId: Map<String, List<Option>> =
        HashMap<String, List<Option>>()
    /**
     * Group id string to the options of that group's agents; agent ids missing from the agents map
     * are left out.
     */
    private var agentsByGroupId: Map<String, List<Option>> =
        HashMap<String, List<Option>>()
    /**
     * Every agent as an option; the last fallback in buildAgentOptions.
     */
    private var agentOptions: List<Option> = ArrayList()
    /**
     * Workplace id string to the agent options of that workplace.
     */
    private var agentsByWorkplaceId: Map<String, List<Option>> =
        HashMap<String, List<Option>>()

    init {
        this.commonInteractor = commonInteractor
    }

    /**
     * Result always starts with the default option, then one source: the group's agents when a
     * group is chosen (none if the group is unknown), else the workplace's agents when ESM is on
     * and the workplace is cached, else all agents. Example: groupId "7" with agents A and B gives
     * [default, A, B]; groupId null with ESM off gives [default, every agent].
     */
    private fun buildAgentOptions(groupId: String?, workplaceId: String?): List<Option?> {
        val agents: List<Option?>
        val list: MutableList<Option?> = mutableListOf()
        val defaultGroupAgent = FormPresentationUtil.defaultOption()
        list.add(defaultGroupAgent)
        if (groupId.isNotNullOrEmpty()) {
            agents = agentsByGroupId[groupId] ?: emptyList()
            list.addAll(agents)
        } else {
            if (userInteractor.isESMEnabled() && workplaceId.isNotNullOrEmpty() && agentsByWorkplaceId.containsKey(
                    workplaceId
                )
            ) {
                agents = agentsByWorkplaceId[workplaceId] ?: listOf()
                list.addAll(agents)
            } else {
                list.addAll(agentOptions)
            }
        }
        return list.toList()
    }

    /**
     * Does nothing when no view is attached; otherwise replaces the agent choices shown by the
     * view.
     */
    private fun refreshAgentOptions(groupId: String?, workplaceId: String?) {
        val taskFormView = view as SyncSettingsView?
        if (taskFormView != null) {
            val options = buildAgentOptions(groupId, workplaceId)
            taskFormView.showSyncSelections(options, null)
        }
    }

    /**
     * Names without a case here are ignored; the workplaceId argument is used only when the group
     * changes, to pick the agent fallback.
     */
    override fun onFormFieldChanged(formFieldViewModel: FormFieldViewModel, workplaceId: String?) {
        val name = formFieldViewModel.name
        if (name == null) return
        when (name) {
            "planned_end_date" -> this.onPlannedEndDateChanged()
            "planned_start_date" -> this.onPlannedStartDateChanged()
            "status" -> this.onStatusChanged(formFieldViewModel.value)
            "workspace_id" -> this.onWorkspaceChanged(formFieldViewModel.value)
            "group_id" -> this.refreshAgentOptions(formFieldViewModel.value, workplaceId)
        }
    }

    /**
     * The validator's callback re-shows the end date field and an error message when it reports
     * the pair as invalid.
     */
    private fun onPlannedEndDateChanged() {
        val taskFormView = view as SyncSettingsView?
        if (taskFormView != null) {
            val start = taskFormView.syncValues?.get("planned_start_date") as FormFieldViewModel?
            val end = taskFormView.syncValues?.get("planned_end_date") as FormFieldViewModel?
            FormFieldMapper.validateDueDate(
                start,
                end
            ) { isValid: Boolean, dateField: FormFieldViewModel? ->
                correctPlannedEndDate(
                    this,
                    isValid,
                    dateField
                )
            }
        }
    }

    /**
     * Same check as for the end date, but the callback only re-shows the end date field, without
     * an error message.
     */
    private fun onPlannedStartDateChanged() {
        val taskFormView = view as SyncSettingsView?
        if (taskFormView != null) {
            val start = taskFormView.syncValues?.get("planned_start_date") as FormFieldViewModel?
            val end = taskFormView.syncValues?.get("planned_end_date") as FormFieldViewModel?
            FormFieldMapper.validateDueDate(
                start,
                end
            ) { isValid: Boolean, dateField: FormFieldViewModel? ->
                syncPlannedEndDate(
                    this,
                    isValid,
                    dateField
                )
            }
        }
    }

    private fun onStatusChanged(status: String?) {
        if (status != null) {
            updateRequiredFields(status)
        }
    }

    /**
     * Rebuilds both the group and agent choices for the chosen workspace; with an empty workspace
     * id the group list holds only the default option.
     */
    private fun onWorkspaceChanged(workspaceId: String?) {
        val taskFormView = view as SyncSettingsView?
        if (taskFormView != null) {
            // group choices of the selected workspace
            val options: MutableList<Option?> = mutableListOf()
            val defaultGroup = FormPresentationUtil.defaultOption()
            options.add(defaultGroup)
            // Local variable that shadows the groupOptions field; the cached field is not changed
            // here.
            var groupOptions: List<Option?>
            if (workspaceId.isNotNullOrEmpty()) {
                // Group lookup normalises the id through toLongString, whereas the agent lookup
                // below uses the workspace id unchanged.
                val list = groupsByWorkplaceId[FormPresentationUtil.toLongString(workspaceId)]
                groupOptions = list ?: mutableListOf()
                options.addAll(groupOptions)
            }
            groupOptions = options.toList()
            taskFormView.showSyncChoices(groupOptions, null)
            // agent choices of the selected workspace
            val agentOptionList: MutableList<Option?> = mutableListOf()
            val defaultAgent = FormPresentationUtil.defaultOption()
            agentOptionList.add(defaultAgent)
            val agentByWorkspace = agentsByWorkplaceId[workspaceId]
            val agentOptions = agentByWorkspace ?: mutableListOf()
            agentOptionList.addAll(agentOptions)
            taskFormView.showSyncSelections(agentOptionList.toList(), null)
        }
    }

    /**
     * A field becomes required when required_for_create is true, or when the status equals the
     * completed id and required_for_closure is true. Option strings are parsed with toBoolean, so
     * only "true" in any case counts. Example: create "false" and closure "true" gives required
     * for completed, not required for any other status.
     */
    private fun updateRequiredFields(status: String) {
        // fields required for closure become required once the task is completed
        val closing = TaskStatus.COMPLETED.id == status
        val taskFields = taskFieldsApiModel.taskFields
        // Null or empty metadata leaves every required flag as it is.
        if (taskFields == null || taskFields.isEmpty()) return
        for (field in taskFieldsApiModel.taskFields!!) {
            val fieldOptions = field.fieldOptions
            var requiredOnClosure = false
            if (fieldOptions != null) {
                val requiredForClosureOption = fieldOptions["required_for_closure"]
                requiredOnClosure = requiredForClosureOption != null && requiredForClosureOption.toBoolean()
            }
            var requiredOnCreate = false
            if (fieldOptions != null) {
                val requiredForCreateOption = fieldOptions["required_for_create"]
                requiredOnCreate = requiredForCreateOption != null && requiredForCreateOption.toBoolean()
            }
            if (closing && requiredOnClosure) {
                requiredOnCreate = requiredOnClosure
            }
            val taskFormView = view as SyncSettingsView?
            if (taskFormView != null) {
                // Fields without a name are sent under an empty key.
                val key = field.name ?: ""
                taskFormView.setSyncOption(key, requiredOnCreate)
            }
        }
    }

    protected fun getTask(): TaskApiModel? {
        return task
    }

    /**
     * Iterates the map's values in map order; a view model whose name has no metadata gets a null
     * domType.
     */
    protected fun toFormFieldDomainModels(taskFormFieldModels: Map<String, FormFieldViewModel>): List<TaskFormFieldDomainModel> {
        val taskFieldMap = this.buildFieldMap()
        val taskFormFields: MutableList<TaskFormFieldDomainModel> =
            ArrayList<TaskFormFieldDomainModel>()
        for (viewModel in taskFormFieldModels.values) {
            val taskField = taskFieldMap[viewModel.name]
            val value = viewModel.value
            val isDefault = viewModel.isDefault
            val domType = taskField?.domType
            val taskFormField = TaskFormFieldDomainModel(
                viewModel.name,
                value,
                isDefault,
                domType
            )
            taskFormFields.add(taskFormField)
        }
        // with ESM and a single workspace, the task goes to the primary workspace
        if (userInteractor.isESMEnabled() && userInteractor.hasSingleWorkspace()) {
            val workspace = userInteractor.getPrimaryWorkspace()!!
            taskFormFields.add(
                TaskFormFieldDomainModel(
                    "workspace_id",
                    workspace.id,
                    true,
                    "DROPDOWN"
                )
            )
        }
        return taskFormFields
    }

    /**
     * Null field names are stored under ""; a later field with the same name replaces the earlier
     * one.
     */
    protected fun buildFieldMap(): Map<String, TaskFieldApiModel?> {
        val taskFieldMap: MutableMap<String, TaskFieldApiModel> =
            HashMap<String, TaskFieldApiModel>()
        val taskFields = taskFieldsApiModel.taskFields
        if (taskFields != null) for (field in taskFields) {
            val name = field.name ?: ""
            taskFieldMap[name] = field
        }
        return taskFieldMap
    }

    /**
     * Ids become strings so that they match the string values and keys used by the form; ids not
     * found in the groups or agents maps are skipped through mapNotNull.
     */
    protected fun loadAgentsGroups(agentsGroupsRelationModel: AgentsGroupsRelationModel) {
        groupOptions =
            agentsGroupsRelationModel.groupsMap.values.map<Group, Option> { group ->
                Option(
                    group.name,
                    group.id.toString()
                )
            }
        agentOptions = agentsGroupsRelationModel.agentsMap.values
            .map<Agent, Option> { agent -> Option(agent.name, agent.id.toString()) }
        val agentsByGroupId =
            agentsGroupsRelationModel.groupsMap.mapKeys { (key, _) -> key.toString() }
                .mapValues { (_, group) ->
                    group.agentIds.mapNotNull { agentId ->
                        agentsGroupsRelationModel.agentsMap[agentId]?.let { agent ->
                            Option(agent.name, agent.id.toString())
                        }
                    }
                }
        this.agentsByGroupId = agentsByGroupId
        val groupsByWorkPlaceId = agentsGroupsRelationModel.workplaceMap
            .mapKeys { (key, _) -> key.toString() }
            .mapValues { (_, workPlaceRelation) ->
                workPlaceRelation.groups.mapNotNull { groupId ->
                    agentsGroupsRelationModel.groupsMap[groupId]?.let { group ->
                        Option(group.name, group.id.toString())
                    }
                }
            }
        this.groupsByWorkplaceId = groupsByWorkPlaceId
        val agentsByWorkPlaceId: Map<String, List<Option>> = agentsGroupsRelationModel.workplaceMap
            .mapKeys { (key, _) -> key.toString() }
            .mapValues { (_, workPlaceRelation) ->
                workPlaceRelation.agents.mapNotNull { agentId ->
                    agentsGroupsRelationModel.agentsMap[agentId]?.let { agent ->
                        Option(agent.name, agent.id.toString())
                    }
                }
            }
        this.agentsByWorkplaceId = agentsByWorkPlaceId
    }

    /**
     * Does nothing unless owner_id is present and non-null; options follow the task's group, then
     * this presenter's workplaceId, through buildAgentOptions.
     */
    protected fun applyOwnerField(formFieldViewModelMap: Map<String, FormFieldViewModel?>) {

        if (formFieldViewModelMap.containsKey("owner_id")) {

            val ownerIdField =
                formFieldViewModelMap["owner_id"] as SingleDropDownFieldViewModel?

            if (ownerIdField != null) {
                ownerIdField.setValue(task?.agent?.id)
                val agentList = buildAgentOptions(task?.groupId, this.workplaceId)
                ownerIdField.setOptions(agentList)
            }

        }
    }

    /**
     * The options are copied into a new ArrayList before the default is inserted at index 0, so
     * the cached lists are never changed. Options are set before the value so that the task's
     * group id can match one of them.
     */
    protected fun applyGroupField(formFieldViewModelMap: Map<String, FormFieldViewModel?>) {
        if (formFieldViewModelMap.containsKey("group_id")) {
            val groupIdField =
                formFieldViewModelMap["group_id"] as SingleDropDownFieldViewModel?
            if (groupIdField != null) {
                val groupOptionList: MutableList<Option?> =
                    if (userInteractor.isESMEnabled() && StringUtils.isNotEmpty(this.workplaceId) && groupsByWorkplaceId.containsKey(
                            this.workplaceId
                        )
                    ) {
                        val workspaceGroupByWorkplaceId =
                            groupsByWorkplaceId[this.workplaceId]
                        // Safe to assert here because containsKey was checked just above, provided
                        // the map holds no null values.
                        ArrayList<Option?>(workspaceGroupByWorkplaceId!!)
                    } else {
                        ArrayList<Option?>(this.groupOptions)
                    }
                val defaultGroup = FormPresentationUtil.defaultOption()
                groupOptionList.add(0, defaultGroup)
                groupIdField.setOptions(groupOptionList)
                groupIdField.setValue(task?.groupId)
            }
        }
    }

    /**
     * Call before applyOwnerField and applyGroupField so that they preselect this task's agent and
     * group.
     */
    protected fun setTask(task: TaskApiModel?) {
        this.task = task
    }

    /**
     * Only a present, non-null status value updates the required flags; overriding implementations
     * may change this.
     */
    protected open fun applyStatusField(formFieldViewModelMap: Map<String, FormFieldViewModel?>) {

        val status = if (formFieldViewModelMap.containsKey("status"))
            formFieldViewModelMap["status"]!!.value
        else
            null

        if (status != null)
            updateRequiredFields(status)
    }

    companion object {
        /**
         * Puts the returned end date field back on the view and shows the "end after or equal to
         * start" error; presenter.view is cast without a null check, which holds because callers
         * run it only after checking the view.
         */
        private fun correctPlannedEndDate(
            presenter: TaskFormPresenter2, isValid: Boolean,
            endDate: FormFieldViewModel?
        ) {
            if (!isValid && endDate != null) {
                (presenter.view as SyncSettingsView).showSyncField("planned_end_date", endDate)
                (presenter.view as SyncSettingsView).showError(presenter.context.getString(R.string.planned_end_date_should_be_after_or_equal_to_planned_start_date))
            }
        }

        /**
         * Like correctPlannedEndDate but without the error message, used when the start date
         * moves.
         */
        private fun syncPlannedEndDate(
            presenter: TaskFormPresenter2, isValid: Boolean,
            endDate: FormFieldViewModel?
        ) {
            if (!isValid && endDate != null) {
                (presenter.view as SyncSettingsView?)!!.showSyncField(
                    "planned_end_date",
                    endDate
                )
            }
        }
    }
}
