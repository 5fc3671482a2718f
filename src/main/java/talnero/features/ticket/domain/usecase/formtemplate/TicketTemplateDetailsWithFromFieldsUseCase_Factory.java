/*
 * Supplies TicketTemplateDetailsWithFromFieldsUseCase objects for Dagger from five providers: a
 * dispatcher, the template details use case, the agent form use case, the agents-groups relation
 * use case and a mapper. create() and the constructor only keep the providers. get() reads each of
 * them once, in field order, and passes the values by position to the constructor, so every call
 * yields a new use case.
 */
package talnero.features.ticket.domain.usecase.formtemplate;

import javax.inject.Provider;

import talnero.features.ticket.domain.helper.mapper.TicketTemplateDetailsWithFromFieldsMapper;
import talnero.features.ticket.domain.usecase.form.GetTicketFormAgentUseCase;
import talnero.libraries.common.business.domain.usecase.AgentsGroupsRelationUseCase;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class TicketTemplateDetailsWithFromFieldsUseCase_Factory implements Factory {
    private final Provider dispatcherProvider;
    /**
     * The template details dependency is requested through a provider like the rest, so how often
     * a GetTicketTemplateDetailsUseCase is built depends on what that provider returns on each
     * call.
     */
    private final Provider getTicketTemplateDetailsUseCaseProvider;
    private final Provider getTicketFormAgentUseCaseProvider;
    private final Provider agentsGroupsRelationUseCaseProvider;
    private final Provider ticketTemplateDetailsWithFromFieldsMapperProvider;

    public TicketTemplateDetailsWithFromFieldsUseCase_Factory(Provider dispatcherProvider, Provider getTicketTemplateDetailsUseCaseProvider, Provider getTicketFormAgentUseCaseProvider, Provider agentsGroupsRelationUseCaseProvider, Provider ticketTemplateDetailsWithFromFieldsMapperProvider) {
        this.dispatcherProvider = dispatcherProvider;
        this.getTicketTemplateDetailsUseCaseProvider = getTicketTemplateDetailsUseCaseProvider;
        this.getTicketFormAgentUseCaseProvider = getTicketFormAgentUseCaseProvider;
        this.agentsGroupsRelationUseCaseProvider = agentsGroupsRelationUseCaseProvider;
        this.ticketTemplateDetailsWithFromFieldsMapperProvider = ticketTemplateDetailsWithFromFieldsMapperProvider;
    }

    @Override
    public TicketTemplateDetailsWithFromFieldsUseCase get() {
        // The casts turn the raw provider values into the constructor's parameter types. A
        // provider bound to the wrong type throws ClassCastException here rather than failing at
        // compile time, and a null provider field throws NullPointerException.
        return newInstance((CoroutineDispatcher) this.dispatcherProvider.get(), (GetTicketTemplateDetailsUseCase) this.getTicketTemplateDetailsUseCaseProvider.get(), (GetTicketFormAgentUseCase) this.getTicketFormAgentUseCaseProvider.get(), (AgentsGroupsRelationUseCase) this.agentsGroupsRelationUseCaseProvider.get(), (TicketTemplateDetailsWithFromFieldsMapper) this.ticketTemplateDetailsWithFromFieldsMapperProvider.get());
    }

    public static TicketTemplateDetailsWithFromFieldsUseCase_Factory create(Provider dispatcherProvider, Provider getTicketTemplateDetailsUseCaseProvider, Provider getTicketFormAgentUseCaseProvider, Provider agentsGroupsRelationUseCaseProvider, Provider ticketTemplateDetailsWithFromFieldsMapperProvider) {
        return new TicketTemplateDetailsWithFromFieldsUseCase_Factory(dispatcherProvider, getTicketTemplateDetailsUseCaseProvider, getTicketFormAgentUseCaseProvider, agentsGroupsRelationUseCaseProvider, ticketTemplateDetailsWithFromFieldsMapperProvider);
    }

    /**
     * Direct construction for callers that already hold all five values, with the types checked by
     * the compiler.
     */
    public static TicketTemplateDetailsWithFromFieldsUseCase newInstance(CoroutineDispatcher dispatcher, GetTicketTemplateDetailsUseCase getTicketTemplateDetailsUseCase, GetTicketFormAgentUseCase getTicketFormAgentUseCase, AgentsGroupsRelationUseCase agentsGroupsRelationUseCase, TicketTemplateDetailsWithFromFieldsMapper ticketTemplateDetailsWithFromFieldsMapper) {
        return new TicketTemplateDetailsWithFromFieldsUseCase(dispatcher, getTicketTemplateDetailsUseCase, getTicketFormAgentUseCase, agentsGroupsRelationUseCase, ticketTemplateDetailsWithFromFieldsMapper);
    }
}
