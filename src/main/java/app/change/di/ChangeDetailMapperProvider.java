package app.change.di;

import android.content.Context;

import talnero.libraries.common.business.domain.date.usecase.FormatDateUseCase;

import kotlinx.coroutines.K_2;

import app.formfield.WorkspacePresentationUtil;

import pd.c_2;

/**
 * Provides a ChangeFormMapper, built from a scope, a context, a date formatter and a workspace
 * resolver.
 */
public final class ChangeDetailMapperProvider implements c_2 {
    private final al.a_2 scopeProvider;
    private final al.a_2 contextProvider;
    private final al.a_2 formatDateUseCaseProvider;
    private final al.a_2 workspaceResolverProvider;

    public ChangeDetailMapperProvider(al.a_2 dependencyProvider, al.a_2 dependencyProvider2, al.a_2 dependencyProvider3, al.a_2 dependencyProvider4) {
        this.scopeProvider = dependencyProvider;
        this.contextProvider = dependencyProvider2;
        this.formatDateUseCaseProvider = dependencyProvider3;
        this.workspaceResolverProvider = dependencyProvider4;
    }

    public static ChangeDetailMapperProvider create(al.a_2 dependencyProvider, al.a_2 dependencyProvider2, al.a_2 dependencyProvider3, al.a_2 dependencyProvider4) {
        return new ChangeDetailMapperProvider(dependencyProvider, dependencyProvider2, dependencyProvider3, dependencyProvider4);
    }

    public static ChangeFormMapper provide(K_2 scope, Context context, FormatDateUseCase formatDateUseCase, WorkspacePresentationUtil workspacePresentationUtil) {
        return new ChangeFormMapper(scope, context, formatDateUseCase, workspacePresentationUtil);
    }

    @Override
    public ChangeFormMapper get() {
        // Every call builds a new ChangeFormMapper. The four providers must be given to create in
        // scope, context, formatter, resolver order, or these casts throw ClassCastException.
        return provide((K_2) this.scopeProvider.get(), (Context) this.contextProvider.get(), (FormatDateUseCase) this.formatDateUseCaseProvider.get(), (WorkspacePresentationUtil) this.workspaceResolverProvider.get());
    }
}
