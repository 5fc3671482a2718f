package com.talnero.helpdesk.ui.user.todo.fragment;

import com.talnero.helpdesk.ui.user.todo.adapter.UnassignedTicketListAdapter;

import presenter.TodoListPresenter;

import settings.SettingsProvider;

import org.greenrobot.eventbus.EventBus;

/**
 * Static setters that write injected dependencies straight into the fragment's fields. They do no
 * checks, and a null argument is stored as given.
 */
public abstract class TodoListFragmentInjector {
    public static void setEventDispatcher(TodoListFragment todoListFragment, EventBus eventBus) {
        todoListFragment.eventBus = eventBus;
    }

    public static void setPresenter(TodoListFragment todoListFragment, TodoListPresenter todoListPresenter) {
        todoListFragment.presenter = todoListPresenter;
    }

    /**
     * This method assigns settingsProvider, and no adapter field is touched.
     */
    public static void setTodoAdapter(TodoListFragment todoListFragment, SettingsProvider settingsProvider) {
        todoListFragment.settingsProvider = settingsProvider;
    }

    public static void setUnassignedTicketAdapter(TodoListFragment todoListFragment, UnassignedTicketListAdapter unassignedTicketListAdapter) {
        todoListFragment.unassignedTicketAdapter = unassignedTicketListAdapter;
    }
}
