/*
 * Holds relative request paths and query fragments for change operations, most written as
 * String.format templates whose %s slots are filled in left-to-right order. Paths ending in ?
 * expect query parameters to be appended, while fragments starting with & are meant to follow a
 * query that already exists.
 */
package com.talnero.helpdesk.data.change.util;

public class ChangeDataConstants {
    public static final String GET_CHANGE_PROPERTIES_V2_PATH = "/api/_/change_form_fields?";
    public static final String GET_CHANGE_PROPERTIES_V2_WITH_WORKSPACE_PATH = "/api/_/ws/%s/change_form_fields?";
    public static final String GET_CHANGE_CREATE_FORM_PATH = "/itil/changes/new.json?";
    public static final String GET_CHANGE_CREATE_FORM_BY_APPLYING_GIVEN_TEMPLATE_PATH = "/itil/changes/change_properties?template_id=%s&format=json";
    public static final String GET_CHANGE_EDIT_FORM_PATH = "/itil/changes/%s/edit.json";
    public static final String CREATE_CHANGE_PATH = "/itil/changes";
    public static final String UPDATE_CHANGE_PATH = "/itil/changes/%s.json";
    public static final String DELETE_CHANGE_PATH = "/itil/changes/multiple?format=json";
    public static final String CLOSE_CHANGE_PATH = "/itil/changes/%s/close";
    public static final String STATE_FLOW_LIST_PATH = "/api/_/change_management/%s.json";
    public static final String DELETE_CHANGE_PLAN_PATH = "/itil/changes/delete_analysis/%s";
    /**
     * Has no leading ? or &, so the caller must supply the separator when joining it to
     * DELETE_CHANGE_PLAN_PATH.
     */
    public static final String DELETE_CHANGE_PLAN_PARAM = "type=%s";
    public static final String UPDATE_PLAN_PATH = "/itil/changes/update_analysis/%s.json";
    public static final String PICKUP_CHANGE_PATH = "/itil/changes/multiple/pick_changes?format=json";
    public static final String RESTORE_CHANGE_PATH = "/itil/changes/multiple/restore?format=json";
    public static final String CHANGE_MAP_MAINTENANCE_WINDOW = "/api/_/maintenance_windows/map_changes";
    public static final String CHANGE_MATCHING_LIFECYCLE = "/api/_/change_management/matching_lifecycle/";
    public static final String CHANGE_MATCHING_LIFECYCLE_WITH_WORKSPACE = "/api/_/ws/%s/change_management/matching_lifecycle/";
    public static final String CHANGE_MATCHING_WINDOWS = "/api/_/change_windows/matching_windows";

    /**
     * For example, String.format(CHANGE_LIST_PATH, "open", 2) gives
     * /itil/changes/filter/open.json?page=2, with the second slot being the page number.
     */
    public static final String CHANGE_LIST_PATH = "/itil/changes/filter/%s.json?page=%s";
    public static final String SEARCH_CHANGE_PATH = "/search/changes?format=json&search_key=%s&page=%s";
    public static final String CHANGE_DETAILS_PATH = "/itil/changes/%s.json";
    /**
     * Formatted once per id and concatenated, so ids 5 and 9 give &ids[]=5&ids[]=9 after the
     * existing query.
     */
    public static final String CHANGE_ID_ARRAY_PARAM = "&ids[]=%s";
    public static final String GET_CHANGE_BUSINESS_RULES = "/api/_/change_business_rules/filtered_index?module_type=change&user_type=agent&form_type=%s";
    /**
     * Takes two slots: the workspace value first, then the form type, matching the order of %s in
     * the string.
     */
    public static final String GET_CHANGE_BUSINESS_RULES_WITH_WORKSPACE = "/api/_/ws/%s/change_business_rules/filtered_index?module_type=change&user_type=agent&form_type=%s";
}
