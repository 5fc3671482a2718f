package app.task.form;

import app.analytics2.AnalyticsTracker;
import app.di.TaskItemConverter;
import account.ModuleType2;
import al.a_2;

import android.content.Context;

import com.talnero.helpdesk.domain.task.interactor.TaskInteractor;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

/**
 * Builds a new TaskListPresenter2 on every get(), reading all ten providers at that moment. No
 * instance is cached.
 */
public final class TaskListPresenterFactory2 implements pd.c_2 {
    private final a_2 allowAddProvider;

    private final a_2 analyticsProvider;

    private final a_2 contextProvider;

    private final a_2 moduleIdProvider;

    private final a_2 moduleModelProvider;

    private final a_2 moduleNameProvider;

    private final a_2 readOnlyProvider;

    private final a_2 taskInteractorProvider;

    private final a_2 taskMapperProvider;

    private final a_2 userInteractorProvider;

    /**
     * The providers are only stored here and are not called. Their values are resolved later, in
     * get().
     */
    public TaskListPresenterFactory2(
            a_2 userInteractorProvider,
            a_2 contextProvider,
            a_2 taskInteractorProvider,
            a_2 analyticsProvider,
            a_2 taskMapperProvider,
            a_2 moduleModelProvider,
            a_2 moduleIdProvider,
            a_2 moduleNameProvider,
            a_2 readOnlyProvider,
            a_2 allowAddProvider
    ) {
        this.userInteractorProvider = userInteractorProvider;
        this.contextProvider = contextProvider;
        this.taskInteractorProvider = taskInteractorProvider;
        this.analyticsProvider = analyticsProvider;
        this.taskMapperProvider = taskMapperProvider;
        this.moduleModelProvider = moduleModelProvider;
        this.moduleIdProvider = moduleIdProvider;
        this.moduleNameProvider = moduleNameProvider;
        this.readOnlyProvider = readOnlyProvider;
        this.allowAddProvider = allowAddProvider;
    }

    /**
     * Static entry point with the same arguments and result as the constructor.
     */
    public static TaskListPresenterFactory2 create(
            a_2 userInteractorProvider,
            a_2 contextProvider,
            a_2 taskInteractorProvider,
            a_2 analyticsProvider,
            a_2 taskMapperProvider,
            a_2 moduleModelProvider,
            a_2 moduleIdProvider,
            a_2 moduleNameProvider,
            a_2 readOnlyProvider,
            a_2 allowAddProvider
    ) {
        return new TaskListPresenterFactory2(userInteractorProvider, contextProvider, taskInteractorProvider,
                analyticsProvider, taskMapperProvider, moduleModelProvider, moduleIdProvider, moduleNameProvider,
                readOnlyProvider, allowAddProvider);
    }

    /**
     * Creates a presenter directly from already resolved values, bypassing the providers. The
     * arguments are passed in the constructor's order, with readOnly before allowAdd; swapping
     * these two flags would compile silently.
     */
    public static TaskListPresenter2 newInstance(
            UserInteractor userInteractor,
            Context context,
            TaskInteractor taskInteractor,
            AnalyticsTracker analyticsTracker,
            TaskItemConverter taskItemConverter,
            ModuleType2 moduleModel,
            String moduleId,
            String moduleName,
            boolean readOnly,
            boolean allowAdd
    ) {
        return new TaskListPresenter2(
                userInteractor,
                context,
                taskInteractor,
                analyticsTracker,
                taskItemConverter,
                moduleModel,
                moduleId,
                moduleName,
                readOnly,
                allowAdd
        );
    }

    @Override
    public TaskListPresenter2 get() {
        // Each provider result is cast to its parameter type, so a provider of another type fails
        // here with ClassCastException. A null from either boolean provider throws
        // NullPointerException when it is unboxed.
        return newInstance(
                (UserInteractor) this.userInteractorProvider.get(),
                (Context) this.contextProvider.get(),
                (TaskInteractor) this.taskInteractorProvider.get(),
                (AnalyticsTracker) this.analyticsProvider.get(),
                (TaskItemConverter) this.taskMapperProvider.get(),
                (ModuleType2) this.moduleModelProvider.get(),
                (String) this.moduleIdProvider.get(),
                (String) this.moduleNameProvider.get(),
                ((Boolean) this.readOnlyProvider.get()).booleanValue(),
                ((Boolean) this.allowAddProvider.get()).booleanValue()
        );
    }
}
