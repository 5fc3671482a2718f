/*
 * Builds SolutionsInteractorImpl objects for Dagger. It holds one Provider for each constructor
 * dependency: the authenticated user interactor, the solutions API, and the use cases for
 * support-portal categories and folders. get() asks all four providers each time it is called and
 * hands the results to newInstance. create() and the constructor only store the providers, so no
 * dependency is resolved until get() runs.
 */
package com.talnero.helpdesk.domain.solutions.interactor.impl;

import javax.inject.Provider;

import com.talnero.helpdesk.data.solutions.SolutionsApi;

import talnero.features.supportportal.domain.usecase.solution.GetSupportSolutionCategoriesUseCase;
import talnero.features.supportportal.domain.usecase.solution.GetSupportSolutionFoldersUseCase;
import talnero.libraries.user.domain.interactor.AuthenticatedUserInteractor;

import dagger.internal.Factory;

public final class SolutionsInteractorImpl_Factory implements Factory {
  /**
   * Raw Provider fields; their types are enforced only by the casts in get().
   */
  private final Provider authenticatedUserInteractorProvider;

  private final Provider solutionsApiProvider;

  private final Provider getSupportSolutionCategoriesUseCaseProvider;

  private final Provider getSupportSolutionFoldersUseCaseProvider;

  public SolutionsInteractorImpl_Factory(Provider authenticatedUserInteractorProvider,
      Provider solutionsApiProvider,
      Provider getSupportSolutionCategoriesUseCaseProvider,
      Provider getSupportSolutionFoldersUseCaseProvider) {
    this.authenticatedUserInteractorProvider = authenticatedUserInteractorProvider;
    this.solutionsApiProvider = solutionsApiProvider;
    this.getSupportSolutionCategoriesUseCaseProvider = getSupportSolutionCategoriesUseCaseProvider;
    this.getSupportSolutionFoldersUseCaseProvider = getSupportSolutionFoldersUseCaseProvider;
  }

  @Override
  public SolutionsInteractorImpl get() {
    // Builds a new interactor on every call from whatever the providers return at that moment. The
    // casts must match the providers, or this line throws ClassCastException.
    return newInstance((AuthenticatedUserInteractor) authenticatedUserInteractorProvider.get(), (SolutionsApi) solutionsApiProvider.get(), (GetSupportSolutionCategoriesUseCase) getSupportSolutionCategoriesUseCaseProvider.get(), (GetSupportSolutionFoldersUseCase) getSupportSolutionFoldersUseCaseProvider.get())
    ;
  }

  /**
   * Static wrapper around the constructor; it resolves nothing.
   */
  public static SolutionsInteractorImpl_Factory create(
      Provider authenticatedUserInteractorProvider,
      Provider solutionsApiProvider,
      Provider getSupportSolutionCategoriesUseCaseProvider,
      Provider getSupportSolutionFoldersUseCaseProvider) {
    return new SolutionsInteractorImpl_Factory(authenticatedUserInteractorProvider, solutionsApiProvider, getSupportSolutionCategoriesUseCaseProvider, getSupportSolutionFoldersUseCaseProvider);
  }

  /**
   * The parameter names differ from the provider names, but the order (user interactor, API,
   * categories use case, folders use case) must match the SolutionsInteractorImpl constructor.
   */
  public static SolutionsInteractorImpl newInstance(
      AuthenticatedUserInteractor authenticatedUserInteractor, SolutionsApi solutionsApi,
      GetSupportSolutionCategoriesUseCase getSolutionCategoriesUseCase,
      GetSupportSolutionFoldersUseCase getSolutionFoldersUseCase) {
    return new SolutionsInteractorImpl(authenticatedUserInteractor, solutionsApi, getSolutionCategoriesUseCase, getSolutionFoldersUseCase);
  }
}
