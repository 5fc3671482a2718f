/*
 * Gson fills solutionCategories from the JSON key "categories", leaving it null when absent.
 */
package com.talnero.helpdesk.domain.solutions.model

import com.google.gson.annotations.SerializedName

data class SolutionCategoryV2Response(
    @SerializedName(value = "categories")
    val solutionCategories: List<SolutionCategory>?
)
