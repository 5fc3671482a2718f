package com.talnero.helpdesk.domain.todo.interactor.impl;

import io.reactivex.Single;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talnero.helpdesk.data.common.AppStore;
import com.talnero.helpdesk.data.todo.TodoApi;
import com.talnero.helpdesk.domain.base.BaseAuthenticatedInteractor;
import com.talnero.helpdesk.domain.todo.interactor.TodoInteractor;
import com.talnero.helpdesk.domain.todo.model.OverdueCountResponse;
import com.talnero.helpdesk.domain.todo.model.Todo;
import com.talnero.helpdesk.domain.todo.model.TodoCountResponse;
import com.talnero.helpdesk.domain.todo.model.TodoResponse;

import talnero.libraries.user.domain.interactor.AuthenticatedUserInteractor;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TodoInteractorImpl extends BaseAuthenticatedInteractor implements TodoInteractor {
    /**
     * ALL_STATUS and ALL_PRIORITIES are sentinels that switch off their filter in
     * matchesFilterCriteria.
     */
    public static final String ALL_STATUS = "allStatuses";
    public static final String ALL_TYPES = "allTypes";
    public static final int ALL_PRIORITIES = -1;
    private TodoApi todoApi;
    private AppStore appStore;

    public TodoInteractorImpl(@NonNull AuthenticatedUserInteractor authenticatedUserInteractor,
                              @NonNull AppStore appStore, @NonNull TodoApi todoApi) {
        super(authenticatedUserInteractor);
        this.appStore = appStore;
        this.todoApi = todoApi;
    }

    /**
     * An item whose type is not TICKET, CHANGE or TASK yields "", so any non-empty, non-sentinel
     * status filter excludes it.
     */
    private String extractStatusString(Todo todoItem) {
        String status;
        if (todoItem.getType() == Todo.Type.TICKET) {
            status = todoItem.getTicket().getStatusName();
        } else if (todoItem.getType() == Todo.Type.CHANGE) {
            status = todoItem.getChange().getStatusName();
        } else if (todoItem.getType() == Todo.Type.TASK) {
            status = todoItem.getTask().getStatusName();
        } else {
            status = "";
        }
        return status;
    }

    private boolean matchesFilterCriteria(@NonNull Todo item, @Nullable Todo.Type type, @Nullable String status,
            int priority) {
        boolean filtersApplied;
        boolean isTypeMatch = true;
        boolean isStatusMatch = true;
        boolean isPriorityMatch = true;

        // Filter by type if provided
        if (type != null && item.getType() != type) {
            isTypeMatch = false;
        }

        // Filter by status if provided
        if (!TextUtils.isEmpty(status) && !ALL_STATUS.equals(status) && !extractStatusString(item).equals(status)) {
            isStatusMatch = false;
        }

        // Filter by priority if provided
        if (priority != ALL_PRIORITIES) {
            if (item.getType() == Todo.Type.TICKET) {
                isPriorityMatch = item.getTicket().getPriority() == priority;
            } else if (item.getType() == Todo.Type.CHANGE) {
                isPriorityMatch = item.getChange().getPriority() == priority;
            } else if (item.getType() == Todo.Type.TASK) {
                // Task priority check remains true
            }
        }

        // Return true only if all applied filters match
        filtersApplied = isTypeMatch && isStatusMatch && isPriorityMatch;
        return filtersApplied;
    }


    @NonNull
    @Override
    public Single filterList(@NonNull List<Todo> list, @Nullable Todo.Type type, @Nullable String status,
            int priority) {
        // The filtering runs when the result is subscribed to
        return Single.fromCallable(() -> {
            List<Todo> filteredList = new ArrayList<>();
            for (Todo item : list) {
                if (matchesFilterCriteria(item, type, status, priority)) {
                    filteredList.add(item);
                }
            }
            return filteredList;
        });
    }

    @NonNull
    @Override
    public Single getOverdueItems() {
        Single overdueItems = todoApi.getOverdueItems()
                .map(it -> ((TodoResponse) it).getResults());
        return overdueItems;
    }

    @NonNull
    @Override
    public Single getOverdueItemsCount() {
        // The response is cast to OverdueCountResponse and only the overdue count is emitted.
        return todoApi.getOverdueItemsCount().map(it -> ((OverdueCountResponse) it).getOverdueCount());
    }

    @NonNull
    @Override
    public Single getTodoCount(@NonNull Date date) {
        return todoApi.getTodoCount(date)
                .map(it -> ((TodoCountResponse) it).getTodoCount());
    }

    @NonNull
    @Override
    public Single getTodoItems(@NonNull LocalDate localDate) {
        return todoApi.getTodoItems(localDate)
                .map(it -> ((TodoResponse) it).getResults());
    }

    @Override
    public boolean isTodoCoachMarkScreenShown() {
        return appStore.isTodoCoachScreenShown();
    }

    @Override
    public void setTodoCoachMarkScreenShown() {
        // Only true is ever written here; nothing in this class clears the flag.
        appStore.setTodoCoachScreenShown(true);
    }
}
