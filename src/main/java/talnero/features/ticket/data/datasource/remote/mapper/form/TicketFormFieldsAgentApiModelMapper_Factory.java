/*
 * Dagger factory that builds a TicketFormFieldsAgentApiModelMapper from a coroutine dispatcher and
 * a TicketFormFieldAgentUtils, each pulled from its own Provider. The create method wraps the two
 * providers. On every call, get resolves both and hands them to newInstance, so each get returns a
 * new mapper.
 */
package talnero.features.ticket.data.datasource.remote.mapper.form;

import javax.inject.Provider;

import talnero.features.ticket.data.datasource.remote.mapper.form.helper.TicketFormFieldAgentUtils;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class TicketFormFieldsAgentApiModelMapper_Factory implements Factory {
    private final Provider dispatcherProvider;
    private final Provider ticketFormFieldAgentUtilsProvider;

    public TicketFormFieldsAgentApiModelMapper_Factory(Provider dispatcherProvider, Provider ticketFormFieldAgentUtilsProvider) {
        this.dispatcherProvider = dispatcherProvider;
        this.ticketFormFieldAgentUtilsProvider = ticketFormFieldAgentUtilsProvider;
    }

    /**
     * Order matters: the first provider must yield the CoroutineDispatcher and the second the
     * TicketFormFieldAgentUtils, or the casts in get throw ClassCastException.
     */
    public static TicketFormFieldsAgentApiModelMapper_Factory create(Provider dependencyProvider, Provider dependencyProvider2) {
        return new TicketFormFieldsAgentApiModelMapper_Factory(dependencyProvider, dependencyProvider2);
    }

    public static TicketFormFieldsAgentApiModelMapper newInstance(CoroutineDispatcher dispatcher, TicketFormFieldAgentUtils utils) {
        return new TicketFormFieldsAgentApiModelMapper(dispatcher, utils);
    }

    @Override
    public TicketFormFieldsAgentApiModelMapper get() {
        return newInstance((CoroutineDispatcher) this.dispatcherProvider.get(), (TicketFormFieldAgentUtils) this.ticketFormFieldAgentUtilsProvider.get());
    }
}
