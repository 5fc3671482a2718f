/*
 * Supplies GetTicketCreateFormAgentUseCase objects for Dagger from four providers: a coroutine
 * dispatcher, the agent form use case, the agents-groups relation use case and a create-form
 * fields mapper. get() reads each provider once and passes the values by position to the
 * constructor, so every call builds a new use case. create() only stores the providers.
 */
package talnero.features.ticket.domain.usecase.form;

import javax.inject.Provider;

import talnero.features.ticket.domain.helper.mapper.TicketCreateFormFieldsMapper;
import talnero.libraries.common.business.domain.usecase.AgentsGroupsRelationUseCase;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class GetTicketCreateFormAgentUseCase_Factory implements Factory {
    /**
     * Fields hold raw providers, and the expected types are enforced only by the casts in get(),
     * where a mismatch throws ClassCastException.
     */
    private final Provider dispatcherProvider;
    private final Provider getTicketFormAgentUseCaseProvider;
    private final Provider agentsGroupsRelationUseCaseProvider;
    private final Provider ticketCreateFormFieldsMapperProvider;

    public GetTicketCreateFormAgentUseCase_Factory(Provider dispatcherProvider, Provider getTicketFormAgentUseCaseProvider, Provider agentsGroupsRelationUseCaseProvider, Provider ticketCreateFormFieldsMapperProvider) {
        this.dispatcherProvider = dispatcherProvider;
        this.getTicketFormAgentUseCaseProvider = getTicketFormAgentUseCaseProvider;
        this.agentsGroupsRelationUseCaseProvider = agentsGroupsRelationUseCaseProvider;
        this.ticketCreateFormFieldsMapperProvider = ticketCreateFormFieldsMapperProvider;
    }

    @Override
    public GetTicketCreateFormAgentUseCase get() {
        // Each get() call asks all four providers again, so whether use cases share dependencies
        // depends on those providers and not on this factory.
        return newInstance((CoroutineDispatcher) this.dispatcherProvider.get(), (GetTicketFormAgentUseCase) this.getTicketFormAgentUseCaseProvider.get(), (AgentsGroupsRelationUseCase) this.agentsGroupsRelationUseCaseProvider.get(), (TicketCreateFormFieldsMapper) this.ticketCreateFormFieldsMapperProvider.get());
    }

    public static GetTicketCreateFormAgentUseCase_Factory create(Provider dispatcherProvider, Provider getTicketFormAgentUseCaseProvider, Provider agentsGroupsRelationUseCaseProvider, Provider ticketCreateFormFieldsMapperProvider) {
        return new GetTicketCreateFormAgentUseCase_Factory(dispatcherProvider, getTicketFormAgentUseCaseProvider, agentsGroupsRelationUseCaseProvider, ticketCreateFormFieldsMapperProvider);
    }

    /**
     * Direct construction path for callers that already hold the four values.
     */
    public static GetTicketCreateFormAgentUseCase newInstance(CoroutineDispatcher dispatcher, GetTicketFormAgentUseCase getTicketFormAgentUseCase, AgentsGroupsRelationUseCase agentsGroupsRelationUseCase, TicketCreateFormFieldsMapper ticketCreateFormFieldsMapper) {
        return new GetTicketCreateFormAgentUseCase(dispatcher, getTicketFormAgentUseCase, agentsGroupsRelationUseCase, ticketCreateFormFieldsMapper);
    }
}
