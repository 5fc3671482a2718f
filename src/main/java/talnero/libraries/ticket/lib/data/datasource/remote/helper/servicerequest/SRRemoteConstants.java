/*
 * Constants for the service-request remote calls: two URL path templates, a set of field type
 * keys, a header name and a default id.
 */
package talnero.libraries.ticket.lib.data.datasource.remote.helper.servicerequest;

public final class SRRemoteConstants {

  public static final SRRemoteConstants INSTANCE = new SRRemoteConstants();

  private SRRemoteConstants() {
  }

  /**
   * A %s template with no leading slash; String.format accepts any argument here, so an id of 42
   * yields api/_/tickets/42/requested_items.
   */
  public static final String GET_REQUESTED_ITEMS_LIST_PATH = "api/_/tickets/%s/requested_items";

  /**
   * Both %d slots need integral arguments or String.format throws
   * IllegalFormatConversionException; ticket 12 and item 3 yield
   * /api/_/tickets/12/requested_items/3.
   */
  public static final String REQUESTED_ITEM_DETAIL = "/api/_/tickets/%d/requested_items/%d";

  public static final String CUSTOM_MULTI_LOOKUP = "custom_multi_lookup";

  public static final String CUSTOM_LOOKUP = "custom_lookup";

  public static final String CUSTOM_NUMBER = "custom_number";

  public static final String CUSTOM_DATE = "custom_date";

  public static final String CUSTOM_PARAGRAPH = "custom_paragraph";

  public static final String CUSTOM_DROPDOWN = "custom_dropdown";

  public static final String CUSTOM_LOOKUP_BIG_INT = "custom_lookup_bigint";

  public static final String CUSTOM_TEXT = "custom_text";

  public static final String CUSTOM_URL = "custom_url";

  public static final String CUSTOM_MULTI_SELECT_DROPDOWN = "custom_multi_select_dropdown";

  public static final String CUSTOM_CHECKBOX = "custom_checkbox";

  public static final String NESTED_FIELD = "nested_field";

  public static final String CUSTOM_DECIMAL = "custom_decimal";

  public static final String DEFAULT_DEPARTMENT = "default_department";

  public static final String DEFAULT_AGENT = "default_agent";

  public static final String DEFAULT_GROUP = "default_group";

  public static final String DEFAULT_CATEGORY = "default_category";

  public static final String DEFAULT_STATUS = "default_status";

  public static final String MORE_INFO = "more_info";
  /**
   * Standard HTTP header name that states the client's preferred response language.
   */
  public static final String ACCEPT_LANGUAGE_HEADER_KEY = "Accept-Language";

  public static final String VIEW = "view";
  /**
   * Holds -1L, the same value as DEFAULT_ID in TicketLibRemoteConstants.
   */
  public static final long DEFAULT_ID = -1L;
}
