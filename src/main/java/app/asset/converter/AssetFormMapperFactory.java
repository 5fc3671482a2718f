package app.asset.converter;

import al.a_2;

import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import pd.c_2;

public final class AssetFormMapperFactory implements c_2 {
    private final a_2 interactorProvider;

    public AssetFormMapperFactory(a_2 interactorProvider) {
        this.interactorProvider = interactorProvider;
    }

    public static AssetFormMapperFactory create(a_2 interactorProvider) {
        return new AssetFormMapperFactory(interactorProvider);
    }

    public static AssetFormMapper newInstance(UserInteractor interactor) {
        return new AssetFormMapper(interactor);
    }

    @Override
    public AssetFormMapper get() {
        // Each call makes a new mapper. That mapper captures the user type from the interactor at
        // that moment.
        return newInstance((UserInteractor)interactorProvider.get());
    }

}
