/*
 * Contract for producing the set of search modules the current user may search, delivered once
 * through an RxJava Single.
 */
package com.talnero.helpdesk.domain.search.interactor;

import io.reactivex.Single;

import java.util.Set;

import com.talnero.helpdesk.domain.search.model.SearchModules;

public interface SearchInteractor {

    Single<Set<SearchModules>> getSearchModulesList();
}
