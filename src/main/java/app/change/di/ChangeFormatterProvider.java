/*
 * Dagger factory that creates a ChangeDetailMapper from a context, a user interactor and a
 * FormatDateUseCaseJava. get() reads the three raw providers in that order, casts each value, and
 * passes them to the static provide(), which only calls the constructor; create() builds the
 * factory. Since the providers are untyped, swapping constructor arguments compiles but fails with
 * a ClassCastException when get() runs.
 */
package app.change.di;

import android.content.Context;

import com.talnero.helpdesk.domain.user.interactor.UserInteractor;
import com.talnero.helpdesk.v2.domain.common.usecase.FormatDateUseCaseJava;

import dagger.internal.Factory;

public final class ChangeFormatterProvider implements Factory {
    private final javax.inject.Provider contextProvider;
    private final javax.inject.Provider interactorProvider;
    private final javax.inject.Provider formatDateUseCaseProvider;

    public ChangeFormatterProvider(javax.inject.Provider dependencyProvider, javax.inject.Provider dependencyProvider2, javax.inject.Provider dependencyProvider3) {
        this.contextProvider = dependencyProvider;
        this.interactorProvider = dependencyProvider2;
        this.formatDateUseCaseProvider = dependencyProvider3;
    }

    public static ChangeFormatterProvider create(javax.inject.Provider dependencyProvider, javax.inject.Provider dependencyProvider2, javax.inject.Provider dependencyProvider3) {
        return new ChangeFormatterProvider(dependencyProvider, dependencyProvider2, dependencyProvider3);
    }

    public static ChangeDetailMapper provide(Context context, UserInteractor userInteractor, FormatDateUseCaseJava formatDateUseCaseJava) {
        return new ChangeDetailMapper(context, userInteractor, formatDateUseCaseJava);
    }

    @Override
    public ChangeDetailMapper get() {
        // Each call builds a new mapper, because this factory holds no instance.
        return provide((Context) this.contextProvider.get(), (UserInteractor) this.interactorProvider.get(), (FormatDateUseCaseJava) this.formatDateUseCaseProvider.get());
    }
}
