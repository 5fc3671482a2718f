/*
 * Checks the suspend mapper that turns a saved ticket filter's fields into the parameters sent to
 * store it. The map helper fills every Input argument with defaults, such as filter id "5" and
 * name "Mine", so each test names only what it varies. It runs the mapper inside runBlocking with
 * Dispatchers.Unconfined, so no background dispatcher is involved. Assertions cover sort
 * translation, how visibility decides the group and workspace sent, id parsing, and the reshaping
 * of query conditions.
 */
package app.ticket.mapper2

import app.formfield.VisibilityOption
import app.ticket.SaveTicketFiltersParams
import app.ticket.SortDirection
import app.ticket.TicketFilterQuery
import app.ticket.TicketSortField
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import talnero.features.ticket.data.model.TicketFilterQueryHash
import talnero.libraries.ticket.lib.data.model.TicketSortOrderBy
import talnero.libraries.ticket.lib.data.model.TicketSortOrderType

/** How a saved ticket filter becomes the request that stores it. */
class TicketQueryMapperTest {

    private fun map(
        filterId: String = "5",
        orderBy: TicketSortOrderBy? = null,
        orderType: TicketSortOrderType? = null,
        groupId: String? = null,
        visibility: VisibilityOption? = null,
        workspaceId: String? = null,
        filters: List<TicketFilterQueryHash> = emptyList()
    ): SaveTicketFiltersParams = runBlocking {
        // The mapper is invoked as a function, and its Input gets the name "Mine" and a fixed "1"
        // between the group and the visibility.
        TicketQueryMapper(Dispatchers.Unconfined)(
            TicketQueryMapper.Input(filterId, "Mine", orderBy, orderType, groupId, "1", visibility, workspaceId, filters)
        )
    }

    @Test
    fun sortFieldAndDirectionFollowTheSavedOrderWithCreatedAscendingAsFallback() {
        // Saved order fields are renamed: LAST_MODIFIED is sent as DATE_UPDATED and DUE_BY_TIME as
        // DUE_BY.
        assertEquals(TicketSortField.DATE_UPDATED, map(orderBy = TicketSortOrderBy.LAST_MODIFIED).orderBy)
        assertEquals(TicketSortField.DUE_BY, map(orderBy = TicketSortOrderBy.DUE_BY_TIME).orderBy)
        // A missing order falls back to DATE_CREATED, and a missing direction to ASC.
        assertEquals(TicketSortField.DATE_CREATED, map(orderBy = null).orderBy)
        assertEquals(SortDirection.DESC, map(orderType = TicketSortOrderType.DESCENDING).orderType)
        assertEquals(SortDirection.ASC, map(orderType = null).orderType)
    }

    @Test
    fun groupIsSentOnlyForGroupVisibilityAndBadIdsFallBack() {
        val group = map(filterId = "new", groupId = "7", visibility = VisibilityOption.AGENTS_IN_GROUP, workspaceId = "x")
        // "new" does not parse as a number, so the id falls back to 0.
        assertEquals(0L, group.id)
        assertEquals(7L, group.groupId)
        // Group visibility is sent as 2 together with group 7, while the workspace "x" comes out
        // as null.
        assertEquals(2L, group.visibility)
        assertNull(group.workspaceId)

        val all = map(groupId = "7", visibility = VisibilityOption.ALL_AGENTS, workspaceId = "3")
        // With all-agents visibility, group 7 is left out even though it was given, while the
        // numeric filter id and workspace pass through as 5 and 3.
        assertEquals(5L, all.id)
        assertNull(all.groupId)
        assertEquals(3L, all.workspaceId)
    }

    @Test
    fun queryConditionsKeepTextValuesRenameArrayObjectKeysAndNumericSources() {
        val choice = buildJsonObject { put("id", 4); put("value", "Open") }
        // The first condition's value is an array holding an object and a bare number, with the
        // numeric text "42" as its last argument, while the second condition has the string "9"
        // and the text "group".
        val params = map(filters = listOf(
            TicketFilterQueryHash("status", "is_in", JsonArray(listOf(choice, JsonPrimitive(2))), "default", "42"),
            TicketFilterQueryHash("group_id", "is", JsonPrimitive("9"), "default", "group")
        ))
        // Inside arrays, object values become strings with "value" renamed "name", and bare
        // numbers become strings. The last field becomes 42L when numeric and stays "group"
        // otherwise, and the string primitive "9" is kept as text.
        assertEquals(listOf(
            TicketFilterQuery(listOf(mapOf("id" to "4", "name" to "Open"), "2"), "status", "is_in", "default", 42L),
            TicketFilterQuery("9", "group_id", "is", "default", "group")
        ), params.queryHash)
    }
}
