/*
 * Each public method except deletePlanningField runs inside call, which turns any Exception into
 * FSResult.Error. Requests go through send (query parameters, reply read as a JSON object),
 * sendForm (multipart fields named itil_change[...]), sendMove or savePlan. Each of these passes
 * the response through check, which throws for a non-2xx status. The private JsonObject readers
 * return null or an empty array for missing or mistyped fields, while the !! uses and casts throw,
 * and call turns that into Error.
 */
package interactor

import app.core.util.UnitValue
import io.ktor.client.HttpClient
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.client.request.parameter
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpMethod
import io.ktor.http.isSuccess
import io.ktor.http.path
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import pigeon.change.MoveChangeWorkspaceParam
import pigeon.change.MoveMultipleChangesWorkspaceParam
import pigeon.change.NorveRioFilterListItem
import pigeon.change.NorveRioListItem
import pigeon.change.NorveRioPlanningField
import pigeon.change.PGCreateChangeSubmissionParam
import pigeon.change.PGEditChangeParam
import pigeon.change.PostPlanningFieldParam
import talnero.libraries.core.domain.model.FSResult
import talnero.libraries.httpclient2.exception.HttpClient2Exception

/**
 * The change channel's calls, made over the app's HTTP client against the change endpoints that the
 * legacy change screens use.
 */
class ChangeInteractor3Impl(private val client: HttpClient) : ChangeInteractor3 {

    override suspend fun getChangesList(page: Long, perPage: Long, filter: String) = call {
        // For filter "open", page 2 and perPage 30, the request is
        // itil/changes/filter/open.json?page=2&per_page=30.
        val json = send(HttpMethod.Get, "itil/changes/filter/$filter.json", "page" to page, "per_page" to perPage)
        // Each entry must be an object holding a "change" object, or the whole page ends as Error;
        // a missing itil_changes array gives an empty list.
        json.array("itil_changes").map { listItem((it as JsonObject).obj("change")!!) }
    }

    override suspend fun getChangeFilters() = call {
        // Only page 1 of the filters is requested.
        send(HttpMethod.Get, "itil/changes/filter/all.json", "page" to 1).array("change_filters").map {
            val filter = it as JsonObject
            // The filter id is required; default counts only when its text is exactly "true",
            // which a JSON boolean true and the string "true" both give.
            NorveRioFilterListItem(filter.text("id")!!, filter.text("name").orEmpty(), filter.text("default") == "true")
        }
    }

    override suspend fun createChange(createChangeSubmissionParam: PGCreateChangeSubmissionParam) = call {
        with(createChangeSubmissionParam) {
            // Null values are left out by sendForm; attachments are joined with commas, so ids 3
            // and 7 become "3,7", and a null list sends no attachments field.
            sendForm(HttpMethod.Post, "itil/changes", mapOf("subject" to subject, "description_html" to description,
                "status" to status, "priority" to priority, "change_type" to changeType, "risk" to risk,
                "impact" to impact, "workspace_id" to workspaceId, "department_id" to departmentId,
                "owner_id" to agentId, "group_id" to groupId, "planned_start_date" to plannedStartDate,
                "planned_end_date" to plannedEndDate, "change_window_id" to changeWindowId, "email" to email, "category" to category,
                "sub_category" to subCategory, "item_category" to itemCategory, "attachments" to attachments?.joinToString(",")))
        }
        // Returns UnitValue rather than Unit because the interface declares UnitValue for this
        // call.
        UnitValue.INSTANCE
    }

    override suspend fun editChange(changeId: Long, param: PGEditChangeParam) = call {
        // Sends the fields from editFields as a multipart PUT to the change's path.
        sendForm(HttpMethod.Put, "itil/changes/$changeId", editFields(param))
        Unit
    }

    override suspend fun closeChange(changeId: Long, param: PGEditChangeParam) = call {
        // The fields are saved before the close request; if the close fails, the edit stays saved
        // but the result is still Error.
        sendForm(HttpMethod.Put, "itil/changes/$changeId", editFields(param))
        send(HttpMethod.Post, "itil/changes/$changeId/close")
        UnitValue.INSTANCE
    }

    override suspend fun restoreChanges(changeIds: List<Long>) = call {
        // Each id becomes its own ids[] query parameter, so ids 4 and 9 send ids[]=4&ids[]=9; an
        // empty list sends none.
        send(HttpMethod.Put, "itil/changes/multiple/restore", *ids(changeIds))
        Unit
    }

