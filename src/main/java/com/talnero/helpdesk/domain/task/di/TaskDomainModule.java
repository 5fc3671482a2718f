/*
 * Ties the TaskInteractor interface to TaskInteractorImpl through an abstract bind method that
 * takes the implementation and returns the interface type.
 */
package com.talnero.helpdesk.domain.task.di;

import androidx.compose.runtime.internal.StabilityInferred;

import com.talnero.helpdesk.domain.task.interactor.TaskInteractor;
import com.talnero.helpdesk.domain.task.interactor.impl.TaskInteractorImpl;

@StabilityInferred(parameters = 1)
public abstract class TaskDomainModule {
    public static final int $stable = 0;

    public abstract TaskInteractor bindTaskInteractor(TaskInteractorImpl impl);
}
