/*
 * Wraps the articles list from a JSON reply; Gson leaves it null if absent.
 */
package com.talnero.helpdesk.domain.solutions.model

import com.google.gson.annotations.SerializedName

data class SolutionV2Response(
    @SerializedName("articles") val solutionArticleList: List<Solution>?
)
