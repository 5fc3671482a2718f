/*
 * Holds three private constants: the flag is false, and PAGE and ITEMS_PER_PAGE are both 1.
 */
package talnero.features.customer.domain.usecase;

public final class GetCustomerTicketsStatusUseCaseKt {
    private static final boolean IS_ARCHIVED_TICKET_FEATURE_ENABLED = false;
    private static final int ITEMS_PER_PAGE = 1;
    private static final int PAGE = 1;
}