    override suspend fun pickupChanges(changeIds: List<Long>) = call {
        send(HttpMethod.Put, "itil/changes/multiple/pick_changes", *ids(changeIds))
        Unit
    }

    override suspend fun deleteChanges(changeIds: List<Long>) = call {
        send(HttpMethod.Delete, "itil/changes/multiple", *ids(changeIds))
        Unit
    }

    override suspend fun getChangePlanningFields(changeId: Long) = call<List<NorveRioPlanningField?>> {
        // The reply must hold a "change" object, or the result is Error; a missing planning_fields
        // array gives an empty list.
        send(HttpMethod.Get, "itil/changes/$changeId.json").obj("change")!!.array("planning_fields")
            .map { planningField(it as JsonObject, changeId) }
    }

    override suspend fun moveChangeWorkspace(changeId: Long, param: MoveChangeWorkspaceParam) = call {
        // Uses the param's list positionally, and the order must be workspace, group, owner to
        // match sendMove's parameters.
        val values = param.toList()
        sendMove(listOf(changeId), values[0], values[1], values[2])
        UnitValue.INSTANCE
    }

    override suspend fun moveMultipleChangeWorkspace(param: MoveMultipleChangesWorkspaceParam) = call {
        val values = param.toList()
        // The first value must be a list of ids, or the cast fails and the result is Error; null
        // ids are dropped.
        sendMove((values[0] as List<*>).filterNotNull(), values[1], values[2], values[3])
        UnitValue.INSTANCE
    }

    override suspend fun postPlanningFields(
        changeId: Long,
        postPlanningFieldParam: PostPlanningFieldParam,
        planningFieldId: String,
    ) = call { savePlan(changeId, planningFieldId, postPlanningFieldParam) }

    override suspend fun editPlanningField(
        changeId: Long,
        planningFieldId: String,
        planningFieldParam: PostPlanningFieldParam,
    ) = call { savePlan(changeId, planningFieldId, planningFieldParam) }

    /**
     * The reply is parsed by send and then dropped; a failed status or a body that is not a JSON
     * object throws to the caller.
     */
    override suspend fun deletePlanningField(changeId: Long, planningFieldId: String): UnitValue {
        send(HttpMethod.Post, "itil/changes/delete_analysis/$changeId", "type" to planningFieldId)
        return UnitValue.INSTANCE
    }

    private suspend fun savePlan(changeId: Long, type: String, param: PostPlanningFieldParam): NorveRioPlanningField {
        // The type is sent as its own field and also prefixes the description's field name, so
        // type "rollout" sends type=rollout and [rollout][description_html]. The first value of
        // the param must be a String, or a ClassCastException is thrown.
        val response = check(client.request {
            url { path("itil/changes/update_analysis/$changeId") }
            method = HttpMethod.Post
            setBody(MultiPartFormDataContent(formData {
                append("type", type)
                append("[$type][description_html]", param.toList()[0] as String)
            }))
        })
        // The reply must contain a planning_details object, or !! throws.
        return planningField(parse(response).obj("planning_details")!!, changeId)
    }

    private suspend fun sendMove(changeIds: List<Any>, workspaceId: Any?, groupId: Any?, ownerId: Any?) {
        check(client.request {
            url { path("itil/changes/multiple/move_workspace") }
            method = HttpMethod.Put
            setBody(MultiPartFormDataContent(formData {
                // The workspace id is always appended, and a null one goes as the text "null";
                // owner and group are appended only when they are not null.
                append("itil_change[workspace_id]", workspaceId.toString())
                if (ownerId != null) append("itil_change[owner_id]", ownerId.toString())
                if (groupId != null) append("itil_change[group_id]", groupId.toString())
                // One ids[] part per change.
                changeIds.forEach { append("ids[]", it.toString()) }
            }))
        })
    }

    /**
     * The same keys as createChange apart from workspace_id and attachments.
     */
    private fun editFields(param: PGEditChangeParam) = with(param) {
        mapOf("subject" to subject, "description_html" to description, "email" to email, "owner_id" to agentId,
            "group_id" to groupId, "status" to status, "department_id" to departmentId, "change_type" to changeType,
            "planned_start_date" to plannedStartDate, "planned_end_date" to plannedEndDate, "change_window_id" to changeWindowId,
            "category" to category, "item_category" to itemCategory, "sub_category" to subCategory, "risk" to risk,
            "impact" to impact, "priority" to priority)
    }

