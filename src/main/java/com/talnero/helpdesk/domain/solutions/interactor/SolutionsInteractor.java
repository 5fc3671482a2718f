package com.talnero.helpdesk.domain.solutions.interactor;

import Dk.w_2;

import androidx.annotation.NonNull;

public interface SolutionsInteractor {

  @NonNull w_2 getSolutionArticle(@NonNull String articleId);

  @NonNull w_2 getSolutionArticles(@NonNull String categoryId, @NonNull String folderId, int page);

  @NonNull w_2 getSolutionCategories(int page);

  @NonNull w_2 getSolutionFolders(@NonNull String categoryId, int page);

  @NonNull w_2 getSuggestedSolutions(@NonNull String searchText);

  @NonNull String getUrlForTheSolution(@NonNull String id);

  @NonNull w_2 searchSolutions(String searchText, int page);
}
