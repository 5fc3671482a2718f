/*
 * Pairs the SearchInteractor interface with SearchInteractorImpl through one abstract method with
 * no body, so dependency wiring can hand out the implementation wherever the interface is asked
 * for.
 */
package com.talnero.helpdesk.domain.search.di;

import androidx.compose.runtime.internal.StabilityInferred;

import com.talnero.helpdesk.domain.search.interactor.SearchInteractor;
import com.talnero.helpdesk.domain.search.interactor.impl.SearchInteractorImpl;

@StabilityInferred(parameters = 1)
public abstract class SearchDomainModule {
    public static final int $stable = 0;

    public abstract SearchInteractor bindSearchInteractor(SearchInteractorImpl searchInteractor);
}
