/*
 * Gson wrapper whose "requests" array becomes the list of asset associations.
 */
package com.talnero.helpdesk.domain.asset.model

import com.google.gson.annotations.SerializedName

data class AssetAssociationResponse(
    @SerializedName("requests")
    val assetAssociationViewModelList: List<AssetAssociation>
)
