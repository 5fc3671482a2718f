/*
 * Wraps the folders list from a JSON reply; null when the key is absent.
 */
package com.talnero.helpdesk.domain.solutions.model

import com.google.gson.annotations.SerializedName

data class SolutionFolderV2Response(
    @SerializedName("folders") val solutionFolderList: List<SolutionArticlesFolder>?
)
