/*
 * Picks the solution search presenter according to the user's role and returns it as a
 * ConversationNoteProvider. Agents get the presenter built on the solutions interactor and both
 * solution mappers. Other users get the support-portal presenter, which uses the portal search use
 * case and its mapper in place of the search item mapper.
 */
package app.solutions2

import app.mapper.SolutionDetailMapper
import app.mapper.SolutionMapper
import app.solutions.presenter.SearchSolutionsPresenterImpl
import app.solutions.presenter.SearchSupportSolutionsPresenterImpl
import com.talnero.helpdesk.data.solutions.mapper.SearchSolutionsSupportPortalMapper
import com.talnero.helpdesk.domain.solutions.interactor.SolutionsInteractor
import com.talnero.helpdesk.domain.user.interactor.UserInteractor
import talnero.features.supportportal.domain.usecase.solution.GetSearchSupportSolutionUseCase
import app.contract.ConversationNoteProvider

object SearchSolutionsFactory {

    fun createSearchSolutions(
        userInteractor: UserInteractor,
        solutionsInteractor: SolutionsInteractor,
        searchSolutionItemConverter: SolutionMapper,
        solutionItemConverter: SolutionDetailMapper,
        getSearchSupportSolutionUseCase: GetSearchSupportSolutionUseCase,
        searchSolutionsSupportPortalMapper: SearchSolutionsSupportPortalMapper,
    ): ConversationNoteProvider {
        // Callers must supply every argument even though each branch uses only some: the agent
        // branch ignores the portal use case and mapper, and the portal branch ignores
        // searchSolutionItemConverter.
        return if (userInteractor.isUserAgent()) {
            SearchSolutionsPresenterImpl(
                userInteractor,
                solutionsInteractor,
                searchSolutionItemConverter,
                solutionItemConverter,
            )
        } else {
            SearchSupportSolutionsPresenterImpl(
                userInteractor,
                solutionsInteractor,
                solutionItemConverter,
                getSearchSupportSolutionUseCase,
                searchSolutionsSupportPortalMapper,
            )
        }
    }
}
