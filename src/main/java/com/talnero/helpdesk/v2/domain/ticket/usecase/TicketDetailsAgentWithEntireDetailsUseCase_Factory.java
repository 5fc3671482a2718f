/*
 * Assembles TicketDetailsAgentWithEntireDetailsUseCase from six dependencies: a dispatcher, the
 * agent form-field detail use case, the conversation list bridge use case, a requested-items use
 * case, a TicketDetailMapper and the bootstrap account use case. The conversation bridge provider
 * can itself be a ConversationListV1bridgeUseCase_Factory, because a Dagger Factory is a Provider,
 * so one get here may also run that factory's get. Providers are stored on construction and
 * resolved only inside get, which passes them by position to newInstance.
 */
package com.talnero.helpdesk.v2.domain.ticket.usecase;

import javax.inject.Provider;

import app.date.TicketDetailMapper;

import app.user.bootstrap.GetBootstrapAccountUseCase;

import talnero.features.ticket.domain.usecase.detail.TicketDetailsAgentWithFormFieldsUseCase;
import talnero.libraries.ticket.lib.domain.usecase.GetRequestedItemsUseCase;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class TicketDetailsAgentWithEntireDetailsUseCase_Factory implements Factory {
    private final Provider dispatcherProvider;
    private final Provider conversationListV1bridgeUseCaseProvider;
    private final Provider getBootStrapAccountUseCaseProvider;
    private final Provider getRequestedItemsUseCaseProvider;
    private final Provider ticketDetailsAgentWithFormFieldsUseCaseProvider;
    /**
     * Supplies the fifth argument. get casts its value to TicketDetailMapper, so the provider must
     * produce that type.
     */
    private final Provider ticketDetailAgentUtilsProvider;

    /**
     * The field declarations follow a different order from the arguments; assignment follows
     * position: the dispatcher is first, then the form-fields use case, the conversation bridge,
     * the requested items use case, the mapper and the bootstrap account use case.
     */
    public TicketDetailsAgentWithEntireDetailsUseCase_Factory(
        Provider dependencyProvider,
        Provider dependencyProvider2,
        Provider dependencyProvider3,
        Provider dependencyProvider4,
        Provider dependencyProvider5,
        Provider dependencyProvider6
    ) {
        this.dispatcherProvider = dependencyProvider;
        this.ticketDetailsAgentWithFormFieldsUseCaseProvider = dependencyProvider2;
        this.conversationListV1bridgeUseCaseProvider = dependencyProvider3;
        this.getRequestedItemsUseCaseProvider = dependencyProvider4;
        this.ticketDetailAgentUtilsProvider = dependencyProvider5;
        this.getBootStrapAccountUseCaseProvider = dependencyProvider6;
    }

    public static TicketDetailsAgentWithEntireDetailsUseCase_Factory create(
        Provider dependencyProvider,
        Provider dependencyProvider2,
        Provider dependencyProvider3,
        Provider dependencyProvider4,
        Provider dependencyProvider5,
        Provider dependencyProvider6
    ) {
        // Forwards the six providers unchanged and in the same order, so callers of create must
        // follow the positions that the constructor expects.
        return new TicketDetailsAgentWithEntireDetailsUseCase_Factory(
            dependencyProvider,
            dependencyProvider2,
            dependencyProvider3,
            dependencyProvider4,
            dependencyProvider5,
            dependencyProvider6
        );
    }

    /**
     * This parameter order is the one get follows when it passes resolved values. Reordering the
     * parameters means changing the argument list in get to match, or values would reach the wrong
     * parameters and fail at the casts.
     */
    public static TicketDetailsAgentWithEntireDetailsUseCase newInstance(
        CoroutineDispatcher dispatcher,
        TicketDetailsAgentWithFormFieldsUseCase ticketDetailsAgentWithFormFieldsUseCase,
        ConversationListV1bridgeUseCase conversationListV1bridgeUseCase,
        GetRequestedItemsUseCase getRequestedItemsUseCase,
        TicketDetailMapper ticketDetailMapper,
        GetBootstrapAccountUseCase getBootstrapAccountUseCase
    ) {
        return new TicketDetailsAgentWithEntireDetailsUseCase(
            dispatcher,
            ticketDetailsAgentWithFormFieldsUseCase,
            conversationListV1bridgeUseCase,
            getRequestedItemsUseCase,
            ticketDetailMapper,
            getBootstrapAccountUseCase
        );
    }

    @Override
    public TicketDetailsAgentWithEntireDetailsUseCase get() {
        // Resolves the providers in argument order, so the dispatcher is fetched first and the
        // bootstrap account use case last. Each call yields a new use case, and nested factories
        // such as the conversation bridge one may build their own fresh objects during this call.
        return newInstance(
            (CoroutineDispatcher) this.dispatcherProvider.get(),
            (TicketDetailsAgentWithFormFieldsUseCase) this.ticketDetailsAgentWithFormFieldsUseCaseProvider.get(),
            (ConversationListV1bridgeUseCase) this.conversationListV1bridgeUseCaseProvider.get(),
            (GetRequestedItemsUseCase) this.getRequestedItemsUseCaseProvider.get(),
            (TicketDetailMapper) this.ticketDetailAgentUtilsProvider.get(),
            (GetBootstrapAccountUseCase) this.getBootStrapAccountUseCaseProvider.get()
        );
    }
}
