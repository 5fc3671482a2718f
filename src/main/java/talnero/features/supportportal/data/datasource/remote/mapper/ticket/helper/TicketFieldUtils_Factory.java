/*
 * Dagger Factory that builds TicketFieldUtils from three dependencies: the dropdown blank utils,
 * the dropdown utils and an AuthenticatedUserInteractor. The providers are captured at
 * construction. On every get, each provider is asked for a value, which is cast to its expected
 * type and passed to newInstance. newInstance then calls the constructor, so each get yields a
 * separate TicketFieldUtils.
 */
package talnero.features.supportportal.data.datasource.remote.mapper.ticket.helper;

import javax.inject.Provider;

import talnero.libraries.user.domain.interactor.AuthenticatedUserInteractor;

import dagger.internal.Factory;

public final class TicketFieldUtils_Factory implements Factory<TicketFieldUtils> {
    /**
     * The three fields are raw Provider types. A provider returning the wrong type is caught only
     * by the matching cast in get, which throws ClassCastException.
     */
    private final Provider ticketFieldDropDownBlankUtilsProvider;
    private final Provider ticketFieldDropDownUtilsProvider;
    private final Provider authenticatedUserInteractorProvider;

    @Override
    public TicketFieldUtils get() {
        return newInstance((TicketFieldDropDownBlankUtils) this.ticketFieldDropDownBlankUtilsProvider.get(), (TicketFieldDropDownUtils) this.ticketFieldDropDownUtilsProvider.get(), (AuthenticatedUserInteractor) this.authenticatedUserInteractorProvider.get());
    }

    /**
     * Arguments are wired by position: first the blank utils, then the dropdown utils, then the
     * user interactor. Mixing up the order breaks the casts in get.
     */
    public TicketFieldUtils_Factory(Provider dependencyProvider, Provider dependencyProvider2, Provider dependencyProvider3) {
        this.ticketFieldDropDownBlankUtilsProvider = dependencyProvider;
        this.ticketFieldDropDownUtilsProvider = dependencyProvider2;
        this.authenticatedUserInteractorProvider = dependencyProvider3;
    }

    public static TicketFieldUtils_Factory create(Provider dependencyProvider, Provider dependencyProvider2, Provider dependencyProvider3) {
        return new TicketFieldUtils_Factory(dependencyProvider, dependencyProvider2, dependencyProvider3);
    }

    /**
     * Constructs TicketFieldUtils directly when all three dependencies are already at hand.
     */
    public static TicketFieldUtils newInstance(TicketFieldDropDownBlankUtils ticketFieldDropDownBlankUtils, TicketFieldDropDownUtils ticketFieldDropDownUtils, AuthenticatedUserInteractor authenticatedUserInteractor) {
        return new TicketFieldUtils(ticketFieldDropDownBlankUtils, ticketFieldDropDownUtils, authenticatedUserInteractor);
    }
}
