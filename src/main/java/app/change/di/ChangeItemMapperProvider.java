/*
 * Dagger factory for ChangeItemMapper. get() pulls a context, a user interactor and a
 * WorkspacePresentationUtil from three raw providers, casts them in that order, and hands them to
 * the static provide(), which only calls the constructor. create() is the static way to build the
 * factory. Constructor argument order decides which provider feeds which field, so a swap surfaces
 * as a ClassCastException on get(). Every get() returns a new mapper.
 */
package app.change.di;

import android.content.Context;

import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import app.formfield.WorkspacePresentationUtil;

import dagger.internal.Factory;

public final class ChangeItemMapperProvider implements Factory {
    private final javax.inject.Provider contextProvider;
    private final javax.inject.Provider interactorProvider;
    private final javax.inject.Provider workspaceResolverProvider;

    public ChangeItemMapperProvider(javax.inject.Provider dependencyProvider, javax.inject.Provider dependencyProvider2, javax.inject.Provider dependencyProvider3) {
        this.contextProvider = dependencyProvider;
        this.interactorProvider = dependencyProvider2;
        this.workspaceResolverProvider = dependencyProvider3;
    }

    public static ChangeItemMapperProvider create(javax.inject.Provider dependencyProvider, javax.inject.Provider dependencyProvider2, javax.inject.Provider dependencyProvider3) {
        return new ChangeItemMapperProvider(dependencyProvider, dependencyProvider2, dependencyProvider3);
    }

    public static ChangeItemMapper provide(Context context, UserInteractor userInteractor, WorkspacePresentationUtil workspacePresentationUtil) {
        return new ChangeItemMapper(context, userInteractor, workspacePresentationUtil);
    }

    @Override
    public ChangeItemMapper get() {
        return provide((Context) this.contextProvider.get(), (UserInteractor) this.interactorProvider.get(), (WorkspacePresentationUtil) this.workspaceResolverProvider.get());
    }
}
