package factory;

import android.content.Context;

import com.talnero.helpdesk.domain.user.interactor.UserInteractor;
import com.talnero.helpdesk.v2.domain.common.usecase.FormatDateUseCaseJava;

import app.di.TaskItemConverter;
import app.di6.RelativeTimeFormatter;
import app.formfield.WorkspacePresentationUtil;
import dependency.DependencyProvider;
import injection.Factory;

/**
 * Takes the same inputs as UserPresenterFactory but delegates to FlaggedDateFormatterFactory, so
 * the two yield differently built converters.
 */
public final class ConversationPresenterFactory implements Factory<TaskItemConverter> {
    private final DependencyProvider contextProvider;
    private final DependencyProvider userInteractorProvider;
    private final DependencyProvider relativeTimeFormatterProvider;
    private final DependencyProvider formatDateUseCaseProvider;
    private final DependencyProvider workspacePresentationUtilProvider;

    public ConversationPresenterFactory(DependencyProvider contextProvider, DependencyProvider userInteractorProvider, DependencyProvider relativeTimeFormatterProvider, DependencyProvider formatDateUseCaseProvider, DependencyProvider workspacePresentationUtilProvider) {
        this.contextProvider = contextProvider;
        this.userInteractorProvider = userInteractorProvider;
        this.relativeTimeFormatterProvider = relativeTimeFormatterProvider;
        this.formatDateUseCaseProvider = formatDateUseCaseProvider;
        this.workspacePresentationUtilProvider = workspacePresentationUtilProvider;
    }

    public static ConversationPresenterFactory create(DependencyProvider contextProvider, DependencyProvider userInteractorProvider, DependencyProvider relativeTimeFormatterProvider, DependencyProvider formatDateUseCaseProvider, DependencyProvider workspacePresentationUtilProvider) {
        return new ConversationPresenterFactory(contextProvider, userInteractorProvider, relativeTimeFormatterProvider, formatDateUseCaseProvider, workspacePresentationUtilProvider);
    }

    public static TaskItemConverter newInstance(Context context, UserInteractor userInteractor, RelativeTimeFormatter relativeTimeFormatter, FormatDateUseCaseJava formatDateUseCaseJava, WorkspacePresentationUtil workspacePresentationUtil) {
        // Arguments must keep this order, since the delegate's parameters are positional. The
        // result passes through NullChecks.requireProvided before being returned.
        return (TaskItemConverter) injection.NullChecks.requireProvided(FlaggedDateFormatterFactory.INSTANCE.provide(context, userInteractor, relativeTimeFormatter, formatDateUseCaseJava, workspacePresentationUtil));
    }

    @Override // injection.Factory
    public TaskItemConverter get() {
        return newInstance((Context) this.contextProvider.get(), (UserInteractor) this.userInteractorProvider.get(), (RelativeTimeFormatter) this.relativeTimeFormatterProvider.get(), (FormatDateUseCaseJava) this.formatDateUseCaseProvider.get(), (WorkspacePresentationUtil) this.workspacePresentationUtilProvider.get());
    }
}
