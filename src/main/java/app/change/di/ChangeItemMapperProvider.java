package app.change.di;

import android.content.Context;

import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import app.formfield.WorkspacePresentationUtil;

import pd.c_2;

/**
 * Builds a ChangeItemMapper from a context, a user interactor and a workspace resolver.
 */
public final class ChangeItemMapperProvider implements c_2 {
    private final al.a_2 contextProvider;
    private final al.a_2 interactorProvider;
    private final al.a_2 workspaceResolverProvider;

    public ChangeItemMapperProvider(al.a_2 dependencyProvider, al.a_2 dependencyProvider2, al.a_2 dependencyProvider3) {
        this.contextProvider = dependencyProvider;
        this.interactorProvider = dependencyProvider2;
        this.workspaceResolverProvider = dependencyProvider3;
    }

    public static ChangeItemMapperProvider create(al.a_2 dependencyProvider, al.a_2 dependencyProvider2, al.a_2 dependencyProvider3) {
        return new ChangeItemMapperProvider(dependencyProvider, dependencyProvider2, dependencyProvider3);
    }

    public static ChangeItemMapper provide(Context context, UserInteractor userInteractor, WorkspacePresentationUtil workspacePresentationUtil) {
        return new ChangeItemMapper(context, userInteractor, workspacePresentationUtil);
    }

    @Override
    public ChangeItemMapper get() {
        // Builds a new mapper per call. Providers must be passed to create in context, interactor,
        // resolver order to match these casts.
        return provide((Context) this.contextProvider.get(), (UserInteractor) this.interactorProvider.get(), (WorkspacePresentationUtil) this.workspaceResolverProvider.get());
    }
}
