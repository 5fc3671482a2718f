/*
 * Maps shortcut type strings to entries; fromType matches exactly and falls back to TICKETS for
 * null or unknown values.
 */
package com.talnero.helpdesk.v2.ui.others.appshortcut.view

enum class AppShortCutType(
    val type: String
) {
    TICKET_CREATE("ticket_create"),
    SERVICE_CATALOG("service_catalog"),
    TICKETS("tickets"),
    SEARCH("search");

    companion object {
        fun fromType(typeName: String?) = entries
            .firstOrNull { it.type == typeName } ?: TICKETS
    }
}
