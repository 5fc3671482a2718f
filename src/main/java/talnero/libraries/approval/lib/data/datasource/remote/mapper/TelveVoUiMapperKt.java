/*
 * String constants for the approval mapper: ticket and change prefixes, the display id delimiter
 * and a value parameter name.
 */
package talnero.libraries.approval.lib.data.datasource.remote.mapper;

public final class TelveVoUiMapperKt {
   public static final String TICKET_PREFIX = "SR";
   public static final String CHANGE_PREFIX = "CHN";
   public static final String DISPLAY_ID_DELIMITER = "-";
   public static final String VALUE_PARAMETER = "value";
}
