/*
 * Builds a TaskItemConverter for Dagger from a Context, UserInteractor, RelativeTimeFormatter,
 * FormatDateUseCaseJava and WorkspacePresentationUtil by passing them to
 * FlaggedDateFormatterFactory.Companion.create. create wraps five providers in a factory. get
 * pulls one value from each provider and forwards them to newInstance. newInstance can also be
 * called directly with ready objects.
 */
package factory;

import android.content.Context;

import com.talnero.helpdesk.domain.user.interactor.UserInteractor;
import com.talnero.helpdesk.v2.domain.common.usecase.FormatDateUseCaseJava;

import app.di.TaskItemConverter;
import app.di6.RelativeTimeFormatter;
import app.formfield.WorkspacePresentationUtil;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class ConversationPresenterFactory implements Factory<TaskItemConverter> {
    /**
     * The providers are raw, so nothing checks their types when they are stored. get casts each
     * value, so a provider bound to the wrong type fails with ClassCastException only when get
     * runs.
     */
    private final Provider contextProvider;
    private final Provider userInteractorProvider;
    private final Provider relativeTimeFormatterProvider;
    private final Provider formatDateUseCaseProvider;
    private final Provider workspacePresentationUtilProvider;

    public ConversationPresenterFactory(Provider contextProvider, Provider userInteractorProvider, Provider relativeTimeFormatterProvider, Provider formatDateUseCaseProvider, Provider workspacePresentationUtilProvider) {
        this.contextProvider = contextProvider;
        this.userInteractorProvider = userInteractorProvider;
        this.relativeTimeFormatterProvider = relativeTimeFormatterProvider;
        this.formatDateUseCaseProvider = formatDateUseCaseProvider;
        this.workspacePresentationUtilProvider = workspacePresentationUtilProvider;
    }

    public static ConversationPresenterFactory create(Provider contextProvider, Provider userInteractorProvider, Provider relativeTimeFormatterProvider, Provider formatDateUseCaseProvider, Provider workspacePresentationUtilProvider) {
        return new ConversationPresenterFactory(contextProvider, userInteractorProvider, relativeTimeFormatterProvider, formatDateUseCaseProvider, workspacePresentationUtilProvider);
    }

    public static TaskItemConverter newInstance(Context context, UserInteractor userInteractor, RelativeTimeFormatter relativeTimeFormatter, FormatDateUseCaseJava formatDateUseCaseJava, WorkspacePresentationUtil workspacePresentationUtil) {
        // checkNotNullFromProvides throws NullPointerException when create returns null, so
        // callers never receive a null converter from this method.
        return (TaskItemConverter) dagger.internal.Preconditions.checkNotNullFromProvides(FlaggedDateFormatterFactory.Companion.create(context, userInteractor, relativeTimeFormatter, formatDateUseCaseJava, workspacePresentationUtil));
    }

    @Override // dagger.internal.Factory
    public TaskItemConverter get() {
        // Each call asks all five providers again, in constructor order. Whether the converter
        // shares its dependencies with other objects depends on how those providers are scoped.
        return newInstance((Context) this.contextProvider.get(), (UserInteractor) this.userInteractorProvider.get(), (RelativeTimeFormatter) this.relativeTimeFormatterProvider.get(), (FormatDateUseCaseJava) this.formatDateUseCaseProvider.get(), (WorkspacePresentationUtil) this.workspacePresentationUtilProvider.get());
    }
}
