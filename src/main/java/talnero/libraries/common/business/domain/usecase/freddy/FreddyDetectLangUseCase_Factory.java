/*
 * Supplies FreddyDetectLangUseCase instances to Dagger from six providers: a coroutine dispatcher,
 * a detect-language channel String, an FSFreddySocketController, a CommonLibFlutterInteractor, an
 * FSUUIDGenerator and a kotlinx Json instance. create and the constructor store the providers, get
 * reads and casts each one, and newInstance passes the six values to the use case constructor in
 * the same order.
 */
package talnero.libraries.common.business.domain.usecase.freddy;

import javax.inject.Provider;

import talnero.libraries.common.business.data.datasource.socket2.FSFreddySocketController;
import talnero.libraries.common.business.domain.generator.FSUUIDGenerator;

import kotlinx.serialization.json.Json;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

import commonlib.CommonLibFlutterInteractor;

public final class FreddyDetectLangUseCase_Factory implements Factory {
    private final Provider commonLibFlutterInteractorProvider;
    /**
     * Yields the channel as a plain String, which get casts to String before passing it second.
     */
    private final Provider detectLangChannelProvider;
    private final Provider dispatcherProvider;
    private final Provider fsFreddySocketControllerProvider;
    private final Provider fsUUIDGeneratorProvider;
    private final Provider jsonProvider;

    /**
     * The parameter order is dispatcher, channel, socket controller, Flutter interactor, UUID
     * generator, Json, and create and get keep it. All providers are raw, so a swap compiles and
     * shows up only as a cast failure in get.
     */
    public FreddyDetectLangUseCase_Factory(Provider dispatcherProvider, Provider detectLangChannelProvider, Provider fsFreddySocketControllerProvider, Provider commonLibFlutterInteractorProvider, Provider fsUUIDGeneratorProvider, Provider jsonProvider) {
        this.dispatcherProvider = dispatcherProvider;
        this.detectLangChannelProvider = detectLangChannelProvider;
        this.fsFreddySocketControllerProvider = fsFreddySocketControllerProvider;
        this.commonLibFlutterInteractorProvider = commonLibFlutterInteractorProvider;
        this.fsUUIDGeneratorProvider = fsUUIDGeneratorProvider;
        this.jsonProvider = jsonProvider;
    }

    public static FreddyDetectLangUseCase_Factory create(Provider dispatcherProvider, Provider detectLangChannelProvider, Provider fsFreddySocketControllerProvider, Provider commonLibFlutterInteractorProvider, Provider fsUUIDGeneratorProvider, Provider jsonProvider) {
        return new FreddyDetectLangUseCase_Factory(dispatcherProvider, detectLangChannelProvider, fsFreddySocketControllerProvider, commonLibFlutterInteractorProvider, fsUUIDGeneratorProvider, jsonProvider);
    }

    /**
     * The Json argument is named sessionStore here, but it is passed unchanged as the use case's
     * sixth constructor argument.
     */
    public static FreddyDetectLangUseCase newInstance(CoroutineDispatcher dispatcher, String detectLangChannel, FSFreddySocketController fsFreddySocketController, CommonLibFlutterInteractor commonLibFlutterInteractor, FSUUIDGenerator fsUUIDGenerator, Json sessionStore) {
        return new FreddyDetectLangUseCase(dispatcher, detectLangChannel, fsFreddySocketController, commonLibFlutterInteractor, fsUUIDGenerator, sessionStore);
    }

    @Override
    public FreddyDetectLangUseCase get() {
        // Every call queries all six providers and builds a new use case. jsonProvider's value is
        // cast to Json, so any other type throws ClassCastException.
        return newInstance((CoroutineDispatcher) this.dispatcherProvider.get(), (String) this.detectLangChannelProvider.get(), (FSFreddySocketController) this.fsFreddySocketControllerProvider.get(), (CommonLibFlutterInteractor) this.commonLibFlutterInteractorProvider.get(), (FSUUIDGenerator) this.fsUUIDGeneratorProvider.get(), (Json) this.jsonProvider.get());
    }
}
