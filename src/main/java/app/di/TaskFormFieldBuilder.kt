/*
 * Turns a task's field definitions and current values into an ordered map from field name to form
 * field view model, with a workspace chooser placed first when it applies. convert and
 * buildFieldMapSingle wrap the work in a Single, so nothing is built until subscription.
 * buildFieldMap then walks the task fields in order, skipping workspace_id and, when
 * isOlaDueDateApplicable says so, due_date. Each remaining field goes through createFieldForTask,
 * which picks the matching value from the bundle's task and hands off to the owner, group,
 * paragraph or dom-type builders. Each task field's required flag comes from its
 * required_for_create option.
 */
package app.di

import com.talnero.helpdesk.R
import android.content.Context
import app.form.FormFieldViewModel
import app.form.fields.FieldFactory
import app.presenter.Converter
import app.tasks.TaskFilterFactory
import com.talnero.helpdesk.domain.task.model.v2.TaskApiModel
import com.talnero.helpdesk.domain.task.model.v2.TaskFieldApiModel
import com.talnero.helpdesk.domain.task.model.v2.TaskFieldsApiModel
import com.talnero.helpdesk.domain.user.interactor.UserInteractor
import app.text.StringUtils
import talnero.libraries.common.business.data.model.form.WorkspaceFieldChoice
import io.reactivex.Single

