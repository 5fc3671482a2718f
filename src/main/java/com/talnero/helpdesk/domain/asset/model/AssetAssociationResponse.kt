package com.talnero.helpdesk.domain.asset.model

import Bc.c_2

/**
 * Filled from the "requests" key, with one entry per associated record.
 */
data class AssetAssociationResponse(
    @c_2("requests")
    val assetAssociationViewModelList: List<AssetAssociation>
)
