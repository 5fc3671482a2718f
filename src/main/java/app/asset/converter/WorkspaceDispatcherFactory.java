/*
 * Dagger-style factory that builds an AssetItemViewModelMapper from a WorkspacePresentationUtil
 * and a kotlinx CoroutineDispatcher, each drawn from its own provider. get fetches one value from
 * each provider on every call and passes them to newInstance, so each get yields a new mapper
 * using whatever dispatcher the binding supplies.
 */
package app.asset.converter;

import javax.inject.Provider;

import app.formfield.WorkspacePresentationUtil;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class WorkspaceDispatcherFactory implements Factory {
    private final Provider workspaceProvider;
    private final Provider dispatcherProvider;

    public WorkspaceDispatcherFactory(Provider workspaceProvider, Provider dispatcherProvider) {
        this.workspaceProvider = workspaceProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    public static WorkspaceDispatcherFactory create(Provider workspaceProvider, Provider dispatcherProvider) {
        return new WorkspaceDispatcherFactory(workspaceProvider, dispatcherProvider);
    }

    /**
     * Callers that already hold both values can build the mapper here directly, skipping the
     * providers.
     */
    public static AssetItemViewModelMapper newInstance(WorkspacePresentationUtil workspacePresentationUtil, CoroutineDispatcher coroutineDispatcher) {
        return new AssetItemViewModelMapper(workspacePresentationUtil, coroutineDispatcher);
    }

    @Override
    public AssetItemViewModelMapper get() {
        // The first provider must yield a WorkspacePresentationUtil and the second a CoroutineDispatcher. If they
        // are swapped, the casts throw.
        return newInstance((WorkspacePresentationUtil) workspaceProvider.get(), (CoroutineDispatcher) dispatcherProvider.get());
    }

}
