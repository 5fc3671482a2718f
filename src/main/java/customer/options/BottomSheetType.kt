package customer.options

/**
 * Which sheet the customer detail screen's bottom sheet shows.
 */
enum class BottomSheetType {
    OPTION_MENU, TICKET_TAB_FILTER
}
