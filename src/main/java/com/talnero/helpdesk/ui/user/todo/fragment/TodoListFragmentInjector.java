package com.talnero.helpdesk.ui.user.todo.fragment;

import com.talnero.helpdesk.ui.user.todo.adapter.UnassignedTicketListAdapter;

import app.overdue.TodoHomePresenter;

import todoadapter.TodoAdapter;

import org.greenrobot.eventbus.EventBus;

/**
 * The class is abstract and has only static members, so it cannot be instantiated; each setter
 * overwrites any earlier value and checks nothing, including null.
 */
public abstract class TodoListFragmentInjector {
    public static void setEventDispatcher(TodoListFragment todoListFragment, EventBus eventBus) {
        todoListFragment.eventDispatcher = eventBus;
    }

    public static void setPresenter(TodoListFragment todoListFragment, TodoHomePresenter todoListPresenter) {
        todoListFragment.presenter = todoListPresenter;
    }

    public static void setTodoAdapter(TodoListFragment todoListFragment, TodoAdapter todoAdapter) {
        todoListFragment.todoAdapter = todoAdapter;
    }

    public static void setUnassignedTicketAdapter(TodoListFragment todoListFragment, UnassignedTicketListAdapter unassignedTicketListAdapter) {
        todoListFragment.unassignedTicketAdapter = unassignedTicketListAdapter;
    }
}
