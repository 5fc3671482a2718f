/*
 * Holds one private string constant, "business_rules", visible only inside this class.
 */
package talnero.features.supportportal.domain.usecase.ticket;

public final class EditRequesterTicketUseCaseKt {
    private static final String BUSINESS_RULES = "business_rules";
}
