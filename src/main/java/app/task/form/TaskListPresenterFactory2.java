/*
 * Dagger factory that builds a new TaskListPresenter2 on each get call from ten providers, one per
 * constructor argument. create and the constructor only store the providers. get reads every
 * provider at that moment and hands the values to newInstance, which forwards them to the
 * presenter constructor in the same order.
 */
package app.task.form;

import app.analytics2.AnalyticsTracker;
import app.di.TaskItemConverter;
import account.ModuleType2;
import javax.inject.Provider;

import android.content.Context;

import com.talnero.helpdesk.domain.task.interactor.TaskInteractor;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

public final class TaskListPresenterFactory2 implements dagger.internal.Factory {
    /**
     * The providers are raw types, so get casts each value to the type newInstance expects; a
     * provider of the wrong type fails there with ClassCastException.
     */
    private final Provider allowAddProvider;

    private final Provider analyticsProvider;

    private final Provider contextProvider;

    private final Provider moduleIdProvider;

    private final Provider moduleModelProvider;

    private final Provider moduleNameProvider;

    private final Provider readOnlyProvider;

    private final Provider taskInteractorProvider;

    private final Provider taskMapperProvider;

    private final Provider userInteractorProvider;

    /**
     * Argument order mirrors newInstance and the presenter constructor, with readOnly before
     * allowAdd.
     */
    public TaskListPresenterFactory2(
            Provider userInteractorProvider,
            Provider contextProvider,
            Provider taskInteractorProvider,
            Provider analyticsProvider,
            Provider taskMapperProvider,
            Provider moduleModelProvider,
            Provider moduleIdProvider,
            Provider moduleNameProvider,
            Provider readOnlyProvider,
            Provider allowAddProvider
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
     * Static entry point equivalent to calling the constructor.
     */
    public static TaskListPresenterFactory2 create(
            Provider userInteractorProvider,
            Provider contextProvider,
            Provider taskInteractorProvider,
            Provider analyticsProvider,
            Provider taskMapperProvider,
            Provider moduleModelProvider,
            Provider moduleIdProvider,
            Provider moduleNameProvider,
            Provider readOnlyProvider,
            Provider allowAddProvider
    ) {
        return new TaskListPresenterFactory2(userInteractorProvider, contextProvider, taskInteractorProvider,
                analyticsProvider, taskMapperProvider, moduleModelProvider, moduleIdProvider, moduleNameProvider,
                readOnlyProvider, allowAddProvider);
    }

    /**
     * Plain construction with no providers. readOnly comes before allowAdd, matching the
     * presenter; swapping the two booleans would still compile and change when adding is offered.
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
        // Each provider is read on every call, in constructor order; the two Boolean values are
        // unboxed, so a null from either provider throws NullPointerException here.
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
