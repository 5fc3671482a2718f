/*
 * Dagger factory whose get call builds a new TicketFormMapper from a CoroutineDispatcher, an
 * AttachmentMapper, a FormFieldUiMapper and a ContactFieldFactory, each fetched from its provider
 * on that call.
 */
package app.ticket.mapper;

import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;
import dagger.internal.Factory;

import attachment.AttachmentMapper;
import app.formfield.ui.FormFieldUiMapper;
import ticketfields.ContactFieldFactory;

@SuppressWarnings("unchecked")
public final class DetailStateFactory implements Factory {
  private final Provider dispatcherProvider;

  /**
   * Supplies the AttachmentMapper, which is the mapper's second argument.
   */
  private final Provider stateProvider;

  /**
   * Supplies the FormFieldUiMapper, which is passed as the label mapper.
   */
  private final Provider useCaseProvider;

  /**
   * Supplies the ContactFieldFactory, which is the last argument.
   */
  private final Provider settingsProvider;

  public DetailStateFactory(Provider dispatcherProvider,
      Provider stateProvider, Provider useCaseProvider,
      Provider settingsProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.stateProvider = stateProvider;
    this.useCaseProvider = useCaseProvider;
    this.settingsProvider = settingsProvider;
  }

  public static DetailStateFactory create(Provider dispatcherProvider,
      Provider stateProvider, Provider useCaseProvider,
      Provider settingsProvider) {
    return new DetailStateFactory(dispatcherProvider, stateProvider, useCaseProvider, settingsProvider);
  }

  public static TicketFormMapper newInstance(CoroutineDispatcher dispatcher,
      AttachmentMapper attachmentMapper, FormFieldUiMapper labelMapper,
      ContactFieldFactory contactFieldFactory) {
    return new TicketFormMapper(dispatcher, attachmentMapper, labelMapper, contactFieldFactory);
  }

  @Override
  public TicketFormMapper get() {
    // Values are cast by position, so a provider wired to another type fails with
    // ClassCastException when get runs.
    return newInstance((CoroutineDispatcher) dispatcherProvider.get(), (AttachmentMapper) stateProvider.get(), (FormFieldUiMapper) useCaseProvider.get(), (ContactFieldFactory) settingsProvider.get());
  }
}
