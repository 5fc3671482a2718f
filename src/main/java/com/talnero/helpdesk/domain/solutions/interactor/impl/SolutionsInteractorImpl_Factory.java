package com.talnero.helpdesk.domain.solutions.interactor.impl;

import al.a_2;

import com.talnero.helpdesk.data.solutions.SolutionsApi;

import talnero.features.supportportal.domain.usecase.solution.GetSupportSolutionCategoriesUseCase;
import talnero.features.supportportal.domain.usecase.solution.GetSupportSolutionFoldersUseCase;
import talnero.libraries.user.domain.interactor.AuthenticatedUserInteractor;

import pd.c_2;

/**
 * Builds SolutionsInteractorImpl from four providers, which are kept unresolved until get() is
 * called.
 */
public final class SolutionsInteractorImpl_Factory implements c_2 {
  private final a_2 authenticatedUserInteractorProvider;

  private final a_2 solutionsApiProvider;

  private final a_2 getSupportSolutionCategoriesUseCaseProvider;

  private final a_2 getSupportSolutionFoldersUseCaseProvider;

  public SolutionsInteractorImpl_Factory(a_2 authenticatedUserInteractorProvider,
      a_2 solutionsApiProvider,
      a_2 getSupportSolutionCategoriesUseCaseProvider,
      a_2 getSupportSolutionFoldersUseCaseProvider) {
    this.authenticatedUserInteractorProvider = authenticatedUserInteractorProvider;
    this.solutionsApiProvider = solutionsApiProvider;
    this.getSupportSolutionCategoriesUseCaseProvider = getSupportSolutionCategoriesUseCaseProvider;
    this.getSupportSolutionFoldersUseCaseProvider = getSupportSolutionFoldersUseCaseProvider;
  }

  @Override
  public SolutionsInteractorImpl get() {
    // Every call resolves the providers again and creates a new interactor, so nothing is cached.
    // Each cast must match its provider's type or a ClassCastException is thrown.
    return newInstance((AuthenticatedUserInteractor) authenticatedUserInteractorProvider.get(), (SolutionsApi) solutionsApiProvider.get(), (GetSupportSolutionCategoriesUseCase) getSupportSolutionCategoriesUseCaseProvider.get(), (GetSupportSolutionFoldersUseCase) getSupportSolutionFoldersUseCaseProvider.get())
    ;
  }

  /**
   * Only wraps the providers; none of them is resolved here.
   */
  public static SolutionsInteractorImpl_Factory create(
      a_2 authenticatedUserInteractorProvider,
      a_2 solutionsApiProvider,
      a_2 getSupportSolutionCategoriesUseCaseProvider,
      a_2 getSupportSolutionFoldersUseCaseProvider) {
    return new SolutionsInteractorImpl_Factory(authenticatedUserInteractorProvider, solutionsApiProvider, getSupportSolutionCategoriesUseCaseProvider, getSupportSolutionFoldersUseCaseProvider);
  }

  /**
   * Parameters are passed by position, so this order must match the SolutionsInteractorImpl
   * constructor: user interactor, API, categories use case, folders use case.
   */
  public static SolutionsInteractorImpl newInstance(
      AuthenticatedUserInteractor authenticatedUserInteractor, SolutionsApi solutionsApi,
      GetSupportSolutionCategoriesUseCase getSolutionCategoriesUseCase,
      GetSupportSolutionFoldersUseCase getSolutionFoldersUseCase) {
    return new SolutionsInteractorImpl(authenticatedUserInteractor, solutionsApi, getSolutionCategoriesUseCase, getSolutionFoldersUseCase);
  }
}
