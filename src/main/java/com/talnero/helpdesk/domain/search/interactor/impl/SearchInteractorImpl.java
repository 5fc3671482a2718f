/*
 * Decides which search modules the current user can use, splitting on whether that user is an
 * agent. getSearchModulesList defers the choice into a Single, and one of two private builders
 * then fills an insertion-ordered set. Agents get tickets and archived tickets, plus modules gated
 * by per-workspace permission checks and the service catalog feature. Requesters get tickets and
 * solutions, plus the catalog when that feature is on. Every check goes to the injected
 * UserInteractor when the Single is subscribed.
 */
package com.talnero.helpdesk.domain.search.interactor.impl;

import io.reactivex.Single;

import androidx.annotation.NonNull;

import com.talnero.helpdesk.domain.base.BaseAuthenticatedInteractor;
import com.talnero.helpdesk.domain.search.interactor.SearchInteractor;
import com.talnero.helpdesk.domain.search.model.SearchModules;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import talnero.libraries.user.domain.interactor.AuthenticatedUserInteractor;

import java.util.LinkedHashSet;
import java.util.Set;

public class SearchInteractorImpl extends BaseAuthenticatedInteractor implements SearchInteractor {
    private UserInteractor userInteractor;

    public SearchInteractorImpl(@NonNull AuthenticatedUserInteractor authenticatedUserInteractor, @NonNull UserInteractor userInteractor) {
        super(authenticatedUserInteractor);
        this.userInteractor = userInteractor;
    }

    /**
     * Agent list, in this fixed order: TICKETS first and ARCHIVED_TICKETS last, with the gated
     * modules between them. For example, an agent who may only view contacts gets TICKETS,
     * CUSTOMERS, ARCHIVED_TICKETS.
     */
    private Set<SearchModules> getSearchModulesForAgents() {

        // LinkedHashSet keeps insertion order, so anyone iterating the result sees the order built
        // here rather than the enum's declaration order.
        Set<SearchModules> searchModulesSet = new LinkedHashSet();
        searchModulesSet.add(SearchModules.TICKETS);
        if (this.userInteractor.canViewCiForAtleastOneWorkspace()) {
            searchModulesSet.add(SearchModules.ASSETS);
        }
        if (this.userInteractor.canViewContactsForAtleastOneWorkspace()) {
            searchModulesSet.add(SearchModules.CUSTOMERS);
        }
        if (this.userInteractor.hasServiceCatalogFeature()) {
            searchModulesSet.add(SearchModules.SERVICE_CATALOGS);
        }
        if (this.userInteractor.canViewSolutionsForAtleastOneWorkspace()) {
            searchModulesSet.add(SearchModules.SOLUTIONS);
        }
        if (this.userInteractor.canViewChangesForAtleastOneWorkspace()) {
            searchModulesSet.add(SearchModules.CHANGE);
        }
        searchModulesSet.add(SearchModules.ARCHIVED_TICKETS);
        return searchModulesSet;
    }

    /**
     * Requester list ignores the workspace permissions. With the catalog feature on, the result is
     * TICKETS, SOLUTIONS, SERVICE_CATALOGS; otherwise it is just the first two.
     */
    private Set<SearchModules> getSearchModulesForRequesters() {

        Set<SearchModules> searchModulesSet = new LinkedHashSet();
        searchModulesSet.add(SearchModules.TICKETS);
        searchModulesSet.add(SearchModules.SOLUTIONS);
        if (this.userInteractor.hasServiceCatalogFeature()) {
            searchModulesSet.add(SearchModules.SERVICE_CATALOGS);
        }
        return searchModulesSet;
    }

    @Override
    public Single getSearchModulesList() {
        // fromCallable repeats the user and permission checks on each subscription. An exception
        // thrown by those lookups reaches the subscriber as an error.
        return Single.fromCallable(() -> {

            if (getCurrentUser().isAgent()) {
                return getSearchModulesForAgents();
            } else {
                return getSearchModulesForRequesters();
            }
        });
    }
}
