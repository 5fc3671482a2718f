/*
 * Turns a bare host name and a path template into a full https URL for each time-entry call.
 * String.format inserts the arguments as plain text, so a null argument becomes the text null.
 */
package com.talnero.helpdesk.data.timeentry;

public class TimeEntryDataUtil {
    public static String getUrlForTimeEntryList(String domain, String itilType, String id) {
        return "https://" + domain + String.format(TimeEntryDataConstants.GET_TIME_ENTRIES_LIST_PATH, itilType, id);
    }

    public static String getUrlForAddTimeEntryForm(String domain, String itilType, String id) {
        return "https://" + domain + String.format(TimeEntryDataConstants.GET_ADD_TIME_ENTRY_FORM_PATH, itilType, id);
    }

    public static String getUrlForEditTimeEntryForm(String domain, String itilType, String id, String timeEntryId) {
        return "https://" + domain + String.format(TimeEntryDataConstants.GET_EDIT_TIME_ENTRY_FORM_PATH, itilType, id, timeEntryId);
    }

    public static String getUrlForCreateTimeEntry(String domain, String itilType, String id) {
        return "https://" + domain + String.format(TimeEntryDataConstants.POST_CREATE_TIME_ENTRY_PATH, itilType, id);
    }

    public static String getUrlForUpdateTimeEntry(String domain, String itilType, String id, String timeEntryId) {
        return "https://" + domain + String.format(TimeEntryDataConstants.PUT_UPDATE_TIME_ENTRY_PATH, itilType, id, timeEntryId);
    }

    /**
     * The toggle path ends in toggle_timer.json after the entry id, so entry "7" gives
     * ".../time_sheets/7/toggle_timer.json".
     */
    public static String getUrlForToggleTimer(String domain, String itilType, String id, String timeEntryId) {
        return "https://"+ domain + String.format(TimeEntryDataConstants.GET_TIME_ENTRY_TOGGLE, itilType, id, timeEntryId);
    }

    public static String getUrlForDeleteTimeEntry(String domain, String itilType, String id, String timeEntryId) {
        return "https://"+ domain + String.format(TimeEntryDataConstants.DELETE_TIME_ENTRY, itilType, id, timeEntryId);
    }
}
