package com.talnero.helpdesk.domain.search.interactor;

import reactive.DeferredResult;

public interface SearchInteractor {

    /**
     * Yields the set of search modules the current user may search.
     */
    DeferredResult getSearchModulesList();
}
