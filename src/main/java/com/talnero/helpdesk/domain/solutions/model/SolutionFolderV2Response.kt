package com.talnero.helpdesk.domain.solutions.model

import Bc.c_2

/**
 * The folder list is nullable, so handle null apart from empty.
 */
data class SolutionFolderV2Response(
    @c_2("folders") val solutionFolderList: List<SolutionArticlesFolder>?
)
