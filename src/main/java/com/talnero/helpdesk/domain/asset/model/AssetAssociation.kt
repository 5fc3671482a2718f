package com.talnero.helpdesk.domain.asset.model

import Bc.c_2

import app.remoteconfig.DateParser

import java.util.Date

data class AssetAssociation(
    val id: String,
    @c_2("created_at")
    val createdDate: String,
    @c_2("request_type")
    val moduleType: String,
    @c_2("request_id")
    val moduleID: String,
    @c_2("request_details")
    val moduleDetails: String,
    @c_2("request_status")
    val moduleStatus: String,
    @c_2("workspace_id")
    val workspaceId: Long?,
) {
    /**
     * Parsed from createdDate again on every read. The result is never cached.
     */
    val createdAtDate: Date
        get() = DateParser.parse(createdDate)
}
