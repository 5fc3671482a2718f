package app.asset.converter;

import al.a_2;

import android.content.Context;

import app.formfield.WorkspacePresentationUtil;

import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import pd.c_2;

/**
 * Builds AssetAssociationItemConverter instances.
 */
public final class AssetConverterFactory implements c_2 {
    private final a_2 interactorProvider;
    private final a_2 contextProvider;
    private final a_2 workspaceProvider;

    public AssetConverterFactory(a_2 interactorProvider, a_2 contextProvider, a_2 workspaceProvider) {
        this.interactorProvider = interactorProvider;
        this.contextProvider = contextProvider;
        this.workspaceProvider = workspaceProvider;
    }

    public static AssetConverterFactory create(a_2 interactorProvider, a_2 contextProvider, a_2 workspaceProvider) {
        return new AssetConverterFactory(interactorProvider, contextProvider, workspaceProvider);
    }

    public static AssetAssociationItemConverter newInstance(UserInteractor interactor, Context context, WorkspacePresentationUtil workspaceResolver) {
        return new AssetAssociationItemConverter(interactor, context, workspaceResolver);
    }

    @Override
    public AssetAssociationItemConverter get() {
        // A new converter is built from the current provider values on every call. The providers
        // must yield, in order, a UserInteractor, a Context and a WorkspacePresentationUtil.
        return newInstance((UserInteractor)interactorProvider.get(),(Context)contextProvider.get(), (WorkspacePresentationUtil)workspaceProvider.get());
    }

}
