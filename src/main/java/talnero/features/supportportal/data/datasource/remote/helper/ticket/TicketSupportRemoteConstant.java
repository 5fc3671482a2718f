/*
 * Gathers the string keys, request paths, format templates and numeric defaults for support ticket
 * remote calls in one holder that cannot be instantiated. The string values name field types,
 * property keys and query parameters. Some paths are used as they are. Others are format templates
 * with %s or %d placeholders that need an argument first. Two sentinel ids of -1 are provided, one
 * long and one int, so that both id widths share the same marker value.
 */
package talnero.features.supportportal.data.datasource.remote.helper.ticket;

public final class TicketSupportRemoteConstant {

    public static final TicketSupportRemoteConstant INSTANCE = new TicketSupportRemoteConstant();
    /**
     * The long and the int sentinel are both -1, so a value checked against either one compares
     * the same whichever width it is stored in, and no positive id can match them.
     */
    public static final long DEFAULT_ID = -1L;
    public static final int DEFAULT_ID_INT = -1;
    public static final String DATE = "date";
    public static final String TEXT = "text";
    public static final String NUMBER = "number";
    public static final String CUSTOM_DATE = "custom_date";
    public static final String CUSTOM_TEXT = "custom_text";
    public static final String CUSTOM_PARAGRAPH = "custom_paragraph";
    public static final String CUSTOM_URL = "custom_url";
    public static final String CUSTOM_NUMBER = "custom_number";
    public static final String CUSTOM_DECIMAL = "custom_decimal";
    public static final String CUSTOM_CHECKBOX = "custom_checkbox";
    public static final String CUSTOM_DROPDOWN = "custom_dropdown";
    public static final String CUSTOM_MULTI_SELECT_DROPDOWN = "custom_multi_select_dropdown";
    public static final String CUSTOM_LOOKUP = "custom_lookup";
    public static final String CUSTOM_LOOKUP_BIG_INT = "custom_lookup_bigint";
    public static final String CUSTOM_MULTI_LOOKUP = "custom_multi_lookup";
    public static final String PARAGRAPH = "paragraph";
    public static final String HTML_PARAGRAPH = "html_paragraph";
    public static final String DROPDOWN = "dropdown";
    public static final String MOBILE = "mobile";
    /**
     * Repeats the value of MOBILE_V2 in SupportSolutionRemoteConstant. The two are separate
     * constants, so editing one leaves the other at "mobile_v2".
     */
    public static final String MOBILE_V2 = "mobile_v2";
    public static final String CHECKBOX = "checkbox";
    public static final String NESTED_FIELD = "nested_field";
    public static final String DEFAULT_GROUP = "default_group";
    public static final String DEFAULT_DEPARTMENT = "default_department";
    public static final String DEFAULT_CATEGORY = "default_category";
    public static final String DEFAULT_STATUS = "default_status";
    public static final String DEFAULT_AGENT = "default_agent";
    public static final String REQUESTED_BY = "requested_by";
    public static final String DECIMAL = "decimal";
    public static final String DROPDOWN_BLANK = "dropdown_blank";
    public static final String REQUESTER = "requester";
    public static final String CONTENT = "content";

    public static final String SUPPORT_TICKETS_PATH = "/support/v2/tickets";

    /**
     * Has no leading slash, unlike the /support/v2 paths, and its single %s needs one argument,
     * for example 7 giving helpdesk/commons/group_agents/7.
     */
    public static final String GET_SUPPORT_AGENT_GROUP_RELATION = "helpdesk/commons/group_agents/%s";

    /**
     * Like the group agents path, this has no leading slash, so it cannot be compared as a string
     * with the slash-prefixed paths.
     */
    public static final String GET_SEARCH_TICKETS = "support/search/tickets";

    /**
     * Kept as int constants, with LEVEL_THREE_ID as 3 and LEVEL_TWO_ID as 2.
     */
    public static final int LEVEL_THREE_ID = 3;
    public static final int LEVEL_TWO_ID = 2;

    public static final String FIELD_PROPERTY_CC_EMAILS = "cc_emails";
    public static final String TICKET_PROPERTY_CUSTOM_FIELD = "custom_field";
    public static final String FIELD_PROPERTY_HELP_DESK_TICKET = "helpdesk_ticket";
    /**
     * Template with one %s, so formatting with 0 gives ticket_file_0 and with 1 gives
     * ticket_file_1, making one key per argument.
     */
    public static final String FIELD_PROPERTY_TICKET_FILE = "ticket_file_%s";
    public static final String FIELD_PROPERTY_NAME_ASSOCIATE_ASSET = "config_item_ids";
    public static final String TICKET_PROPERTY_CMDB_REQUEST_ATTRIBUTES = "cmdb_requests_attributes";
    public static final String TICKET_PROPERTY_ITEM_IDS = "item_ids";
    public static final String FIELD_PROPERTY_SOURCE = "source";
    /**
     * Stored as the text "3" rather than an int, so it matches string values and not numeric ones.
     */
    public static final String TICKET_SOURCE_PHONE_VALUE = "3";
    public static final String TICKET_FORM_FIELD_NAME_DESCRIPTION = "description_html";
    public static final String TICKET_PROPERTY_BODY_ATTRIBUTES = "ticket_body_attributes";
    /**
     * Like the phone source value, this is the text "1", not a number.
     */
    public static final String LOCATION_SOURCE = "1";

    public static final String GET_SUPPORT_TICKET_CREATE_FORM_PATH = "/support/v2/tickets/new";
    /**
     * Shares its prefix with the detail path, but this one uses %s, which accepts any argument,
     * while GET_SUPPORT_TICKET_DETAIL_PATH uses %d. With String.format, %d turns 42 into
     * /support/v2/tickets/42 but throws IllegalFormatConversionException for a String argument.
     */
    public static final String EDIT_SUPPORT_TICKETS_PATH = "/support/v2/tickets/%s";
    public static final String GET_SUPPORT_TICKET_DETAIL_PATH = "/support/v2/tickets/%d";

    public static final String PER_PAGE = "per_page";
    public static final String WORKSPACE_ID = "workspace_id";
    public static final String WF_FILTER = "wf_filter";
    public static final String WF_ORDER = "wf_order";
    public static final String WF_ORDER_TYPE = "wf_order_type";
    public static final String PAGE = "page";
    public static final String FORMAT = "format";
    /**
     * Ticket lists use 30 per page, three times the solution page size of 10 in
     * SupportSolutionRemoteConstant.
     */
    public static final int PER_PAGE_COUNT = 30;
    public static final String TERM = "term";

    /**
     * Private, so no instance beyond INSTANCE can be created from outside.
     */
    private TicketSupportRemoteConstant() {}
}
