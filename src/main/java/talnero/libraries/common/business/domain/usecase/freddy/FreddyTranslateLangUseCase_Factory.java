/*
 * Supplies FreddyTranslateLangUseCase instances to Dagger from eight providers: a coroutine
 * dispatcher, a translate-language channel String, an FSFreddySocketController, a
 * CommonLibFlutterInteractor, an AuthenticatedUserInteractor, an FSUUIDGenerator, a kotlinx Json
 * and a PermitScope. create and the constructor store the raw providers, get reads and casts each
 * one, and newInstance hands the eight values to the use case constructor in the same order.
 */
package talnero.libraries.common.business.domain.usecase.freddy;

import javax.inject.Provider;

import app.concurrency.PermitScope;

import talnero.libraries.common.business.data.datasource.socket2.FSFreddySocketController;
import talnero.libraries.common.business.domain.generator.FSUUIDGenerator;
import talnero.libraries.user.domain.interactor.AuthenticatedUserInteractor;


import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.serialization.json.Json;

import dagger.internal.Factory;

import commonlib.CommonLibFlutterInteractor;

public final class FreddyTranslateLangUseCase_Factory implements Factory {
    /**
     * Yields the AuthenticatedUserInteractor, which is passed fifth to the use case.
     */
    private final Provider authenticatedUserInteractorProvider;
    private final Provider blockingQueueProvider;
    private final Provider commonLibFlutterInteractorProvider;
    private final Provider dispatcherProvider;
    private final Provider fsFreddySocketControllerProvider;
    private final Provider fsUUIDGeneratorProvider;
    private final Provider jsonProvider;
    /**
     * Provides the channel name as a plain String, which get casts and passes second.
     */
    private final Provider translateLangChannelProvider;

    /**
     * The argument order is dispatcher, channel, socket controller, Flutter interactor,
     * authenticated user interactor, UUID generator, Json, permit scope. create, newInstance and
     * get all keep it, and because every provider is raw, a mismatch compiles and only fails at
     * the casts in get.
     */
    public FreddyTranslateLangUseCase_Factory(Provider dispatcherProvider, Provider translateLangChannelProvider, Provider fsFreddySocketControllerProvider, Provider commonLibFlutterInteractorProvider, Provider authenticatedUserInteractorProvider, Provider fsUUIDGeneratorProvider, Provider jsonProvider, Provider blockingQueueProvider) {
        this.dispatcherProvider = dispatcherProvider;
        this.translateLangChannelProvider = translateLangChannelProvider;
        this.fsFreddySocketControllerProvider = fsFreddySocketControllerProvider;
        this.commonLibFlutterInteractorProvider = commonLibFlutterInteractorProvider;
        this.authenticatedUserInteractorProvider = authenticatedUserInteractorProvider;
        this.fsUUIDGeneratorProvider = fsUUIDGeneratorProvider;
        this.jsonProvider = jsonProvider;
        this.blockingQueueProvider = blockingQueueProvider;
    }

    public static FreddyTranslateLangUseCase_Factory create(Provider dispatcherProvider, Provider translateLangChannelProvider, Provider fsFreddySocketControllerProvider, Provider commonLibFlutterInteractorProvider, Provider authenticatedUserInteractorProvider, Provider fsUUIDGeneratorProvider, Provider jsonProvider, Provider blockingQueueProvider) {
        return new FreddyTranslateLangUseCase_Factory(dispatcherProvider, translateLangChannelProvider, fsFreddySocketControllerProvider, commonLibFlutterInteractorProvider, authenticatedUserInteractorProvider, fsUUIDGeneratorProvider, jsonProvider, blockingQueueProvider);
    }

    /**
     * Builds the use case directly from values that are already resolved, with no provider
     * involved. Unlike FreddyDetectLangUseCase, it also takes an AuthenticatedUserInteractor and a
     * PermitScope.
     */
    public static FreddyTranslateLangUseCase newInstance(CoroutineDispatcher dispatcher, String translateLangChannel, FSFreddySocketController fsFreddySocketController, CommonLibFlutterInteractor commonLibFlutterInteractor, AuthenticatedUserInteractor authenticatedUserInteractor, FSUUIDGenerator fsUUIDGenerator, Json json, PermitScope permitScope) {
        return new FreddyTranslateLangUseCase(dispatcher, translateLangChannel, fsFreddySocketController, commonLibFlutterInteractor, authenticatedUserInteractor, fsUUIDGenerator, json, permitScope);
    }

    @Override
    public FreddyTranslateLangUseCase get() {
        // jsonProvider's value is cast to Json and blockingQueueProvider's to PermitScope, so a
        // provider of another type throws ClassCastException. Every call builds a new use
        // case.
        return newInstance((CoroutineDispatcher) this.dispatcherProvider.get(), (String) this.translateLangChannelProvider.get(), (FSFreddySocketController) this.fsFreddySocketControllerProvider.get(), (CommonLibFlutterInteractor) this.commonLibFlutterInteractorProvider.get(), (AuthenticatedUserInteractor) this.authenticatedUserInteractorProvider.get(), (FSUUIDGenerator) this.fsUUIDGeneratorProvider.get(), (Json) this.jsonProvider.get(), (PermitScope) this.blockingQueueProvider.get());
    }
}
