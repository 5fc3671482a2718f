package app.asset.converter;

import al.a_2;

import app.formfield.WorkspacePresentationUtil;

import kotlinx.coroutines.K_2;

import pd.c_2;

public final class WorkspaceDispatcherFactory implements c_2 {
    private final a_2 workspaceProvider;
    private final a_2 dispatcherProvider;

    public WorkspaceDispatcherFactory(a_2 workspaceProvider, a_2 dispatcherProvider) {
        this.workspaceProvider = workspaceProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    public static WorkspaceDispatcherFactory create(a_2 workspaceProvider, a_2 dispatcherProvider) {
        return new WorkspaceDispatcherFactory(workspaceProvider, dispatcherProvider);
    }

    /**
     * This builds an AssetItemViewModelMapper. The arguments go in the order the mapper's
     * constructor takes them.
     */
    public static AssetItemViewModelMapper newInstance(WorkspacePresentationUtil workspacePresentationUtil, K_2 coroutineDispatcher) {
        return new AssetItemViewModelMapper(workspacePresentationUtil, coroutineDispatcher);
    }

    @Override
    public AssetItemViewModelMapper get() {
        // The first provider must yield a WorkspacePresentationUtil and the second a K_2. If they
        // are swapped, the casts throw.
        return newInstance((WorkspacePresentationUtil) workspaceProvider.get(), (K_2) dispatcherProvider.get());
    }

}
