/*
 * Declares knowledge-base queries that return RxJava Singles, most of them paged by a page number.
 * It also declares one synchronous call that builds a solution's web URL from its id.
 */
package com.talnero.helpdesk.domain.solutions.interactor;

import io.reactivex.Single;

import androidx.annotation.NonNull;

public interface SolutionsInteractor {

  @NonNull Single getSolutionArticle(@NonNull String articleId);

  @NonNull Single getSolutionArticles(@NonNull String categoryId, @NonNull String folderId, int page);

  @NonNull Single getSolutionCategories(int page);

  @NonNull Single getSolutionFolders(@NonNull String categoryId, int page);

  @NonNull Single getSuggestedSolutions(@NonNull String searchText);

  @NonNull String getUrlForTheSolution(@NonNull String id);

  /**
   * Unlike the other parameters, searchText is not marked NonNull.
   */
  @NonNull Single searchSolutions(String searchText, int page);
}
