/*
 * Holds relative API paths, request key names and format templates as string constants; the
 * private constructor and the single INSTANCE stop other code from creating more.
 */
package talnero.libraries.common.business.data.datasource.remote.helper;

public final class CommonBusinessRemoteConstant {

    private CommonBusinessRemoteConstant() {
    }

    public static final CommonBusinessRemoteConstant INSTANCE = new CommonBusinessRemoteConstant();

    public static final String AUTO_COMPLETE_REQUESTERS = "api/_/search/autocomplete/requesters";
    public static final String AUTO_COMPLETE_AGENTS = "api/_/search/autocomplete/agents";
    public static final String RTS = "api/_/rts";
    public static final String BOOTSTRAP_AGENTS_GROUPS = "api/_/bootstrap/agents_groups";
    /**
     * Takes two %s arguments in order, so String.format with tickets and 42 gives
     * api/_/tickets/42/tabs.
     */
    public static final String GET_RHS_MENU_LIST = "api/_/%s/%s/tabs";
    public static final String SOURCE = "source";
    public static final String LOCATION_NAME = "name";
    public static final String LOCATION_NAME_ID = "qf";
    public static final String QUERY = "q";
    /**
     * Some paths start with a slash and others do not, so code joining them to a base URL must
     * handle both forms.
     */
    public static final String ATTACHMENT_PATH = "/api/_/attachments";
    /**
     * Takes one %s, so an id of 7 gives /helpdesk/attachments/7.
     */
    public static final String GET_ATTACHMENT_URL_PATH = "/helpdesk/attachments/%s";
    public static final String TICKETS = "tickets";
    public static final String CHANGES = "changes";
    public static final String APPROVAL_TOKEN = "approval_token";
    public static final String CHANNEL_NAME = "channel_name";
    /**
     * Takes the MIME type first and the Base64 content second, so image/png and abc= give
     * data:image/png;base64,abc=.
     */
    public static final String UPLOAD_ATTACHMENT_CONTENT_DATA = "data:%s;base64,%s";
    public static final String GET_LOCATION_HIERARCHY = "/api/_/locations/hierarchy_list";
}
