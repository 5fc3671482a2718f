/*
 * Dagger factory for ChangeFieldMapper. get() takes the user interactor, Gson and the option
 * parser from their raw providers in that positional order, casts them, and passes them to the
 * static provide(), which calls the constructor. Each get() yields a new mapper with its own
 * requester and change window fields, so state stored by setupAndConvert on one instance is not
 * seen by another.
 */
package app.change.di;

import com.talnero.helpdesk.domain.user.interactor.UserInteractor;
import com.google.gson.Gson;

import app.factory.FieldOptionsParser;

import dagger.internal.Factory;

public final class ChangeFieldMapperProvider implements Factory {
    private final javax.inject.Provider interactorProvider;
    private final javax.inject.Provider gsonProvider;
    private final javax.inject.Provider optionParserProvider;

    public ChangeFieldMapperProvider(javax.inject.Provider dependencyProvider, javax.inject.Provider dependencyProvider2, javax.inject.Provider dependencyProvider3) {
        this.interactorProvider = dependencyProvider;
        this.gsonProvider = dependencyProvider2;
        this.optionParserProvider = dependencyProvider3;
    }

    public static ChangeFieldMapperProvider create(javax.inject.Provider dependencyProvider, javax.inject.Provider dependencyProvider2, javax.inject.Provider dependencyProvider3) {
        return new ChangeFieldMapperProvider(dependencyProvider, dependencyProvider2, dependencyProvider3);
    }

    public static ChangeFieldMapper provide(UserInteractor userInteractor, Gson gson, FieldOptionsParser fieldOptionsParser) {
        return new ChangeFieldMapper(userInteractor, gson, fieldOptionsParser);
    }

    @Override
    public ChangeFieldMapper get() {
        return provide((UserInteractor) this.interactorProvider.get(), (Gson) this.gsonProvider.get(), (FieldOptionsParser) this.optionParserProvider.get());
    }
}
