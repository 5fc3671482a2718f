/*
 * Covers TaskDataUtil's request pieces: typing a value by field kind, splitting fields between the
 * top level and a custom_fields object, and choosing the task-fields URL by module. Number and
 * dropdown values become longs, and unparsable ones become null. For a checkbox, TRUE gives true
 * and null gives false. A decimal becomes a double. Other kinds keep the text, with null turned
 * into an empty string.
 */
package com.talnero.helpdesk.data.task

import com.talnero.helpdesk.domain.task.model.TaskFormFieldDomainModel
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import talnero.libraries.common.base.data.model.ModuleType

/** The body and field-list rules behind creating and editing a task. */
class TaskDataUtilTest {

    @Test
    fun valuesAreTypedByTheFieldKindAndBadNumbersBecomeNull() {
        assertEquals(12L, TaskDataUtil.getValueToSendInRequestBody("number", "12"))
        assertNull(TaskDataUtil.getValueToSendInRequestBody("dropdown", "abc"))
        assertEquals(true, TaskDataUtil.getValueToSendInRequestBody("checkbox", "TRUE"))
        assertEquals(false, TaskDataUtil.getValueToSendInRequestBody("checkbox", null))
        assertEquals(1.5, TaskDataUtil.getValueToSendInRequestBody("decimal", "1.5"))
        assertEquals("", TaskDataUtil.getValueToSendInRequestBody("text", null))
    }

    @Test
    fun defaultFieldsGoOnTopAndOthersUnderCustomFields() {
        // workspace_id "none" is not a number, so it becomes null and is left out. status "x" is a
        // dropdown and also becomes null, but it stays as an explicit JSON null. cf_site is not a
        // default field, so it goes under custom_fields as a long.
        val body = JSONObject(TaskDataUtil.getCreateOrEditTaskBody(listOf(
            TaskFormFieldDomainModel("title", "Call back", true, "text"),
            TaskFormFieldDomainModel("workspace_id", "none", true, "text"),
            TaskFormFieldDomainModel("status", "x", true, "dropdown"),
            TaskFormFieldDomainModel("cf_site", "3", false, "number")
        )))
        assertEquals("Call back", body.getString("title"))
        assertFalse(body.has("workspace_id"))
        assertTrue(body.isNull("status") && body.has("status"))
        assertEquals(3L, body.getJSONObject("custom_fields").getLong("cf_site"))

        // With no custom fields, the custom_fields key is absent rather than an empty object.
        val onlyDefaults = JSONObject(TaskDataUtil.getCreateOrEditTaskBody(listOf(
            TaskFormFieldDomainModel("workspace_id", "2", true, "text"))))
        assertEquals(2L, onlyDefaults.getLong("workspace_id"))
        assertFalse(onlyDefaults.has("custom_fields"))
    }

    @Test
    fun changesUseTheChangeTaskFieldsAndEveryOtherModuleTheTicketOnes() {
        assertEquals("https://h/api/_/change_task_fields?include_deleted_choices=true",
            TaskDataUtil.getTaskFieldsUrl("h", ModuleType.CHANGES))
        assertEquals("https://h/api/_/ticket_task_fields?include_deleted_choices=true",
            TaskDataUtil.getTaskFieldsUrl("h", ModuleType.TICKETS))
    }
}