class TaskFormFieldBuilder(
    private val context: Context,
    private val userInteractor: UserInteractor,
    private val olaMode: Boolean
) : Converter<TaskFormFieldBuilder.Bundle, Map<String, FormFieldViewModel?>?> {
    /**
     * convert only delegates, so callers through the Converter contract get the same deferred
     * Single.
     */
    override fun convert(data: Bundle?): Single<Map<String, FormFieldViewModel?>?> {
        return buildFieldMapSingle(data)
    }

    /**
     * Inputs for one build: the field definitions, the workspace preselected in the chooser, and
     * the task whose values fill the fields; any of them may be null.
     */
    class Bundle(
        val fields: TaskFieldsApiModel?,
        val workspaceId: String?,
        val task: TaskApiModel?
    )

    fun buildFieldMapSingle(bundle: Bundle?): Single<Map<String, FormFieldViewModel?>?> {
        /**
         * fromCallable runs buildFieldMap only on subscription and turns any exception it throws
         * into the Single's error.
         */
        return Single.fromCallable<Map<String, FormFieldViewModel?>?> {
            buildFieldMap(
                bundle
            )
        }
    }

    private fun buildFieldMap(bundle: Bundle?): Map<String, FormFieldViewModel?>? {
        // A null bundle throws a NullPointerException here; a bundle without field definitions
        // yields null rather than an empty map.
        val taskFieldsApiModel = bundle!!.fields
        if (taskFieldsApiModel == null) {
            return null
        }
        // LinkedHashMap keeps insertion order, so the workspace chooser comes first and the task
        // fields follow in the order of taskFields.
        val map: MutableMap<String, FormFieldViewModel?> =
            LinkedHashMap<String, FormFieldViewModel?>()

        // The chooser appears only when ESM is enabled and hasSingleWorkspace is false; the first,
        // second and fifth components of each workspace are passed to WorkspaceFieldChoice in the
        // order name, id, detail.
        if (userInteractor.isESMEnabled && !userInteractor.hasSingleWorkspace()) {
            val workspaceFieldViewModel = createWorkspaceField(
                "workspace_id",
                context.getString(R.string.workspace),
                bundle.workspaceId,
                true,
                userInteractor.getWorkspaces().map { (id, name, _, _, choiceDetail) ->
                    WorkspaceFieldChoice(name, id, choiceDetail)
                }
            )
            // The chooser is created with required set to true, and these calls then force it
            // visible and optional, overriding that flag.
            workspaceFieldViewModel.setHidden(false)
            workspaceFieldViewModel.setRequired(false)
            map.put("workspace_id", workspaceFieldViewModel)
        }

        val taskFields: List<TaskFieldApiModel?>? = taskFieldsApiModel.taskFields
        if (taskFields != null && !taskFields.isEmpty()) {
            for (taskFieldApiModel in taskFields) {
                // workspace_id is skipped because the chooser above stands in for it; due_date is
                // skipped only when isOlaDueDateApplicable returns true.
                if (!isDueDateOrWorkspaceField(bundle, taskFieldApiModel)) {
                    val formFieldViewModel = createFieldForTask(taskFieldApiModel, bundle)
                    val name =
                        taskFieldApiModel?.name ?: ""

                    // A field whose builder returned null or whose name is blank is dropped; a
                    // later field with the same name replaces the earlier entry.
                    if (formFieldViewModel != null && StringUtils.isNotBlank(name)) {
                        map.put(name, formFieldViewModel)
                    }
                }
            }
        }
        return map
    }

    /**
     * A true result drops due_date from the form. In olaMode it is the meta olaEnabled flag, false
     * when anything on that path is null. Otherwise the first status field whose choices contain
     * the task's status decides: true only when that choice's olaTimer is exactly false and the
     * status is not "3". Example: status "2" with olaTimer false gives true and hides due_date;
     * olaTimer null or true gives false.
     */
    private fun isOlaDueDateApplicable(bundle: Bundle?): Boolean {
        var isOlaApplicable = false
        if (olaMode) {
            isOlaApplicable = bundle?.fields?.meta?.olaEnabled ?: false
        } else {
            val taskFieldApiModels: List<TaskFieldApiModel?>? = bundle?.fields?.taskFields
            if (bundle != null && taskFieldApiModels != null) {
                for (taskFieldApiModel in taskFieldApiModels) {
                    // A null entry in taskFields throws here; the name and status comparisons are
                    // case-sensitive.
                    if (taskFieldApiModel!!.name.equals("status", ignoreCase = false)
                        && taskFieldApiModel.choices != null
                    ) {
                        val opFieldChoiceApiModel = taskFieldApiModel.choices!!.find { opFieldChoiceApiModel ->
                            opFieldChoiceApiModel.id.equals(bundle.task?.status, ignoreCase = false)
                        }
                        // A status field with no matching choice decides nothing; the scan moves
                        // on, and if no status field matches, the result stays false.
                        if (opFieldChoiceApiModel == null) {
                            continue
                        }
                        // The first status field with a choice matching the task status decides; "3" is the closed status
                        isOlaApplicable =
                            opFieldChoiceApiModel.choiceOptions.olaTimer == false && !bundle.task?.status.equals(
                                "3", ignoreCase = false
                            )
                        break
                    }
                }
            }
        }
        return isOlaApplicable
    }

    private fun isDueDateOrWorkspaceField(
        bundle: Bundle?,
        taskFieldApiModel: TaskFieldApiModel?
    ): Boolean {
        // True means the field is left out of the map: due_date defers to the OLA check,
        // workspace_id is always excluded, and every other name is kept.
        return if (taskFieldApiModel!!.name == "due_date") isOlaDueDateApplicable(bundle) else taskFieldApiModel.name == "workspace_id"
    }

    /**
     * Returns null for a blank name. Known names take their value from the matching task property,
     * owner_id and group_id get no current value, and any other name is looked up by that name in
     * the task's customFields.
     */
    private fun createFieldForTask(
        taskFieldApiModel: TaskFieldApiModel?,
        bundle: Bundle?
    ): FormFieldViewModel? {
        val fieldVM: FormFieldViewModel?
        if (!StringUtils.isNotBlank(taskFieldApiModel!!.name)) return null

        val name = taskFieldApiModel.name


        when (name) {
            "title" -> fieldVM = createFieldByDomType(
                taskFieldApiModel, bundle?.task?.title
            )

            "status" -> fieldVM = createFieldByDomType(taskFieldApiModel, bundle?.task?.status)

            "due_date" -> fieldVM = createFieldByDomType(taskFieldApiModel, bundle?.task?.dueDate)

            "description" -> fieldVM = createParagraphField(taskFieldApiModel, bundle?.task?.description)

            "owner_id" -> fieldVM = createOwnerField(taskFieldApiModel)

            "notify_before" -> fieldVM = createFieldByDomType(taskFieldApiModel, bundle?.task?.notifyBefore)

            "group_id" -> fieldVM = createGroupField(taskFieldApiModel)

            "planned_start_date" -> fieldVM = createFieldByDomType(
                taskFieldApiModel,
                bundle?.task?.plannedStartDate
            )

            "planned_end_date" -> fieldVM = createFieldByDomType(
                taskFieldApiModel,
                bundle?.task?.plannedEndDate
            )

            else -> fieldVM = createFieldByDomType(
                taskFieldApiModel,
                bundle?.task?.customFields?.get(
                    taskFieldApiModel.name
                )
            )
        }
        return fieldVM
    }

    /**
     * Picks the widget from domType; a missing or blank domType yields null, so buildFieldMap
     * drops the field.
     */
    private fun createFieldByDomType(
        field: TaskFieldApiModel?,
        value: String?
    ): FormFieldViewModel? {
        val domType: String? = if (field == null || field.domType == null) "" else field.domType
        if (!StringUtils.isNotBlank(domType)) return null

        // Date fields include a time part unless the date_only option is true.
        if (domType == "date") {
            return FieldFactory.createDateField(
                field!!.id,
                field.name ?: "",
                field.label ?: "",
                value,
                null,
                isRequiredForCreate(field),
                true,
                if (field.isDefault == null) false else field.isDefault,
                null,
                null,
                !isDateOnly(field)
            )
        } else if (domType == "dropdown" || domType == "dropdown_blank"
        ) {
            val isRequired = isRequiredForCreate(field)
            val id = if (field == null || field.id == null) "" else field.id
            val name = if (field == null || field.name == null) "" else field.name
            val label = if (field == null || field.label == null) "" else field.label
            // The none choice is hidden for dropdown_blank, and for a plain dropdown unless
            // isDefault is exactly true.
            val hideNoneField = if (field!!.domType == "dropdown_blank"
            ) true
            else field.isDefault != true
            val choices = field.choices
            // Example: a dropdown with isDefault true and 3 choices takes the filtered builder;
            // with 5 choices, or with isDefault false, it falls through to createTaskFilter below,
            // which receives the hide flag.
            if (!hideNoneField && choices != null && choices.size <= 4) {
                return TaskFilterFactory.createFilteredTaskFilter(
                    id,
                    name,
                    label,
                    value,
                    null,
                    isRequired,
                    true,
                    if (field.isDefault == null) false else field.isDefault,
                    choices,
                    null,
                    null
                )
            }
            return TaskFilterFactory.createTaskFilter(
                id,
                name,
                label,
                value,
                null,
                isRequired,
                true,
                if (field.isDefault == null) false else field.isDefault,
                choices,
                hideNoneField,
                null,
                null
            )
        } else {
            // Any other domType goes to createFieldByType along with the raw domType and whether
            // the user is an agent.
            val hasAgentManagePrivilege = userInteractor.isUserAgent
            val id: String? = if (field == null || field.id == null) "" else field.id
            val name: String? = if (field == null || field.name == null) "" else field.name
            val label: String? = if (field == null || field.label == null) "" else field.label
            val formFieldViewModel = FieldFactory.createFieldByType(
                hasAgentManagePrivilege,
                id,
                name,
                label,
                value,
                null,
                domType,
                isRequiredForCreate(field),
                true,
                if (field!!.isDefault == null) false else field.isDefault,
                null,
                null,
                null,
                null,
                null
            )
            return formFieldViewModel
        }
    }

    /**
     * Owner and group fields are built the same way, with no preselected value and fixed flags;
     * only id, name, label and the required flag come from the definition, and each missing text
     * falls back to an empty string.
     */
    private fun createOwnerField(taskFieldApiModel: TaskFieldApiModel?): FormFieldViewModel {
        return TaskFilterFactory.createTaskFilter(
            if (taskFieldApiModel == null || taskFieldApiModel.id == null) "" else taskFieldApiModel.id,
            if (taskFieldApiModel == null || taskFieldApiModel.name == null) "" else taskFieldApiModel.name,
            if (taskFieldApiModel == null || taskFieldApiModel.label == null) "" else taskFieldApiModel.label,
            null,
            null,
            isRequiredForCreate(taskFieldApiModel),
            true, true, null, true, null, null
        )
    }

    /**
     * The description is always built as a paragraph field, whatever its domType, and is prefilled
     * with the task's description.
     */
    private fun createParagraphField(
        taskFieldApiModel: TaskFieldApiModel?,
        value: String?
    ): FormFieldViewModel {
        return FieldFactory.createParagraphField(
            if (taskFieldApiModel == null || taskFieldApiModel.id == null) "" else taskFieldApiModel.id,
            if (taskFieldApiModel == null || taskFieldApiModel.name == null) "" else taskFieldApiModel.name,
            if (taskFieldApiModel == null || taskFieldApiModel.label == null) "" else taskFieldApiModel.label,
            value,
            null, isRequiredForCreate(taskFieldApiModel), true, true, true, null, null
        )
    }

    private fun createGroupField(taskFieldApiModel: TaskFieldApiModel?): FormFieldViewModel {
        return TaskFilterFactory.createTaskFilter(
            if (taskFieldApiModel == null || taskFieldApiModel.id == null) "" else taskFieldApiModel.id,
            if (taskFieldApiModel == null || taskFieldApiModel.name == null) "" else taskFieldApiModel.name,
            if (taskFieldApiModel == null || taskFieldApiModel.label == null) "" else taskFieldApiModel.label,
            null,
            null,
            isRequiredForCreate(taskFieldApiModel),
            true, true, null, true, null, null
        )
    }

    /**
     * The chooser gets an empty id; buildFieldMap stores it under fieldName.
     */
    private fun createWorkspaceField(
        fieldName: String,
        fieldLabel: String,
        selectedValue: String?,
        required: Boolean,
        choices: List<WorkspaceFieldChoice>?,
    ): FormFieldViewModel {
        return FieldFactory.createChoiceField(
            "",
            fieldName,
            fieldLabel,
            selectedValue,
            required,
            true,
            true,
            false,
            choices
        )
    }

    /**
     * Missing options or a missing required_for_create key give false; a present value goes
     * through toBoolean, which yields true only for "true" in any letter case. A null field
     * throws.
     */
    private fun isRequiredForCreate(field: TaskFieldApiModel?): Boolean {
        val isRequiredForCreate: Boolean
        if (field!!.fieldOptions == null) {
            isRequiredForCreate = false
        } else {
            val requiredForCreate = field.fieldOptions.get("required_for_create")
            isRequiredForCreate = requiredForCreate?.toBoolean() ?: false
        }
        return isRequiredForCreate
    }

    /**
     * Same lookup as isRequiredForCreate, applied to the date_only option.
     */
    private fun isDateOnly(field: TaskFieldApiModel?): Boolean {
        val dateOnly: Boolean
        if (field!!.fieldOptions == null) {
            dateOnly = false
        } else {
            val requiredForCreate = field.fieldOptions.get("date_only")
            dateOnly = requiredForCreate?.toBoolean() ?: false
        }
        return dateOnly
    }
}
