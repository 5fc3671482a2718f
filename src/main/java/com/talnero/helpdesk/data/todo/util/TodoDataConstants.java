package com.talnero.helpdesk.data.todo.util;

class TodoDataConstants {
    public static final String TODO_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ssZ";
    public static final  String OVERDUE_ITEMS_PATH = "/mobile/todo/overdue_list.json";
    public static final  String OVERDUE_ITEMS_COUNT_PATH = "/mobile/todo/overdue_count.json";
    /**
     * The %s receives the encoded timestamp built by getTodoCountUrl.
     */
    public static final  String TODO_COUNT_URL = "/mobile/todo/todo_count.json?date=%s";
    public static final  String TODO_URL = "/mobile/todo/todo_list.json?date=%s";
}
