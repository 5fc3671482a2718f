/*
 * Converts a saved ticket filter, given as an Input, into a SaveTicketFiltersParams request, with
 * map delegating to toRequest. Each TicketFilterQueryHash goes through toFilterQuery, which
 * rebuilds its JSON value as plain Kotlin strings, lists and maps. The two sort helpers turn
 * nullable library enums into request enums, so a missing value falls back to a default. Numeric
 * ids arrive as strings and are parsed leniently, so bad input gives 0 or null rather than an
 * exception.
 */
package app.ticket.mapper2

import app.formfield.VisibilityOption
import app.params.toQueryValue
import app.ticket.SortDirection
import app.ticket.TicketFilterQuery
import app.ticket.SaveTicketFiltersParams
import app.ticket.TicketSortField
import talnero.features.ticket.data.model.TicketFilterQueryHash
import talnero.libraries.core.ui.mapper.DispatchedMapper
import talnero.libraries.ticket.lib.data.model.TicketSortOrderBy
import talnero.libraries.ticket.lib.data.model.TicketSortOrderType
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.double
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import kotlin.reflect.KClass

/**
 * Turns a saved ticket filter into a SaveTicketFiltersParams on the given dispatcher. Unparseable ids
 * fall back to defaults instead of failing.
 */
class TicketQueryMapper(dispatcher: CoroutineDispatcher) : DispatchedMapper<TicketQueryMapper.Input, SaveTicketFiltersParams>(dispatcher) {

    /**
     * Raw saved-filter fields; ids are strings parsed later in toRequest, and filters becomes the
     * request's queryHash list in the same order.
     */
    data class Input(
        val filterId: String,
        val filterName: String?,
        val orderBy: TicketSortOrderBy?,
        val orderType: TicketSortOrderType?,
        val groupId: String?,
        val userId: String?,
        val visibility: VisibilityOption?,
        val workspaceId: String?,
        val filters: List<TicketFilterQueryHash>
    )

    /**
     * Copies condition, operator and type unchanged and converts only value and dataSource; a null
     * value stays null.
     */
    private fun TicketFilterQueryHash.toFilterQuery() = TicketFilterQuery(
        value = value?.let { v ->
            when (v) {
                is JsonPrimitive -> v.toQueryValue()
                is JsonArray -> v.jsonArray.map {
                    // Array elements: primitives go through toQueryValue, objects become maps with
                    // a "value" key renamed to "name", and nested arrays become null entries, so
                    // the list keeps its length.
                    when (it) {
                        is JsonPrimitive -> it.toQueryValue()
                        is JsonObject -> it.jsonObject.map { (key, value) ->
                            // Only string primitives are kept; every other value kind maps to null.
                            (if (key == "value") "name" else key) to when (value) {
                                is JsonNull -> null
                                is JsonPrimitive -> when (String::class as KClass<*>) {
                                    // The when subject is always String::class, so every primitive
                                    // becomes its raw content text, e.g. JSON 5 gives "5" and true
                                    // gives "true".
                                    String::class -> value.content
                                    Double::class -> {
                                        value.double
                                        null
                                    }

                                    Long::class -> {
                                        value.long
                                        null
                                    }

                                    Boolean::class -> {
                                        value.boolean
                                        null
                                    }

                                    else -> null
                                }

                                is JsonArray -> {
                                    // An array nested inside an object always yields null for its
                                    // key.
                                    if (String::class as KClass<*> == List::class) {
                                        value.map { element -> element.jsonPrimitive.content }
                                    }
                                    null
                                }

                                else -> null
                            }
                        }.toMap()

                        else -> null
                    }
                }

                is JsonObject -> v.jsonObject.map { (key, value) ->
                    // Only string primitives are kept; every other value kind maps to null.
                    key to when (value) {
                        is JsonNull -> null
                        is JsonPrimitive -> when (String::class as KClass<*>) {
                            // As in the array case, each primitive becomes its content text, but
                            // here keys keep their names with no "value"-to-"name" rename.
                            String::class -> value.content
                            Double::class -> {
                                value.double
                                null
                            }

                            Long::class -> {
                                value.long
                                null
                            }

                            Boolean::class -> {
                                value.boolean
                                null
                            }

                            else -> null
                        }

                        is JsonArray -> {
                            // A nested array under a top-level object key always yields null.
                            if (String::class as KClass<*> == List::class) {
                                value.map { element -> element.jsonPrimitive.content }
                            }
                            null
                        }

                        else -> null
                    }
                }.toMap()
            }
        },
        condition = condition,
        operator = operator,
        type = type,
        dataSource = dataSource?.let { ds -> ds.toLongOrNull()?.let { it } ?: ds }
    )

    /**
     * Only DESCENDING yields DESC; null and every other value give ASC.
     */
    private fun TicketSortOrderType?.toSortOrderType(): SortDirection = when (this) {
        TicketSortOrderType.DESCENDING -> SortDirection.DESC
        else -> SortDirection.ASC
    }

    /**
     * A null or unlisted sort field falls back to DATE_CREATED, the same result as an explicit
     * DATE_CREATED.
     */
    private fun TicketSortOrderBy?.toSortField(): TicketSortField = when (this) {
        TicketSortOrderBy.DATE_CREATED -> TicketSortField.DATE_CREATED
        TicketSortOrderBy.DUE_BY_TIME -> TicketSortField.DUE_BY
        TicketSortOrderBy.STATUS -> TicketSortField.STATUS
        TicketSortOrderBy.PRIORITY -> TicketSortField.PRIORITY
        // LAST_MODIFIED maps to DATE_UPDATED, the one case whose name differs between the two
        // enums.
        TicketSortOrderBy.LAST_MODIFIED -> TicketSortField.DATE_UPDATED
        else -> TicketSortField.DATE_CREATED
    }

    /**
     * Lenient parsing: a non-numeric filterId such as "abc" gives id 0, a null filterName gives
     * "", and a non-numeric workspaceId gives null. groupId is sent only when visibility is
     * AGENTS_IN_GROUP and groupId is numeric. For example, visibility AGENTS_IN_GROUP with groupId
     * "7" gives 7L, but any other visibility drops it.
     */
    protected suspend fun toRequest(input: Input): SaveTicketFiltersParams = SaveTicketFiltersParams(
        null,
        id = input.filterId.toLongOrNull()?.toLong() ?: 0L,
        name = input.filterName.orEmpty(),
        orderBy = input.orderBy.toSortField(),
        orderType = input.orderType.toSortOrderType(),
        queryHash = input.filters.map { it.toFilterQuery() },
        visibility = input.visibility?.visibilityId?.toLong(),
        workspaceId = input.workspaceId?.toLongOrNull(),
        groupId = if (input.visibility == VisibilityOption.AGENTS_IN_GROUP && input.groupId != null) input.groupId.toLongOrNull() else null
    )

    /**
     * All conversion happens in toRequest; the override adds no extra steps.
     */
    override suspend fun map(input: Input): SaveTicketFiltersParams = toRequest(input)
}
