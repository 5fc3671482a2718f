package talnero.features.ticket.data.datasource.remote.mapper.form.helper;

import al.a_2;

import talnero.libraries.user.domain.interactor.AuthenticatedUserInteractor;

import pd.c_2;

/**
 * Each get() reads the interactor provider again and wraps the result in a new
 * TicketFormFieldAgentUtils.
 */
public final class TicketFormFieldAgentUtils_Factory implements c_2 {
    private final a_2 userInteractorProvider;

    public TicketFormFieldAgentUtils_Factory(a_2 userInteractorProvider) {
        this.userInteractorProvider = userInteractorProvider;
    }

    public static TicketFormFieldAgentUtils_Factory create(a_2 dependencyProvider) {
        return new TicketFormFieldAgentUtils_Factory(dependencyProvider);
    }

    public static TicketFormFieldAgentUtils newInstance(AuthenticatedUserInteractor interactor) {
        return new TicketFormFieldAgentUtils(interactor);
    }

    @Override
    public TicketFormFieldAgentUtils get() {
        // If the provider yields anything other than an AuthenticatedUserInteractor, this cast
        // throws ClassCastException.
        return newInstance((AuthenticatedUserInteractor) this.userInteractorProvider.get());
    }
}
