package app.asset.converter;

import javax.inject.Provider;

import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import app.formfield.WorkspacePresentationUtil;

import dagger.internal.Factory;

/**
 * Each get call builds a new CIItemConverter from the providers' current values. createConverter
 * does the same construction from plain instances.
 */
public final class CIItemConverterFactory implements Factory<CIItemConverter> {
    private final Provider<UserInteractor> userInteractorProvider;

    private final Provider<WorkspacePresentationUtil> workspaceLookupProvider;

    public CIItemConverterFactory(Provider<UserInteractor> userInteractorProvider,
            Provider<WorkspacePresentationUtil> workspaceLookupProvider) {
        this.userInteractorProvider = userInteractorProvider;
        this.workspaceLookupProvider = workspaceLookupProvider;
    }

    public static CIItemConverterFactory create(Provider<UserInteractor> userInteractorProvider,
            Provider<WorkspacePresentationUtil> workspaceLookupProvider) {
        return new CIItemConverterFactory(userInteractorProvider, workspaceLookupProvider);
    }

    public static CIItemConverter createConverter(UserInteractor userInteractor, WorkspacePresentationUtil workspaceLookup) {
        return new CIItemConverter(userInteractor, workspaceLookup);
    }

    @Override
    public CIItemConverter get() {
        return createConverter(userInteractorProvider.get(), workspaceLookupProvider.get());
    }
}
