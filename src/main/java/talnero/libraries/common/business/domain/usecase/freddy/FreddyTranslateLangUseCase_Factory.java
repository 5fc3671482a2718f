package talnero.libraries.common.business.domain.usecase.freddy;

import inject.DependencyProvider;

import app.concurrency.PermitScope;

import talnero.libraries.common.business.data.datasource.socket2.FSFreddySocketController;
import talnero.libraries.common.business.domain.generator.FSUUIDGenerator;
import talnero.libraries.user.domain.interactor.AuthenticatedUserInteractor;

import session.SessionStore;

import kotlinx.coroutines.CoroutineDispatcher;

import common.ui.avatar.Factory;

import flutter.CommonLibFlutterInteractor;

/**
 * Builds a FreddyTranslateLangUseCase from eight providers. Compared with the detect-language
 * factory, it also takes an AuthenticatedUserInteractor and a PermitScope.
 */
public final class FreddyTranslateLangUseCase_Factory implements Factory {
    private final DependencyProvider authenticatedUserInteractorProvider;
    private final DependencyProvider blockingQueueProvider;
    private final DependencyProvider commonLibFlutterInteractorProvider;
    private final DependencyProvider dispatcherProvider;
    private final DependencyProvider fsFreddySocketControllerProvider;
    private final DependencyProvider fsUUIDGeneratorProvider;
    private final DependencyProvider jsonProvider;
    private final DependencyProvider translateLangChannelProvider;

    /**
     * Order is dispatcher, channel, socket controller, interactor, user interactor, UUID
     * generator, jsonProvider, then blockingQueueProvider; the fields are declared alphabetically,
     * so map them by name.
     */
    public FreddyTranslateLangUseCase_Factory(DependencyProvider dispatcherProvider, DependencyProvider translateLangChannelProvider, DependencyProvider fsFreddySocketControllerProvider, DependencyProvider commonLibFlutterInteractorProvider, DependencyProvider authenticatedUserInteractorProvider, DependencyProvider fsUUIDGeneratorProvider, DependencyProvider jsonProvider, DependencyProvider blockingQueueProvider) {
        this.dispatcherProvider = dispatcherProvider;
        this.translateLangChannelProvider = translateLangChannelProvider;
        this.fsFreddySocketControllerProvider = fsFreddySocketControllerProvider;
        this.commonLibFlutterInteractorProvider = commonLibFlutterInteractorProvider;
        this.authenticatedUserInteractorProvider = authenticatedUserInteractorProvider;
        this.fsUUIDGeneratorProvider = fsUUIDGeneratorProvider;
        this.jsonProvider = jsonProvider;
        this.blockingQueueProvider = blockingQueueProvider;
    }

    public static FreddyTranslateLangUseCase_Factory create(DependencyProvider dispatcherProvider, DependencyProvider translateLangChannelProvider, DependencyProvider fsFreddySocketControllerProvider, DependencyProvider commonLibFlutterInteractorProvider, DependencyProvider authenticatedUserInteractorProvider, DependencyProvider fsUUIDGeneratorProvider, DependencyProvider jsonProvider, DependencyProvider blockingQueueProvider) {
        return new FreddyTranslateLangUseCase_Factory(dispatcherProvider, translateLangChannelProvider, fsFreddySocketControllerProvider, commonLibFlutterInteractorProvider, authenticatedUserInteractorProvider, fsUUIDGeneratorProvider, jsonProvider, blockingQueueProvider);
    }

    /**
     * The channel is a plain String and is not checked for null or empty here.
     */
    public static FreddyTranslateLangUseCase newInstance(CoroutineDispatcher dispatcher, String translateLangChannel, FSFreddySocketController fsFreddySocketController, CommonLibFlutterInteractor commonLibFlutterInteractor, AuthenticatedUserInteractor authenticatedUserInteractor, FSUUIDGenerator fsUUIDGenerator, SessionStore sessionStore, PermitScope permitScope) {
        return new FreddyTranslateLangUseCase(dispatcher, translateLangChannel, fsFreddySocketController, commonLibFlutterInteractor, authenticatedUserInteractor, fsUUIDGenerator, sessionStore, permitScope);
    }

    @Override
    public FreddyTranslateLangUseCase get() {
        // jsonProvider's value is cast to SessionStore and blockingQueueProvider's to PermitScope,
        // so a provider of another type throws ClassCastException. Every call builds a new use
        // case.
        return newInstance((CoroutineDispatcher) this.dispatcherProvider.get(), (String) this.translateLangChannelProvider.get(), (FSFreddySocketController) this.fsFreddySocketControllerProvider.get(), (CommonLibFlutterInteractor) this.commonLibFlutterInteractorProvider.get(), (AuthenticatedUserInteractor) this.authenticatedUserInteractorProvider.get(), (FSUUIDGenerator) this.fsUUIDGeneratorProvider.get(), (SessionStore) this.jsonProvider.get(), (PermitScope) this.blockingQueueProvider.get());
    }
}
