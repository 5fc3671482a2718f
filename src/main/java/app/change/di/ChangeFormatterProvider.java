package app.change.di;

import android.content.Context;

import com.talnero.helpdesk.domain.user.interactor.UserInteractor;
import com.talnero.helpdesk.v2.domain.common.usecase.FormatDateUseCaseJava;

import pd.c_2;

/**
 * Builds a ChangeDetailMapper from a context, a user interactor and a date formatter, each drawn
 * from its own held provider.
 */
public final class ChangeFormatterProvider implements c_2 {
    private final al.a_2 contextProvider;
    private final al.a_2 interactorProvider;
    private final al.a_2 formatDateUseCaseProvider;

    public ChangeFormatterProvider(al.a_2 dependencyProvider, al.a_2 dependencyProvider2, al.a_2 dependencyProvider3) {
        this.contextProvider = dependencyProvider;
        this.interactorProvider = dependencyProvider2;
        this.formatDateUseCaseProvider = dependencyProvider3;
    }

    public static ChangeFormatterProvider create(al.a_2 dependencyProvider, al.a_2 dependencyProvider2, al.a_2 dependencyProvider3) {
        return new ChangeFormatterProvider(dependencyProvider, dependencyProvider2, dependencyProvider3);
    }

    public static ChangeDetailMapper provide(Context context, UserInteractor userInteractor, FormatDateUseCaseJava formatDateUseCaseJava) {
        return new ChangeDetailMapper(context, userInteractor, formatDateUseCaseJava);
    }

    @Override
    public ChangeDetailMapper get() {
        // Builds a new mapper on every call. Providers must be given in context, interactor,
        // formatter order, or these casts throw ClassCastException.
        return provide((Context) this.contextProvider.get(), (UserInteractor) this.interactorProvider.get(), (FormatDateUseCaseJava) this.formatDateUseCaseProvider.get());
    }
}
