/*
 * Maps request type strings to constants. from throws NoSuchElementException when no constant's
 * value matches the given string.
 */
package com.talnero.helpdesk.domain.asset.model

enum class AssetDetailAssociationTypes(val value: String) {
    TICKETS("ticket"),
    CHANGES("change"),
    ARCHIVED_TICKETS("archived_ticket");

    companion object {
        fun from(id: String): AssetDetailAssociationTypes {
            return values().first { it.value == id }
        }
    }
}
