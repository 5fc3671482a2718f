/*
 * Holds the endpoint paths and query templates for form-template requests; each %s placeholder is
 * filled by String.format in the URL helpers, after the caller has prefixed the scheme and domain.
 */
package com.talnero.helpdesk.data.formtemplate.util;

public class FormTemplateDataConstants {
    /**
     * Added after an existing query with '&'; the brackets surround whatever joined id string is
     * substituted.
     */
    public static final String RECENT_FORM_TEMPLATE_ID_ARRAY_PARAM = "recent_ids=[%s]";
    public static final String GET_ACCESSIBLE_TICKET_FORM_TEMPLATES_PATH = "/itil/ticket_templates/accessible_templates?format=json";
    public static final String GET_ACCESSIBLE_CHANGE_FORM_TEMPLATES_PATH = "/itil/change_templates/accessible_templates?format=json";
    public static final String SEARCH_TICKET_FORM_TEMPLATES_PATH = "/itil/ticket_templates/search_templates?search_string=%s";
    public static final String SEARCH_CHANGE_FORM_TEMPLATES_PATH = "/itil/change_templates/search_templates?search_string=%s";

}
