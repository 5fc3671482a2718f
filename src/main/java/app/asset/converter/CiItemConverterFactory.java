package app.asset.converter;

import app.formfield.WorkspacePresentationUtil;

import al.a_2;

import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import pd.c_2;

public final class CiItemConverterFactory implements c_2 {
    private final a_2 interactorProvider;
    private final a_2 workspaceResolverProvider;

    public CiItemConverterFactory(a_2 interactorProvider, a_2 workspaceResolverProvider) {
        this.interactorProvider = interactorProvider;
        this.workspaceResolverProvider = workspaceResolverProvider;
    }

    public static CiItemConverterFactory create(a_2 interactorProvider, a_2 workspaceResolverProvider) {
        return new CiItemConverterFactory(interactorProvider, workspaceResolverProvider);
    }

    /**
     * Lets callers build a converter directly, without going through the providers.
     */
    public static CiItemConverter newInstance(UserInteractor interactor, WorkspacePresentationUtil workspaceResolver) {
        return new CiItemConverter(interactor, workspaceResolver);
    }

    @Override
    public CiItemConverter get() {
        // Each call builds a new converter from the values the providers give now. The first
        // provider must yield a UserInteractor and the second a WorkspacePresentationUtil.
        return newInstance((UserInteractor)interactorProvider.get(), (WorkspacePresentationUtil)workspaceResolverProvider.get());
    }

}
