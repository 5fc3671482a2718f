/*
 * Creates FreddyGenerateResolutionNotesUseCase objects for Dagger from three providers: a
 * CoroutineDispatcher, a FreddySocketUseCase and a GenerateResolutionNotesUseCase. The constructor
 * and create() only store them in that positional order. get() resolves all three on each call,
 * casts each value and passes them to newInstance(), which calls the use case constructor. Because
 * one dependency is another use case, each get() here also causes that use case's provider to run.
 */
package talnero.features.ticket.domain.usecase.resolutionnotes;

import javax.inject.Provider;

import talnero.libraries.common.business.domain.usecase.freddy.FreddySocketUseCase;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class FreddyGenerateResolutionNotesUseCase_Factory implements Factory {
    private final Provider dispatcherProvider;
    private final Provider freddySocketUseCaseProvider;
    private final Provider generateResolutionNotesUseCaseProvider;

    /**
     * Order is dispatcher, socket use case, then resolution-notes use case. All three are
     * Provider, so a reordered call compiles. The mismatch appears only as a
     * ClassCastException when get() casts.
     */
    public FreddyGenerateResolutionNotesUseCase_Factory(Provider dependencyProvider, Provider dependencyProvider2, Provider dependencyProvider3) {
        this.dispatcherProvider = dependencyProvider;
        this.freddySocketUseCaseProvider = dependencyProvider2;
        this.generateResolutionNotesUseCaseProvider = dependencyProvider3;
    }

    /**
     * Builds a new factory around the three given providers, which are not checked for null until
     * get() uses them.
     */
    public static FreddyGenerateResolutionNotesUseCase_Factory create(Provider dependencyProvider, Provider dependencyProvider2, Provider dependencyProvider3) {
        return new FreddyGenerateResolutionNotesUseCase_Factory(dependencyProvider, dependencyProvider2, dependencyProvider3);
    }

    /**
     * Takes the three dependencies already resolved and typed, so no cast can fail here, and
     * passes them to the constructor in the same order.
     */
    public static FreddyGenerateResolutionNotesUseCase newInstance(CoroutineDispatcher dispatcher, FreddySocketUseCase freddySocketUseCase, GenerateResolutionNotesUseCase generateResolutionNotesUseCase) {
        return new FreddyGenerateResolutionNotesUseCase(dispatcher, freddySocketUseCase, generateResolutionNotesUseCase);
    }

    /**
     * Providers are queried left to right: dispatcher, socket use case, then notes use case. A
     * throwing provider or a failed cast stops the call before the constructor runs and before
     * later providers are asked.
     */
    @Override
    public FreddyGenerateResolutionNotesUseCase get() {
        return newInstance((CoroutineDispatcher) this.dispatcherProvider.get(), (FreddySocketUseCase) this.freddySocketUseCaseProvider.get(), (GenerateResolutionNotesUseCase) this.generateResolutionNotesUseCaseProvider.get());
    }
}
