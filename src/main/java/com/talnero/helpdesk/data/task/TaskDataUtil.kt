package com.talnero.helpdesk.data.task

import androidx.compose.runtime.internal.StabilityInferred
import com.talnero.helpdesk.domain.task.model.TaskFormFieldDomainModel
import talnero.libraries.common.base.data.model.ModuleType
import app.logging.Logger2
import org.json.JSONObject
import java.util.Locale

@StabilityInferred(parameters = 1)
object TaskDataUtil {
    private val TAG = TaskDataUtil::class.java.simpleName

    @JvmStatic
    fun getCreateOrEditTaskBody(taskFieldProperties: List<TaskFormFieldDomainModel>): String {
        // The body is created before the try, so if a field throws (for example a null name
        // hitting !!), the fields put so far are still returned.
        val body = JSONObject()
        try {
            // Non-default fields are collected under "custom_fields"
            var jsonObject: JSONObject? = null
            for (taskFieldPropertyEntity in taskFieldProperties) {
                // The nested object is made only on the first non-default field. When every field
                // is default, or the list is empty, "custom_fields" is absent; an empty list gives
                // "{}".
                if (!taskFieldPropertyEntity.isDefault && jsonObject == null) {
                    jsonObject = JSONObject()
                }
                if (taskFieldPropertyEntity.isDefault) {
                    // workspace_id is always converted as a dropdown whatever its domType, and it
                    // has no JSONObject.NULL fallback. Because org.json removes the key on a null
                    // put, an empty or non-numeric workspace value is left out of the body.
                    if ("workspace_id" == taskFieldPropertyEntity.name) {
                        body.put(
                            taskFieldPropertyEntity.name!!,
                            getValueToSendInRequestBody("dropdown", taskFieldPropertyEntity.value)
                        )
                    } else {
                        // Other default fields send an explicit JSON null when conversion yields
                        // null, for example a number field whose value is "abc".
                        body.put(
                            taskFieldPropertyEntity.name!!,
                            getValueToSendInRequestBody(
                                taskFieldPropertyEntity.domType!!,
                                taskFieldPropertyEntity.value
                            ) ?: JSONObject.NULL
                        )
                    }
                } else {
                    jsonObject!!.put(
                        taskFieldPropertyEntity.name!!,
                        getValueToSendInRequestBody(
                            taskFieldPropertyEntity.domType!!,
                            taskFieldPropertyEntity.value
                        ) ?: JSONObject.NULL
                    )
                }
            }
            if (jsonObject != null) {
                body.put("custom_fields", jsonObject)
            }
        } catch (throwable: Exception) {
            // Errors are logged, not rethrown, and the caller gets whatever was built before the
            // failure.
            Logger2.logException(TAG, throwable)
        }
        return body.toString()
    }

    @JvmStatic
    fun getDeleteTaskUrl(domain: String, module: String, moduleDisplayId: String, taskId: String): String {
        // With module "tickets", display id "7" and task "3", the path after the domain is
        // "/itil/tickets/7/it_tasks/3.json".
        return "https://$domain" +
                String.format("/itil/%s/%s/it_tasks/%s.json", module, moduleDisplayId, taskId)
    }

    @JvmStatic
    fun getTaskCreateUrl(domain: String, module: String, moduleDisplayId: String): String {
        return "https://$domain" +
                String.format("/api/_/%s/%s/tasks", module, moduleDisplayId)
    }

    @JvmStatic
    fun getTaskFieldsUrl(domain: String, moduleType: ModuleType): String {
        // Only CHANGES selects the change task fields path; every other module type uses the
        // ticket task fields path.
        if (moduleType == ModuleType.CHANGES) {
            return "https://$domain" +
                    String.format("/api/_/change_task_fields?include_deleted_choices=true")
        }
        return "https://$domain" +
                String.format("/api/_/ticket_task_fields?include_deleted_choices=true")
    }

    @JvmStatic
    fun getTaskPropertiesUrl(domain: String, module: String, moduleDisplayId: String, taskId: String): String {
        return "https://$domain" +
                String.format(Locale.ENGLISH, "/api/_/%s/%s/tasks/%s", module, moduleDisplayId, taskId)
    }

    @JvmStatic
    fun getTasksForModuleUrl(domain: String, module: String, moduleDisplayId: String): String {
        return "https://$domain" +
                String.format("/itil/%s/%s/it_tasks.json", module, moduleDisplayId)
    }

    @JvmStatic
    fun getTasksForUsersUrl(domain: String, filterId: String, requestedPageNumber: Int): String {
        // For filter "5" and page 2 the path is "/itil/my_tasks/5.json?page=2".
        return "https://$domain" +
                String.format("/itil/my_tasks/%s.json?page=%s", filterId, requestedPageNumber.toString())
    }

    @JvmStatic
    fun getToggleTaskStatusUrl(domain: String, moduleDisplayId: String): String {
        return "https://$domain" +
                String.format("/itil/it_tasks/%s/mark_as_completed", moduleDisplayId)
    }

    @JvmStatic
    fun getValueToSendInRequestBody(domType: String, value: String?): Any? {
        return try {
            // dropdown and number parse to Long ("12" gives 12L), and decimal parses to Double
            // ("1.5" gives 1.5). checkbox is true only for a case-insensitive "true" and false
            // when the value is null. paragraph and text turn null into "", and any other type
            // passes the string through unchanged.
            when (domType) {
                "dropdown", "number" -> value?.toLong()
                "checkbox" -> value?.toBoolean() ?: false
                "decimal" -> value?.toDouble()
                "paragraph", "text" -> value ?: ""
                else -> value
            }
        } catch (exception: Exception) {
            // A parse failure, such as "1.5" for a number field, yields null, which the body
            // builder sends as JSON null or omits for workspace_id.
            null
        }
    }
}
