package ticketfields;

/**
 * Analytics screen names of the service catalog list and its search.
 */
public final class TicketFieldsEvent {
    public static final String ITEMS_SCREEN_OPENED = "Service Catalog Items";
    public static final String SEARCH_PERFORMED = "Service Catalog Search";
    public static final String SEARCH_RESULT_CLICKED = "Service Catalog Search Result Clicked";

    private TicketFieldsEvent() {
    }
}
