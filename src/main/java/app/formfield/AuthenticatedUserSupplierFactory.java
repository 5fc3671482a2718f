package app.formfield;

import al.a_2;
import talnero.libraries.user.domain.interactor.AuthenticatedUserInteractor;
import pd.c_2;

/**
 * Builds a WorkspacePresentationUtil from an AuthenticatedUserInteractor.
 */
public final class AuthenticatedUserSupplierFactory implements c_2<WorkspacePresentationUtil> {

    private final a_2<AuthenticatedUserInteractor> interactorProvider;

    public AuthenticatedUserSupplierFactory(a_2<AuthenticatedUserInteractor> interactorProvider) {
        this.interactorProvider = interactorProvider;
    }

    public static AuthenticatedUserSupplierFactory create(
            a_2<AuthenticatedUserInteractor> interactorProvider) {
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
