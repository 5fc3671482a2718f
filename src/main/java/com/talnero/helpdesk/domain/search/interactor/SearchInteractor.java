package com.talnero.helpdesk.domain.search.interactor;

import io.reactivex.Single;

public interface SearchInteractor {

    /**
     * Yields the set of search modules the current user may search.
     */
    Single getSearchModulesList();
}
