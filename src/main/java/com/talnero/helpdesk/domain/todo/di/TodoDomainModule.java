package com.talnero.helpdesk.domain.todo.di;

import androidx.compose.runtime.internal.StabilityInferred;

import com.talnero.helpdesk.domain.todo.interactor.TodoInteractor;
import com.talnero.helpdesk.domain.todo.interactor.impl.TodoInteractorImpl;

@StabilityInferred(parameters = 1)
public abstract class TodoDomainModule {

    public abstract TodoInteractor bindTodoInteractor(TodoInteractorImpl todoInteractor);
}