    /**
     * Gives vararg pairs for send, all under the same ids[] name.
     */
    private fun ids(changeIds: List<Long>) = changeIds.map { "ids[]" to it }.toTypedArray()

    /**
     * Query values of any type are turned into text by parameter; the reply must be a JSON object
     * or blank.
     */
    private suspend fun send(method: HttpMethod, path: String, vararg query: Pair<String, Any>): JsonObject {
        val response = check(client.request {
            url {
                path(path)
                query.forEach { (name, value) -> parameter(name, value) }
            }
            this.method = method
        })
        return parse(response)
    }

    private suspend fun sendForm(method: HttpMethod, path: String, fields: Map<String, Any?>) {
        check(client.request {
            url { path(path) }
            this.method = method
            setBody(MultiPartFormDataContent(formData {
                // Null fields are left out rather than sent empty; each name is wrapped, so
                // subject goes as itil_change[subject].
                fields.forEach { (name, value) -> if (value != null) append("itil_change[$name]", value.toString()) }
            }))
        })
    }

    private suspend fun check(response: HttpResponse): HttpResponse {
        // isSuccess accepts 200 to 299 only; the body is not read here, and the exception carries
        // the response.
        if (!response.status.isSuccess()) throw HttpClient2Exception.ServerException(response = response)
        return response
    }

    private suspend fun parse(response: HttpResponse): JsonObject {
        val text = response.bodyAsText()
        // A blank body gives an empty object, so calls whose reply has no body still succeed; a
        // JSON array fails the cast.
        return if (text.isBlank()) JsonObject(emptyMap()) else Json.parseToJsonElement(text) as JsonObject
    }

    private suspend fun <T> call(block: suspend () -> T): FSResult<T> = try {
        // Any Exception from the block, a ServerException from check included, becomes
        // FSResult.Error instead of being thrown.
        FSResult.Success(block())
    } catch (e: Exception) {
        FSResult.Error(e)
    }

    /**
     * Only id is required; every other field is null when it is missing or of the wrong kind.
     */
    private fun listItem(change: JsonObject) = NorveRioListItem(
        id = change.long("id")!!,
        agentId = change.long("owner_id"),
        displayId = change.long("display_id"),
        humanDisplayId = change.text("human_display_id"),
        requesterId = change.obj("requester")?.long("id"),
        risk = change.long("risk"),
        approvalStatus = change.long("approval_status"),
        groupId = change.long("group_id"),
        impact = change.long("impact"),
        priority = change.long("priority"),
        status = change.long("status"),
        createdAt = change.text("created_at"),
        updatedAt = change.text("updated_at"),
        deleted = change.text("deleted") == "true",
        changeType = change.long("change_type"),
        plannedStartDate = change.text("planned_start_date"),
        plannedEndDate = change.text("planned_end_date"),
        workspaceId = change.long("workspace_id"),
        subject = change.text("subject"),
        statusName = change.text("status_name"),
        priorityName = change.text("priority_name"),
        impactName = change.text("impact_name"),
    )

    /**
     * A missing id becomes 0 and missing texts become empty; attachments are always empty here.
     */
    private fun planningField(plan: JsonObject, changeId: Long) = NorveRioPlanningField(
        id = plan.long("id") ?: 0L,
        name = plan.text("name").orEmpty(),
        description = plan.text("description_html").orEmpty(),
        descriptionText = plan.text("description").orEmpty(),
        changeId = changeId,
        attachments = emptyList(),
    )

    private fun JsonObject.element(name: String): JsonElement? = this[name]

    private fun JsonObject.obj(name: String) = element(name) as? JsonObject

    /**
     * A missing or non-array field gives an empty array, so map calls on it yield an empty list.
     */
    private fun JsonObject.array(name: String) = element(name) as? JsonArray ?: JsonArray(emptyList())

    /**
     * Gives null for JSON null or a non-primitive; numbers and booleans return their text, such as
     * "12" or "true".
     */
    private fun JsonObject.text(name: String) = (element(name) as? JsonPrimitive)?.contentOrNull

    /**
     * Both 12 and "12" parse; "12.0" or text gives null.
     */
    private fun JsonObject.long(name: String) = text(name)?.toLongOrNull()
}
