/*
 * Supplies ConversationListV1bridgeUseCase objects to Dagger from a dispatcher provider and two
 * conversation-list use-case providers. Providers are only stored at construction. get resolves
 * them in dispatcher, list, requester order and passes the results through newInstance, building a
 * new object on each call.
 */
package com.talnero.helpdesk.v2.domain.ticket.usecase;

import javax.inject.Provider;

import talnero.features.ticket.domain.usecase.conversation.GetConversationListRequesterUseCase;
import talnero.features.ticket.domain.usecase.conversation.GetConversationListUseCase;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class ConversationListV1bridgeUseCase_Factory implements Factory {
    private final Provider dispatcherProvider;
    private final Provider getConversationListRequesterUseCaseProvider;
    private final Provider getConversationListUseCaseProvider;

    /**
     * The fields list the requester provider before the list provider, but assignment follows
     * argument position: the second argument feeds GetConversationListUseCase and the third feeds
     * GetConversationListRequesterUseCase. Swapping them at a call site would still compile, but
     * get would then fail with a ClassCastException.
     */
    public ConversationListV1bridgeUseCase_Factory(
        Provider dependencyProvider,
        Provider dependencyProvider2,
        Provider dependencyProvider3
    ) {
        this.dispatcherProvider = dependencyProvider;
        this.getConversationListUseCaseProvider = dependencyProvider2;
        this.getConversationListRequesterUseCaseProvider = dependencyProvider3;
    }

    public static ConversationListV1bridgeUseCase_Factory create(
        Provider dependencyProvider,
        Provider dependencyProvider2,
        Provider dependencyProvider3
    ) {
        return new ConversationListV1bridgeUseCase_Factory(dependencyProvider, dependencyProvider2, dependencyProvider3);
    }

    public static ConversationListV1bridgeUseCase newInstance(
        CoroutineDispatcher dispatcher,
        GetConversationListUseCase getConversationListUseCase,
        GetConversationListRequesterUseCase getConversationListRequesterUseCase
    ) {
        return new ConversationListV1bridgeUseCase(dispatcher, getConversationListUseCase, getConversationListRequesterUseCase);
    }

    @Override
    public ConversationListV1bridgeUseCase get() {
        // Every call constructs a separate use case, so callers of this factory do not share one
        // ConversationListV1bridgeUseCase object.
        return newInstance((CoroutineDispatcher) this.dispatcherProvider.get(), (GetConversationListUseCase) this.getConversationListUseCaseProvider.get(), (GetConversationListRequesterUseCase) this.getConversationListRequesterUseCaseProvider.get());
    }
}
