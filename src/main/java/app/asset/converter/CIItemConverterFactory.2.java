package app.asset.converter;

import al.a_2;

import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import app.formfield.WorkspacePresentationUtil;

import pd.c_2;

/**
 * Each get call builds a new CIItemConverter from the providers' current values. createConverter
 * does the same construction from plain instances.
 */
public final class CIItemConverterFactory implements c_2<CIItemConverter> {
    private final a_2<UserInteractor> userInteractorProvider;

    private final a_2<WorkspacePresentationUtil> workspaceLookupProvider;

    public CIItemConverterFactory(a_2<UserInteractor> userInteractorProvider,
            a_2<WorkspacePresentationUtil> workspaceLookupProvider) {
        this.userInteractorProvider = userInteractorProvider;
        this.workspaceLookupProvider = workspaceLookupProvider;
    }

    public static CIItemConverterFactory create(a_2<UserInteractor> userInteractorProvider,
            a_2<WorkspacePresentationUtil> workspaceLookupProvider) {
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
