/*
 * Turns a Solution2 into a SearchSolutionItemViewModel through a suspending map. The dispatcher is
 * handed to the DispatchedMapper base class.
 */
package com.talnero.helpdesk.data.solutions.mapper

import app.solutions.viewmodel.SearchSolutionItemViewModel
import talnero.libraries.common.business.data.model.solution.Solution2
import talnero.libraries.core.ui.mapper.DispatchedMapper
import kotlinx.coroutines.CoroutineDispatcher

class SearchSolutionsSupportPortalMapper(
    dispatcher: CoroutineDispatcher
) : DispatchedMapper<SearchSolutionsSupportPortalMapper.Input, SearchSolutionItemViewModel>(dispatcher) {

    /**
     * Wraps the solution so the mapper's input type is its own class.
     */
    data class Input(val solution: Solution2)

    override suspend fun map(input: Input): SearchSolutionItemViewModel =
        with(input.solution) {
            /**
             * The id is converted to text, and the other three values are passed by position, so
             * their order must match the constructor.
             */
            SearchSolutionItemViewModel(
                id.toString(),
                title,
                description,
                descUnHtml
            )
        }
}
