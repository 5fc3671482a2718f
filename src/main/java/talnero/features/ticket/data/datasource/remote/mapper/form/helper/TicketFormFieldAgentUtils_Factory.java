/*
 * Dagger factory producing a TicketFormFieldAgentUtils from the AuthenticatedUserInteractor that
 * its single Provider supplies. Each get resolves the provider and constructs a fresh utils
 * object.
 */
package talnero.features.ticket.data.datasource.remote.mapper.form.helper;

import javax.inject.Provider;

import talnero.libraries.user.domain.interactor.AuthenticatedUserInteractor;

import dagger.internal.Factory;

public final class TicketFormFieldAgentUtils_Factory implements Factory {
    private final Provider userInteractorProvider;

    public TicketFormFieldAgentUtils_Factory(Provider userInteractorProvider) {
        this.userInteractorProvider = userInteractorProvider;
    }

    public static TicketFormFieldAgentUtils_Factory create(Provider dependencyProvider) {
        return new TicketFormFieldAgentUtils_Factory(dependencyProvider);
    }

    public static TicketFormFieldAgentUtils newInstance(AuthenticatedUserInteractor interactor) {
        return new TicketFormFieldAgentUtils(interactor);
    }

    @Override
    public TicketFormFieldAgentUtils get() {
        // The cast holds only if the provider is bound to an AuthenticatedUserInteractor.
        return newInstance((AuthenticatedUserInteractor) this.userInteractorProvider.get());
    }
}
