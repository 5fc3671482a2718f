/*
 * Dagger factory that builds a ChangeFormMapper from four injected providers. get() pulls the
 * dispatcher, context, date formatter and workspace helper from their providers, casts each one,
 * and hands them to the static provide(), which only calls the constructor. create() is the static
 * way to build the factory itself. The providers are raw, so the constructor arguments are matched
 * to fields purely by position. Passing them in a different order compiles but fails with a
 * ClassCastException on get().
 */
package app.change.di;

import android.content.Context;

import talnero.libraries.common.business.domain.date.usecase.FormatDateUseCase;

import kotlinx.coroutines.CoroutineDispatcher;

import app.formfield.WorkspacePresentationUtil;

import dagger.internal.Factory;

public final class ChangeDetailMapperProvider implements Factory {
    private final javax.inject.Provider scopeProvider;
    private final javax.inject.Provider contextProvider;
    private final javax.inject.Provider formatDateUseCaseProvider;
    private final javax.inject.Provider workspaceResolverProvider;

    public ChangeDetailMapperProvider(javax.inject.Provider dependencyProvider, javax.inject.Provider dependencyProvider2, javax.inject.Provider dependencyProvider3, javax.inject.Provider dependencyProvider4) {
        this.scopeProvider = dependencyProvider;
        this.contextProvider = dependencyProvider2;
        this.formatDateUseCaseProvider = dependencyProvider3;
        this.workspaceResolverProvider = dependencyProvider4;
    }

    public static ChangeDetailMapperProvider create(javax.inject.Provider dependencyProvider, javax.inject.Provider dependencyProvider2, javax.inject.Provider dependencyProvider3, javax.inject.Provider dependencyProvider4) {
        return new ChangeDetailMapperProvider(dependencyProvider, dependencyProvider2, dependencyProvider3, dependencyProvider4);
    }

    public static ChangeFormMapper provide(CoroutineDispatcher scope, Context context, FormatDateUseCase formatDateUseCase, WorkspacePresentationUtil workspacePresentationUtil) {
        return new ChangeFormMapper(scope, context, formatDateUseCase, workspacePresentationUtil);
    }

    @Override
    public ChangeFormMapper get() {
        // Each call builds a new ChangeFormMapper, because this factory holds no instance.
        return provide((CoroutineDispatcher) this.scopeProvider.get(), (Context) this.contextProvider.get(), (FormatDateUseCase) this.formatDateUseCaseProvider.get(), (WorkspacePresentationUtil) this.workspaceResolverProvider.get());
    }
}
