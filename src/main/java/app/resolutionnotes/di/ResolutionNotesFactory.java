/*
 * A Dagger factory for ResolutionNotesViewModel. It uses four dependencies: the generate-notes
 * arguments, the generate-notes use case, the FsPirateLanguage and the analytics tracker. The
 * constructor and create store one provider for each dependency. get() resolves all four and
 * passes them to the static provide, which hands them to the view model constructor in the same
 * order.
 */
package app.resolutionnotes.di;

import app.analytics2.AnalyticsTracker;

import dagger.internal.Factory;

import talnero.features.ticket.domain.usecase.resolutionnotes.FreddyGenerateResolutionNotesUseCase;

import language.FsPirateLanguage;

import javax.inject.Provider;

import resolutionnotes2.GenerateResolutionNotesArgs;

public final class ResolutionNotesFactory implements Factory<ResolutionNotesViewModel> {
    private final Provider<GenerateResolutionNotesArgs> presenterProvider;
    private final Provider<FreddyGenerateResolutionNotesUseCase> useCaseProvider;
    private final Provider<FsPirateLanguage> languageProvider;
    private final Provider<AnalyticsTracker> analyticsProvider;

    /**
     * Parameter order is fixed across the constructor, create, provide and get. A new dependency
     * must be added at the same position in all four so that the values still reach the view model
     * in the order it expects.
     */
    public ResolutionNotesFactory(Provider<GenerateResolutionNotesArgs> dependencyProvider, Provider<FreddyGenerateResolutionNotesUseCase> dependencyProvider2, Provider<FsPirateLanguage> dependencyProvider3, Provider<AnalyticsTracker> dependencyProvider4) {
        this.presenterProvider = dependencyProvider;
        this.useCaseProvider = dependencyProvider2;
        this.languageProvider = dependencyProvider3;
        this.analyticsProvider = dependencyProvider4;
    }

    public static ResolutionNotesFactory create(Provider<GenerateResolutionNotesArgs> dependencyProvider, Provider<FreddyGenerateResolutionNotesUseCase> dependencyProvider2, Provider<FsPirateLanguage> dependencyProvider3, Provider<AnalyticsTracker> dependencyProvider4) {
        return new ResolutionNotesFactory(dependencyProvider, dependencyProvider2, dependencyProvider3, dependencyProvider4);
    }

    public static ResolutionNotesViewModel provide(GenerateResolutionNotesArgs generateResolutionNotesArgs, FreddyGenerateResolutionNotesUseCase freddyGenerateResolutionNotesUseCase, FsPirateLanguage pirateLanguage, AnalyticsTracker analyticsTracker) {
        return new ResolutionNotesViewModel(generateResolutionNotesArgs, freddyGenerateResolutionNotesUseCase, pirateLanguage, analyticsTracker);
    }

    @Override
    public ResolutionNotesViewModel get() {
        // Each get() call calls every provider's get once, in argument order, and builds a new
        // view model. The factory itself keeps no instance.
        return provide(presenterProvider.get(), useCaseProvider.get(), languageProvider.get(), analyticsProvider.get());
    }
}
