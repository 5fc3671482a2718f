package app.di.factories;

import al.a_2;

import kotlinx.coroutines.K_2;

import pd.c_2;

/**
 * Builds an EditNoteMapper that needs only a scope.
 */
public final class CoroutineOnlyFactory implements c_2 {
    private final a_2 scopeProvider;

    public CoroutineOnlyFactory(a_2 dependencyProvider) {
        this.scopeProvider = dependencyProvider;
    }

    public static CoroutineOnlyFactory create(a_2 dependencyProvider) {
        return new CoroutineOnlyFactory(dependencyProvider);
    }

    public static EditNoteMapper newInstance(K_2 scope) {
        return new EditNoteMapper(scope);
    }

    /**
     * Reads the provider again on every call and returns a new mapper.
     */
    @Override
    public EditNoteMapper get() {
        return newInstance((K_2) this.scopeProvider.get());
    }
}
