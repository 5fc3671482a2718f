package app.resolutionnotes.di;

import app.analytics2.AnalyticsTracker;

import factory.InstanceFactory;

import talnero.features.ticket.domain.usecase.resolutionnotes.FreddyGenerateResolutionNotesUseCase;

import pirate.PirateLanguage;

import provider.DependencyProvider;

import resolutionnotes2.GenerateResolutionNotesArgs;

public final class ResolutionNotesFactory implements InstanceFactory<ResolutionNotesViewModel> {
    private final DependencyProvider<GenerateResolutionNotesArgs> presenterProvider;
    private final DependencyProvider<FreddyGenerateResolutionNotesUseCase> useCaseProvider;
    private final DependencyProvider<PirateLanguage> languageProvider;
    private final DependencyProvider<AnalyticsTracker> analyticsProvider;

    /**
     * The providers are held in the order args, use case, language, analytics. provide and get
     * pass them on in that same order to the ResolutionNotesViewModel constructor, so keep all
     * three in step.
     */
    public ResolutionNotesFactory(DependencyProvider<GenerateResolutionNotesArgs> dependencyProvider, DependencyProvider<FreddyGenerateResolutionNotesUseCase> dependencyProvider2, DependencyProvider<PirateLanguage> dependencyProvider3, DependencyProvider<AnalyticsTracker> dependencyProvider4) {
        this.presenterProvider = dependencyProvider;
        this.useCaseProvider = dependencyProvider2;
        this.languageProvider = dependencyProvider3;
        this.analyticsProvider = dependencyProvider4;
    }

    public static ResolutionNotesFactory create(DependencyProvider<GenerateResolutionNotesArgs> dependencyProvider, DependencyProvider<FreddyGenerateResolutionNotesUseCase> dependencyProvider2, DependencyProvider<PirateLanguage> dependencyProvider3, DependencyProvider<AnalyticsTracker> dependencyProvider4) {
        return new ResolutionNotesFactory(dependencyProvider, dependencyProvider2, dependencyProvider3, dependencyProvider4);
    }

    /**
     * Static so the view model can be built directly from dependencies already in hand, without
     * going through providers.
     */
    public static ResolutionNotesViewModel provide(GenerateResolutionNotesArgs generateResolutionNotesArgs, FreddyGenerateResolutionNotesUseCase freddyGenerateResolutionNotesUseCase, PirateLanguage pirateLanguage, AnalyticsTracker analyticsTracker) {
        return new ResolutionNotesViewModel(generateResolutionNotesArgs, freddyGenerateResolutionNotesUseCase, pirateLanguage, analyticsTracker);
    }

    @Override
    public ResolutionNotesViewModel get() {
        // Every get resolves all four providers and builds a new view model. There is no scoping
        // or caching here.
        return provide(presenterProvider.get(), useCaseProvider.get(), languageProvider.get(), analyticsProvider.get());
    }
}
