package talnero.features.ticket.domain.helper.util;

import al.a_2;

import talnero.features.ticket.domain.helper.util.form.TicketFormFieldPropertyValidation;

import pd.c_2;

/**
 * The provider field name mentions closure validation, but the value it yields is cast to
 * TicketFormFieldPropertyValidation.
 */
public final class TicketUtil_Factory implements c_2 {
  private final a_2 ticketFormFieldPropertyClosureValidationProvider;

  public TicketUtil_Factory(
      a_2 ticketFormFieldPropertyClosureValidationProvider) {
    this.ticketFormFieldPropertyClosureValidationProvider = ticketFormFieldPropertyClosureValidationProvider;
  }

  @Override
  public TicketUtil get() {
    // Each call builds a new TicketUtil; a provider of another type throws ClassCastException
    // here.
    return newInstance((TicketFormFieldPropertyValidation) ticketFormFieldPropertyClosureValidationProvider.get());
  }

  public static TicketUtil_Factory create(
      a_2 ticketFormFieldPropertyClosureValidationProvider) {
    return new TicketUtil_Factory(ticketFormFieldPropertyClosureValidationProvider);
  }

  public static TicketUtil newInstance(TicketFormFieldPropertyValidation ticketFormFieldPropertyClosureValidation) {
    return new TicketUtil(ticketFormFieldPropertyClosureValidation);
  }
}
