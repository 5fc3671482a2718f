/*
 * Supplies a TaskFormListener to Dagger from eleven values: interactors, a use case, a Context, a
 * form field builder, a ModuleType2, three strings and a boolean. It passes them in one fixed
 * order to TaskUseCaseFactory.INSTANCE.provide. create stores the eleven providers. get reads each
 * provider once per call and hands the values to newInstance, which may also be called directly
 * with built objects.
 */
package factory;

import android.content.Context;

import com.talnero.helpdesk.domain.common.interactor.FSCommonInteractor;
import com.talnero.helpdesk.domain.task.interactor.TaskInteractor;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import account.ModuleType2;
import app.di.TaskFormFieldBuilder;
import javax.inject.Provider;
import talnero.libraries.common.business.domain.usecase.AgentsGroupsRelationUseCase;
import dagger.internal.Factory;
import task.TaskFormListener;

public final class TicketDetailPresenterFactory implements Factory<TaskFormListener> {
    /**
     * All providers are raw, so only their position in the constructor decides which argument each
     * one feeds. Swapping two string providers still compiles but hands provide the wrong values
     * without any error.
     */
    private final Provider userInteractorProvider;
    private final Provider commonInteractorProvider;
    private final Provider agentsGroupsRelationUseCaseProvider;
    private final Provider contextProvider;
    private final Provider taskInteractorProvider;
    private final Provider taskFormFieldBuilderProvider;
    private final Provider moduleTypeProvider;
    /**
     * firstString, secondString and thirdString are told apart only by position: the eighth, tenth
     * and eleventh constructor arguments. flagProvider sits between them as the ninth.
     */
    private final Provider firstStringProvider;
    private final Provider flagProvider;
    private final Provider secondStringProvider;
    private final Provider thirdStringProvider;

    public TicketDetailPresenterFactory(Provider userInteractorProvider, Provider commonInteractorProvider, Provider agentsGroupsRelationUseCaseProvider, Provider contextProvider, Provider taskInteractorProvider, Provider taskFormFieldBuilderProvider, Provider moduleTypeProvider, Provider firstStringProvider, Provider flagProvider, Provider secondStringProvider, Provider thirdStringProvider) {
        this.userInteractorProvider = userInteractorProvider;
        this.commonInteractorProvider = commonInteractorProvider;
        this.agentsGroupsRelationUseCaseProvider = agentsGroupsRelationUseCaseProvider;
        this.contextProvider = contextProvider;
        this.taskInteractorProvider = taskInteractorProvider;
        this.taskFormFieldBuilderProvider = taskFormFieldBuilderProvider;
        this.moduleTypeProvider = moduleTypeProvider;
        this.firstStringProvider = firstStringProvider;
        this.flagProvider = flagProvider;
        this.secondStringProvider = secondStringProvider;
        this.thirdStringProvider = thirdStringProvider;
    }

    public static TicketDetailPresenterFactory create(Provider userInteractorProvider, Provider commonInteractorProvider, Provider agentsGroupsRelationUseCaseProvider, Provider contextProvider, Provider taskInteractorProvider, Provider taskFormFieldBuilderProvider, Provider moduleTypeProvider, Provider firstStringProvider, Provider flagProvider, Provider secondStringProvider, Provider thirdStringProvider) {
        return new TicketDetailPresenterFactory(userInteractorProvider, commonInteractorProvider, agentsGroupsRelationUseCaseProvider, contextProvider, taskInteractorProvider, taskFormFieldBuilderProvider, moduleTypeProvider, firstStringProvider, flagProvider, secondStringProvider, thirdStringProvider);
    }

    public static TaskFormListener newInstance(UserInteractor userInteractor, FSCommonInteractor commonInteractor, AgentsGroupsRelationUseCase agentsGroupsRelationUseCase, Context context, TaskInteractor taskInteractor, TaskFormFieldBuilder taskFormFieldBuilder, ModuleType2 moduleType, String firstString, boolean flag, String secondString, String thirdString) {
        // A null result from provide becomes a NullPointerException here rather than being
        // returned to the caller.
        return (TaskFormListener) dagger.internal.Preconditions.checkNotNullFromProvides(TaskUseCaseFactory.INSTANCE.provide(userInteractor, commonInteractor, agentsGroupsRelationUseCase, context, taskInteractor, taskFormFieldBuilder, moduleType, firstString, flag, secondString, thirdString));
    }

    @Override // dagger.internal.Factory
    public TaskFormListener get() {
        // The flag provider must yield a Boolean, because booleanValue unboxes it. A null value
        // throws NullPointerException and a non-Boolean throws ClassCastException, both before
        // provide is reached. Every call fetches all eleven values anew from their providers.
        return newInstance((UserInteractor) this.userInteractorProvider.get(), (FSCommonInteractor) this.commonInteractorProvider.get(), (AgentsGroupsRelationUseCase) this.agentsGroupsRelationUseCaseProvider.get(), (Context) this.contextProvider.get(), (TaskInteractor) this.taskInteractorProvider.get(), (TaskFormFieldBuilder) this.taskFormFieldBuilderProvider.get(), (ModuleType2) this.moduleTypeProvider.get(), (String) this.firstStringProvider.get(), ((Boolean) this.flagProvider.get()).booleanValue(), (String) this.secondStringProvider.get(), (String) this.thirdStringProvider.get());
    }
}
