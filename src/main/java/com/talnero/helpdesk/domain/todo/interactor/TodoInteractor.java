/*
 * Contract for to-do data: overdue items and their count, a count and list for a given date,
 * filtering of an in-memory list, and a coach-mark flag that can be read or set.
 */
package com.talnero.helpdesk.domain.todo.interactor;

import io.reactivex.Single;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talnero.helpdesk.domain.todo.model.Todo;

import java.time.LocalDate;
import java.util.Date;
import java.util.List;

public interface TodoInteractor {
    
    /**
     * The implementation treats a null type, an empty or "allStatuses" status, and a priority of
     * -1 as no filter on that field.
     */
    @NonNull
    Single<List<Todo>> filterList(@NonNull List<Todo> list, @Nullable Todo.Type type, @Nullable String status, int priority);

    @NonNull
    Single<List<Todo>> getOverdueItems();

    @NonNull
    Single<Integer> getOverdueItemsCount();

    @NonNull
    Single getTodoCount(@NonNull Date date);

    @NonNull
    Single<List<Todo>> getTodoItems(@NonNull LocalDate localDate);

    boolean isTodoCoachMarkScreenShown();

    void setTodoCoachMarkScreenShown();
}
