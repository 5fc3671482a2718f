/*
 * Supplies PostResponseValidation objects built around the TicketUtil that the stored provider
 * yields at get() time. The note, forward, reply and support-reply validation factories in this
 * package each take a PostResponseValidation as their only dependency.
 */
package talnero.features.ticket.domain.usecase.conversation.util;

import javax.inject.Provider;

import dagger.internal.Factory;

import talnero.features.ticket.domain.helper.util.TicketUtil;

public final class PostResponseValidation_Factory implements Factory<PostResponseValidation> {
  private final Provider ticketUtilProvider;

  public PostResponseValidation_Factory(Provider ticketUtilProvider) {
    this.ticketUtilProvider = ticketUtilProvider;
  }

  @Override
  public PostResponseValidation get() {
    return newInstance(((TicketUtil) ticketUtilProvider.get()));
  }

  public static PostResponseValidation_Factory create(Provider ticketUtilProvider) {
    return new PostResponseValidation_Factory(ticketUtilProvider);
  }

  /**
   * Builds one validator per call around the TicketUtil it is given.
   */
  public static PostResponseValidation newInstance(TicketUtil ticketUtil) {
    return new PostResponseValidation(ticketUtil);
  }
}
