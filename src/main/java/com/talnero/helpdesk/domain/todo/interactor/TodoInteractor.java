package com.talnero.helpdesk.domain.todo.interactor;

import Dk.w_2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talnero.helpdesk.domain.todo.model.Todo;

import java.time.LocalDate;
import java.util.Date;
import java.util.List;

public interface TodoInteractor {
    
    @NonNull
    w_2 filterList(@NonNull List<Todo> list, @Nullable Todo.Type type, @Nullable String status, int priority);

    @NonNull
    w_2 getOverdueItems();

    @NonNull
    w_2 getOverdueItemsCount();

    @NonNull
    w_2 getTodoCount(@NonNull Date date);

    @NonNull
    w_2 getTodoItems(@NonNull LocalDate localDate);

    boolean isTodoCoachMarkScreenShown();

    void setTodoCoachMarkScreenShown();
}
