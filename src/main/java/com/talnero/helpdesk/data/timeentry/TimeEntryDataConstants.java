/*
 * Package-private path templates for time-entry URLs, filled in order by String.format with item
 * type, item id and, where present, entry id. Some templates share a path and differ only in the
 * HTTP method used.
 */
package com.talnero.helpdesk.data.timeentry;

class TimeEntryDataConstants {

    public static final String GET_TIME_ENTRIES_LIST_PATH = "/itil/%s/%s/time_sheets.json";
    public static final String GET_ADD_TIME_ENTRY_FORM_PATH = "/itil/%s/%s/time_sheets/new.json";
    public static final String GET_EDIT_TIME_ENTRY_FORM_PATH = "/itil/%s/%s/time_sheets/%s/edit.json";
    public static final String POST_CREATE_TIME_ENTRY_PATH = "/itil/%s/%s/time_sheets.json";
    public static final String PUT_UPDATE_TIME_ENTRY_PATH = "/itil/%s/%s/time_sheets/%s.json";
    public static final String GET_TIME_ENTRY_TOGGLE = "/itil/%s/%s/time_sheets/%s/toggle_timer.json";
    public static final String DELETE_TIME_ENTRY = "/itil/%s/%s/time_sheets/%s.json";
}
