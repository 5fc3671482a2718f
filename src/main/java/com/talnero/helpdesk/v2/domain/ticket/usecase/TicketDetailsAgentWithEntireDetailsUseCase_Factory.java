package com.talnero.helpdesk.v2.domain.ticket.usecase;

import al.a_2;

import app.date.TicketDetailMapper;

import app.user.bootstrap.GetBootstrapAccountUseCase;

import talnero.features.ticket.domain.usecase.detail.TicketDetailsAgentWithFormFieldsUseCase;
import talnero.libraries.ticket.lib.domain.usecase.GetRequestedItemsUseCase;

import kotlinx.coroutines.K_2;

import pd.c_2;

/**
 * Takes six sources. Their field declaration order is unrelated to the argument order, which
 * follows newInstance.
 */
public final class TicketDetailsAgentWithEntireDetailsUseCase_Factory implements c_2 {
    private final a_2 dispatcherProvider;
    private final a_2 conversationListV1bridgeUseCaseProvider;
    private final a_2 getBootStrapAccountUseCaseProvider;
    private final a_2 getRequestedItemsUseCaseProvider;
    private final a_2 ticketDetailsAgentWithFormFieldsUseCaseProvider;
    private final a_2 ticketDetailAgentUtilsProvider;

    public TicketDetailsAgentWithEntireDetailsUseCase_Factory(
        a_2 dependencyProvider,
        a_2 dependencyProvider2,
        a_2 dependencyProvider3,
        a_2 dependencyProvider4,
        a_2 dependencyProvider5,
        a_2 dependencyProvider6
    ) {
        // Argument order: dispatcher, form-fields use case, conversation bridge use case,
        // requested-items use case, detail mapper, bootstrap account use case. A swapped pair
        // still compiles and only fails when get() casts.
        this.dispatcherProvider = dependencyProvider;
        this.ticketDetailsAgentWithFormFieldsUseCaseProvider = dependencyProvider2;
        this.conversationListV1bridgeUseCaseProvider = dependencyProvider3;
        this.getRequestedItemsUseCaseProvider = dependencyProvider4;
        // The fifth argument is stored in ticketDetailAgentUtilsProvider but read back as a
        // TicketDetailMapper in get(). Whatever is passed fifth must therefore supply that type.
        this.ticketDetailAgentUtilsProvider = dependencyProvider5;
        this.getBootStrapAccountUseCaseProvider = dependencyProvider6;
    }

    public static TicketDetailsAgentWithEntireDetailsUseCase_Factory create(
        a_2 dependencyProvider,
        a_2 dependencyProvider2,
        a_2 dependencyProvider3,
        a_2 dependencyProvider4,
        a_2 dependencyProvider5,
        a_2 dependencyProvider6
    ) {
        return new TicketDetailsAgentWithEntireDetailsUseCase_Factory(
            dependencyProvider,
            dependencyProvider2,
            dependencyProvider3,
            dependencyProvider4,
            dependencyProvider5,
            dependencyProvider6
        );
    }

    public static TicketDetailsAgentWithEntireDetailsUseCase newInstance(
        K_2 dispatcher,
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
        // Each call builds a new use case and reads all six sources again. A null source throws
        // NullPointerException here, and one of the wrong type throws ClassCastException.
        return newInstance(
            (K_2) this.dispatcherProvider.get(),
            (TicketDetailsAgentWithFormFieldsUseCase) this.ticketDetailsAgentWithFormFieldsUseCaseProvider.get(),
            (ConversationListV1bridgeUseCase) this.conversationListV1bridgeUseCaseProvider.get(),
            (GetRequestedItemsUseCase) this.getRequestedItemsUseCaseProvider.get(),
            (TicketDetailMapper) this.ticketDetailAgentUtilsProvider.get(),
            (GetBootstrapAccountUseCase) this.getBootStrapAccountUseCaseProvider.get()
        );
    }
}
