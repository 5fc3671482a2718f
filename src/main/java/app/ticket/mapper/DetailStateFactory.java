package app.ticket.mapper;

import al.a_2;
import kotlinx.coroutines.K_2;
import pd.c_2;

import attachment.AttachmentMapper;
import app.formfield.ui.FormFieldUiMapper;
import ticketfields.ContactFieldFactory;

/**
 * Produces TicketFormMapper instances. All four providers share one type, so a wrong order in
 * create() only fails at the casts in get().
 */
@SuppressWarnings("unchecked")
public final class DetailStateFactory implements c_2 {
  private final a_2 dispatcherProvider;

  private final a_2 stateProvider;

  private final a_2 useCaseProvider;

  private final a_2 settingsProvider;

  public DetailStateFactory(a_2 dispatcherProvider,
      a_2 stateProvider, a_2 useCaseProvider,
      a_2 settingsProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.stateProvider = stateProvider;
    this.useCaseProvider = useCaseProvider;
    this.settingsProvider = settingsProvider;
  }

  public static DetailStateFactory create(a_2 dispatcherProvider,
      a_2 stateProvider, a_2 useCaseProvider,
      a_2 settingsProvider) {
    return new DetailStateFactory(dispatcherProvider, stateProvider, useCaseProvider, settingsProvider);
  }

  public static TicketFormMapper newInstance(K_2 dispatcher,
      AttachmentMapper attachmentMapper, FormFieldUiMapper labelMapper,
      ContactFieldFactory contactFieldFactory) {
    return new TicketFormMapper(dispatcher, attachmentMapper, labelMapper, contactFieldFactory);
  }

  @Override
  public TicketFormMapper get() {
    // Expected types: stateProvider yields AttachmentMapper, useCaseProvider yields
    // FormFieldUiMapper, and settingsProvider yields ContactFieldFactory. Each call builds a new
    // mapper.
    return newInstance((K_2) dispatcherProvider.get(), (AttachmentMapper) stateProvider.get(), (FormFieldUiMapper) useCaseProvider.get(), (ContactFieldFactory) settingsProvider.get());
  }
}
