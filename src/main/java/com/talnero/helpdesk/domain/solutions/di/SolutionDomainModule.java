/*
 * Maps the SolutionsInteractor interface to SolutionsInteractorImpl for injection.
 */
package com.talnero.helpdesk.domain.solutions.di;

import androidx.compose.runtime.internal.StabilityInferred;

import com.talnero.helpdesk.domain.solutions.interactor.SolutionsInteractor;
import com.talnero.helpdesk.domain.solutions.interactor.impl.SolutionsInteractorImpl;

@StabilityInferred(parameters = 1)
public abstract class SolutionDomainModule {
  public static final int $stable = 0;

  /**
   * Abstract with no body, so only its parameter and return types carry the mapping from
   * implementation to interface.
   */
  public abstract SolutionsInteractor bindSolutionsInteractor(SolutionsInteractorImpl solutionsInteractor);
}
