package com.talnero.helpdesk.domain.solutions.interactor.impl;

import io.reactivex.Single;

import androidx.annotation.NonNull;

import kotlin.Unit;

import com.talnero.helpdesk.data.solutions.SolutionsApi;
import com.talnero.helpdesk.domain.base.BaseAuthenticatedInteractor;
import com.talnero.helpdesk.domain.solutions.interactor.SolutionsInteractor;
import com.talnero.helpdesk.domain.solutions.model.SolutionArticlesFolder;
import com.talnero.helpdesk.domain.solutions.model.SolutionResponse;
import com.talnero.helpdesk.v2.domain.base.extension.UseCaseExtensionKt;

import talnero.features.supportportal.domain.usecase.solution.GetSupportSolutionCategoriesUseCase;
import talnero.features.supportportal.domain.usecase.solution.GetSupportSolutionFoldersUseCase;
import talnero.libraries.user.domain.interactor.AuthenticatedUserInteractor;

import java.util.List;

/**
 * Most calls branch on the current user's role. Agents use the agent endpoints; everyone else uses
 * requester endpoints or the support portal use cases.
 */
public class SolutionsInteractorImpl extends BaseAuthenticatedInteractor implements SolutionsInteractor {

  private SolutionsApi solutionsApi;

  private GetSupportSolutionCategoriesUseCase getSupportSolutionCategoriesUseCase;

  private GetSupportSolutionFoldersUseCase getSupportSolutionFoldersUseCase;

  public SolutionsInteractorImpl(
      @NonNull AuthenticatedUserInteractor authenticatedUserInteractor,
      @NonNull SolutionsApi solutionsApi,
      @NonNull GetSupportSolutionCategoriesUseCase getSolutionCategoriesUseCase,
      @NonNull GetSupportSolutionFoldersUseCase getSolutionFoldersUseCase
  ) {
    super(authenticatedUserInteractor);
    this.solutionsApi = solutionsApi;
    this.getSupportSolutionCategoriesUseCase = getSolutionCategoriesUseCase;
    this.getSupportSolutionFoldersUseCase = getSolutionFoldersUseCase;
  }

  /**
   * Returns a solution article for a given article Id
   *
   * @param articleId article id
   * @return a single with solution article as an argument
   */
  @NonNull
  @Override
  public Single getSolutionArticle(@NonNull String articleId) {
    // The current user is read on every call, so a change of role takes effect on the next
    // request.
    if (this.getCurrentUser().isAgent()) {
      return solutionsApi.getSolutionArticleForAgent(articleId);
    }

    return solutionsApi.getSolutionArticleForRequester(articleId);
  }

  /**
   * Returns articles under a solution folder for a given folder id
   *
   * @param categoryId category id
   * @param folderId folder id
   * @param page page number
   * @return a single with list of articles as an argument
   */
  @NonNull
  @Override
  public Single getSolutionArticles(@NonNull String categoryId, @NonNull String folderId, final int page) {
    if (this.getCurrentUser().isAgent()) {
      return solutionsApi.getSolutionArticlesForAgent(categoryId, folderId, page);
    }
    // The requester endpoint returns a folder wrapper, which is unwrapped to its article list.
    // categoryId is not used on this path.
    return solutionsApi.getSolutionArticlesForRequester(folderId, page)
        .map(folder -> ((SolutionArticlesFolder) folder).getArticles());
  }

  /**
   * Returns available solution categories
   *
   * @return a single with solution categories as an argument
   */
  @NonNull
  @Override
  public Single getSolutionCategories(final int page) {
    if (this.getCurrentUser().isAgent()) {
      return solutionsApi.getSolutionCategoriesForAgent(page);
    }
    // The requester path ignores page and returns the use case result cast to a raw List.
    return UseCaseExtensionKt.invokeRX(getSupportSolutionCategoriesUseCase, Unit.INSTANCE)
        .map(it -> (List) it);
  }

  /**
   * Returns available folders under a solutions category for a given category id
   *
   * @param categoryId category id
   * @param page page number
   * @return a single with solution folders as an argument
   */
  @NonNull
  @Override
  public Single getSolutionFolders(@NonNull String categoryId, final int page) {
    if (this.getCurrentUser().isAgent()) {
      return solutionsApi.getSolutionFoldersForAgents(categoryId, page);
    }
    // Long.parseLong runs before the stream is returned. For example, "12" becomes 12L, but a
    // non-numeric id throws NumberFormatException to the caller.
    return UseCaseExtensionKt.invokeRX(
        getSupportSolutionFoldersUseCase,
        new GetSupportSolutionFoldersUseCase.Param(Long.parseLong(categoryId), page)
    ).map(it -> (List) it);
  }

  /**
   * Returns the suggested solutions for the given subject
   *
   * @param subject the subject to match
   * @return a single with the suggested solutions as an argument
   */
  @NonNull
  @Override
  public Single getSuggestedSolutions(@NonNull String subject) {
    // There is no role check here; agents and requesters share one endpoint.
    return solutionsApi.getSuggestedSolutions(subject);
  }

  /**
   * Returns the solution url for a given solution id
   *
   * @param identifier solution id
   * @return solution url
   */
  @NonNull
  @Override
  public String getUrlForTheSolution(@NonNull String identifier) {
    // The domain is read from the current user on each call, and the identifier fills the single
    // %s at the end of the path.
    return String.format(
        "https://" + this.getCurrentUser().getDomain() + "/support/solutions/articles/%s", identifier
    );
  }

  @NonNull
  @Override
  public Single searchSolutions(String searchText, final int page) {
    // Unwraps each search response to its solution and collects them into a list
    return solutionsApi.searchSolutionsForAgents(searchText, page)
        .toObservable()
        .concatMapIterable(it -> (List) it)
        .map(it -> ((SolutionResponse) it).getSolution())
        .toList();
  }
}
