/*
 * Supplies TicketDetailsAgentWithFormFieldsUseCase objects for Dagger from six dependencies: a
 * dispatcher, the ticket detail use case, the agent form use case, the agents-groups relation use
 * case, the watcher-id use case and a mapper. Each provider is read once per get() call, and its
 * value is handed by position to the constructor, so a new use case is built every time. create()
 * and the constructor only store the providers, and nothing is resolved until get() runs.
 */
package talnero.features.ticket.domain.usecase.detail;

import javax.inject.Provider;

import talnero.features.ticket.domain.helper.mapper.TicketDetailsAgentWithFormFieldsMapper;
import talnero.features.ticket.domain.usecase.GetWatcherIdsUseCase;
import talnero.features.ticket.domain.usecase.form.GetTicketFormAgentUseCase;
import talnero.libraries.common.business.domain.usecase.AgentsGroupsRelationUseCase;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class TicketDetailsAgentWithFormFieldsUseCase_Factory implements Factory {
    private final Provider dispatcherProvider;
    private final Provider ticketDetailsAgentUseCaseProvider;
    private final Provider getTicketFormAgentUseCaseProvider;
    private final Provider agentsGroupsRelationUseCaseProvider;
    private final Provider getWatcherIdsUseCaseProvider;
    private final Provider ticketDetailsAgentWithFormFieldsMapperProvider;

    /**
     * No null check is made here, so a null provider shows up as a NullPointerException only when
     * get() dereferences it.
     */
    public TicketDetailsAgentWithFormFieldsUseCase_Factory(Provider dispatcherProvider, Provider ticketDetailsAgentUseCaseProvider, Provider getTicketFormAgentUseCaseProvider, Provider agentsGroupsRelationUseCaseProvider, Provider getWatcherIdsUseCaseProvider, Provider ticketDetailsAgentWithFormFieldsMapperProvider) {
        this.dispatcherProvider = dispatcherProvider;
        this.ticketDetailsAgentUseCaseProvider = ticketDetailsAgentUseCaseProvider;
        this.getTicketFormAgentUseCaseProvider = getTicketFormAgentUseCaseProvider;
        this.agentsGroupsRelationUseCaseProvider = agentsGroupsRelationUseCaseProvider;
        this.getWatcherIdsUseCaseProvider = getWatcherIdsUseCaseProvider;
        this.ticketDetailsAgentWithFormFieldsMapperProvider = ticketDetailsAgentWithFormFieldsMapperProvider;
    }

    @Override
    public TicketDetailsAgentWithFormFieldsUseCase get() {
        // The argument order here must match newInstance's parameter order exactly. Swapping two
        // providers of different types fails a cast with ClassCastException, because the raw
        // fields give no compile-time check.
        return newInstance((CoroutineDispatcher) this.dispatcherProvider.get(), (TicketDetailsAgentUseCase) this.ticketDetailsAgentUseCaseProvider.get(), (GetTicketFormAgentUseCase) this.getTicketFormAgentUseCaseProvider.get(), (AgentsGroupsRelationUseCase) this.agentsGroupsRelationUseCaseProvider.get(), (GetWatcherIdsUseCase) this.getWatcherIdsUseCaseProvider.get(), (TicketDetailsAgentWithFormFieldsMapper) this.ticketDetailsAgentWithFormFieldsMapperProvider.get());
    }

    /**
     * Static entry point that wraps the six providers without calling any of them.
     */
    public static TicketDetailsAgentWithFormFieldsUseCase_Factory create(Provider dispatcherProvider, Provider ticketDetailsAgentUseCaseProvider, Provider getTicketFormAgentUseCaseProvider, Provider agentsGroupsRelationUseCaseProvider, Provider getWatcherIdsUseCaseProvider, Provider ticketDetailsAgentWithFormFieldsMapperProvider) {
        return new TicketDetailsAgentWithFormFieldsUseCase_Factory(dispatcherProvider, ticketDetailsAgentUseCaseProvider, getTicketFormAgentUseCaseProvider, agentsGroupsRelationUseCaseProvider, getWatcherIdsUseCaseProvider, ticketDetailsAgentWithFormFieldsMapperProvider);
    }

    /**
     * Lets callers that already hold the six dependencies build the use case directly, with the
     * types checked at compile time.
     */
    public static TicketDetailsAgentWithFormFieldsUseCase newInstance(CoroutineDispatcher dispatcher, TicketDetailsAgentUseCase ticketDetailsAgentUseCase, GetTicketFormAgentUseCase getTicketFormAgentUseCase, AgentsGroupsRelationUseCase agentsGroupsRelationUseCase, GetWatcherIdsUseCase getWatcherIdsUseCase, TicketDetailsAgentWithFormFieldsMapper ticketDetailsAgentWithFormFieldsMapper) {
        return new TicketDetailsAgentWithFormFieldsUseCase(dispatcher, ticketDetailsAgentUseCase, getTicketFormAgentUseCase, agentsGroupsRelationUseCase, getWatcherIdsUseCase, ticketDetailsAgentWithFormFieldsMapper);
    }
}
