/*
 * Gson-mapped record of a request linked to an asset, with the JSON keys renamed to module fields.
 * The creation timestamp is kept as a string and parsed again on each read of createdAtDate.
 */
package com.talnero.helpdesk.domain.asset.model

import com.google.gson.annotations.SerializedName

import app.remoteconfig.DateParser

import java.util.Date

data class AssetAssociation(
    val id: String,
    @SerializedName("created_at")
    val createdDate: String,
    @SerializedName("request_type")
    val moduleType: String,
    @SerializedName("request_id")
    val moduleID: String,
    @SerializedName("request_details")
    val moduleDetails: String,
    @SerializedName("request_status")
    val moduleStatus: String,
    @SerializedName("workspace_id")
    val workspaceId: Long?,
) {
    val createdAtDate: Date
        get() = DateParser.parse(createdDate)
}
