package com.talnero.helpdesk.domain.solutions.model

import Bc.c_2

/**
 * The article list is nullable, so handle null apart from empty.
 */
data class SolutionV2Response(
    @c_2("articles") val solutionArticleList: List<Solution>?
)
