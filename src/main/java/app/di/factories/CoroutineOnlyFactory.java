/*
 * Supplies EditNoteMapper objects to dependency injection: each get() takes the
 * CoroutineDispatcher from the single provider and builds a new mapper through newInstance, which
 * callers can also call directly with a dispatcher in hand.
 */
package app.di.factories;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class CoroutineOnlyFactory implements Factory {
    private final Provider scopeProvider;

    public CoroutineOnlyFactory(Provider dependencyProvider) {
        this.scopeProvider = dependencyProvider;
    }

    public static CoroutineOnlyFactory create(Provider dependencyProvider) {
        return new CoroutineOnlyFactory(dependencyProvider);
    }

    public static EditNoteMapper newInstance(CoroutineDispatcher scope) {
        return new EditNoteMapper(scope);
    }

    @Override
    public EditNoteMapper get() {
        return newInstance((CoroutineDispatcher) this.scopeProvider.get());
    }
}
