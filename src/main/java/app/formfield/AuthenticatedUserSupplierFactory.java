/*
 * Dagger factory that builds a WorkspacePresentationUtil around an AuthenticatedUserInteractor.
 * get() asks the provider for an interactor on every call and passes it to the static
 * createUserInteractor, so each call returns a new instance. create only wraps a provider in a new
 * factory.
 */
package app.formfield;

import javax.inject.Provider;
import talnero.libraries.user.domain.interactor.AuthenticatedUserInteractor;
import dagger.internal.Factory;

public final class AuthenticatedUserSupplierFactory implements Factory<WorkspacePresentationUtil> {

    private final Provider<AuthenticatedUserInteractor> interactorProvider;

    public AuthenticatedUserSupplierFactory(Provider<AuthenticatedUserInteractor> interactorProvider) {
        this.interactorProvider = interactorProvider;
    }

    public static AuthenticatedUserSupplierFactory create(
            Provider<AuthenticatedUserInteractor> interactorProvider) {
        return new AuthenticatedUserSupplierFactory(interactorProvider);
    }

    public static WorkspacePresentationUtil createUserInteractor(
            AuthenticatedUserInteractor authenticatedUserInteractor) {
        return new WorkspacePresentationUtil(authenticatedUserInteractor);
    }

    @Override
    public WorkspacePresentationUtil get() {
        return createUserInteractor(interactorProvider.get());
    }
}
