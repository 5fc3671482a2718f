/*
 * Remote-config payload for the review prompt; both keys are required when decoding.
 */
package com.talnero.helpdesk.v2.domain.appreview.model

import kotlinx.serialization.Serializable

@Serializable
data class ReviewPromptRemoteConfigData(
    val canShowRating: Boolean,
    val unsupportedRatingVersions: List<String>,
)
