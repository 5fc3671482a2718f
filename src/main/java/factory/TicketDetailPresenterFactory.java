package factory;

import android.content.Context;

import com.talnero.helpdesk.domain.common.interactor.FSCommonInteractor;
import com.talnero.helpdesk.domain.task.interactor.TaskInteractor;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import account.ModuleType2;
import app.di.TaskFormFieldBuilder;
import dependency.DependencyProvider;
import talnero.libraries.common.business.domain.usecase.AgentsGroupsRelationUseCase;
import injection.Factory;
import task.TaskFormListener;

/**
 * Builds a TaskFormListener through TaskUseCaseFactory from eleven separately provided
 * dependencies.
 */
public final class TicketDetailPresenterFactory implements Factory<TaskFormListener> {
    private final DependencyProvider userInteractorProvider;
    private final DependencyProvider commonInteractorProvider;
    private final DependencyProvider agentsGroupsRelationUseCaseProvider;
    private final DependencyProvider contextProvider;
    private final DependencyProvider taskInteractorProvider;
    private final DependencyProvider taskFormFieldBuilderProvider;
    private final DependencyProvider moduleTypeProvider;
    /**
     * The three string providers share a type, so swapping any two of them still compiles while
     * passing the values to the wrong parameters.
     */
    private final DependencyProvider firstStringProvider;
    private final DependencyProvider flagProvider;
    private final DependencyProvider secondStringProvider;
    private final DependencyProvider thirdStringProvider;

    /**
     * Each provider is stored against its matching field. The order here must match create and
     * newInstance.
     */
    public TicketDetailPresenterFactory(DependencyProvider userInteractorProvider, DependencyProvider commonInteractorProvider, DependencyProvider agentsGroupsRelationUseCaseProvider, DependencyProvider contextProvider, DependencyProvider taskInteractorProvider, DependencyProvider taskFormFieldBuilderProvider, DependencyProvider moduleTypeProvider, DependencyProvider firstStringProvider, DependencyProvider flagProvider, DependencyProvider secondStringProvider, DependencyProvider thirdStringProvider) {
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

    public static TicketDetailPresenterFactory create(DependencyProvider userInteractorProvider, DependencyProvider commonInteractorProvider, DependencyProvider agentsGroupsRelationUseCaseProvider, DependencyProvider contextProvider, DependencyProvider taskInteractorProvider, DependencyProvider taskFormFieldBuilderProvider, DependencyProvider moduleTypeProvider, DependencyProvider firstStringProvider, DependencyProvider flagProvider, DependencyProvider secondStringProvider, DependencyProvider thirdStringProvider) {
        return new TicketDetailPresenterFactory(userInteractorProvider, commonInteractorProvider, agentsGroupsRelationUseCaseProvider, contextProvider, taskInteractorProvider, taskFormFieldBuilderProvider, moduleTypeProvider, firstStringProvider, flagProvider, secondStringProvider, thirdStringProvider);
    }

    public static TaskFormListener newInstance(UserInteractor userInteractor, FSCommonInteractor commonInteractor, AgentsGroupsRelationUseCase agentsGroupsRelationUseCase, Context context, TaskInteractor taskInteractor, TaskFormFieldBuilder taskFormFieldBuilder, ModuleType2 moduleType, String firstString, boolean flag, String secondString, String thirdString) {
        // Arguments go to the delegate positionally, so the string and flag values must stay in
        // this exact order. The result passes through NullChecks.requireProvided.
        return (TaskFormListener) injection.NullChecks.requireProvided(TaskUseCaseFactory.INSTANCE.provide(userInteractor, commonInteractor, agentsGroupsRelationUseCase, context, taskInteractor, taskFormFieldBuilder, moduleType, firstString, flag, secondString, thirdString));
    }

    @Override // injection.Factory
    public TaskFormListener get() {
        // The flag is unboxed with booleanValue, so a provider returning null throws
        // NullPointerException. Each other value fails its cast if the provider supplies a
        // different type.
        return newInstance((UserInteractor) this.userInteractorProvider.get(), (FSCommonInteractor) this.commonInteractorProvider.get(), (AgentsGroupsRelationUseCase) this.agentsGroupsRelationUseCaseProvider.get(), (Context) this.contextProvider.get(), (TaskInteractor) this.taskInteractorProvider.get(), (TaskFormFieldBuilder) this.taskFormFieldBuilderProvider.get(), (ModuleType2) this.moduleTypeProvider.get(), (String) this.firstStringProvider.get(), ((Boolean) this.flagProvider.get()).booleanValue(), (String) this.secondStringProvider.get(), (String) this.thirdStringProvider.get());
    }
}
