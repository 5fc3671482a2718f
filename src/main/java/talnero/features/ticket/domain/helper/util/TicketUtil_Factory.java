/*
 * Builds a TicketUtil for Dagger from a TicketFormFieldPropertyValidation. The stored provider is
 * named ticketFormFieldPropertyClosureValidationProvider. get takes its value on each call, casts
 * it and passes it to newInstance, which calls the TicketUtil constructor.
 */
package talnero.features.ticket.domain.helper.util;

import javax.inject.Provider;

import talnero.features.ticket.domain.helper.util.form.TicketFormFieldPropertyValidation;

import dagger.internal.Factory;

public final class TicketUtil_Factory implements Factory {
  private final Provider ticketFormFieldPropertyClosureValidationProvider;

  public TicketUtil_Factory(
      Provider ticketFormFieldPropertyClosureValidationProvider) {
    this.ticketFormFieldPropertyClosureValidationProvider = ticketFormFieldPropertyClosureValidationProvider;
  }

  @Override
  public TicketUtil get() {
    // A provider bound to any type other than TicketFormFieldPropertyValidation fails with a
    // ClassCastException at this cast.
    return newInstance((TicketFormFieldPropertyValidation) ticketFormFieldPropertyClosureValidationProvider.get());
  }

  public static TicketUtil_Factory create(
      Provider ticketFormFieldPropertyClosureValidationProvider) {
    return new TicketUtil_Factory(ticketFormFieldPropertyClosureValidationProvider);
  }

  public static TicketUtil newInstance(TicketFormFieldPropertyValidation ticketFormFieldPropertyClosureValidation) {
    return new TicketUtil(ticketFormFieldPropertyClosureValidation);
  }
}
