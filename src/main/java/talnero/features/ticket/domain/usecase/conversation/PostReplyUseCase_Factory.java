/*
 * Supplies PostReplyUseCase instances from five providers: dispatcher, ticket repository, reply
 * validator, conversation error parser and multi-attachment uploader. The constructor and create
 * only store them. get() resolves each provider at call time and forwards the values to
 * newInstance, which builds a new use case per call. Unlike the forward and support-reply
 * factories in this package, it also injects the conversation error parser.
 */
package talnero.features.ticket.domain.usecase.conversation;

import javax.inject.Provider;

import dagger.internal.Factory;

import talnero.features.ticket.data.repository.TicketRepository;
import talnero.features.ticket.domain.usecase.conversation.util.ConversationErrorParser;
import talnero.features.ticket.domain.usecase.conversation.util.PostReplyValidation;
import talnero.libraries.common.business.domain.usecase.UploadMultipleAttachmentUseCase;

import kotlinx.coroutines.CoroutineDispatcher;

public final class PostReplyUseCase_Factory implements Factory<PostReplyUseCase> {
  private final Provider dispatcherProvider;

  private final Provider ticketRepositoryProvider;

  private final Provider postReplyValidationProvider;

  /**
   * get() casts this provider's value to ConversationErrorParser and passes it as the use case's
   * fourth constructor argument.
   */
  private final Provider conversationErrorParserProvider;

  private final Provider uploadMultipleAttachmentUseCaseProvider;

  public PostReplyUseCase_Factory(Provider dispatcherProvider,
      Provider ticketRepositoryProvider,
      Provider postReplyValidationProvider,
      Provider conversationErrorParserProvider,
      Provider uploadMultipleAttachmentUseCaseProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.ticketRepositoryProvider = ticketRepositoryProvider;
    this.postReplyValidationProvider = postReplyValidationProvider;
    this.conversationErrorParserProvider = conversationErrorParserProvider;
    this.uploadMultipleAttachmentUseCaseProvider = uploadMultipleAttachmentUseCaseProvider;
  }

  @Override
  public PostReplyUseCase get() {
    // All five providers are queried on every call, so any provider that throws aborts
    // construction before the use case exists.
    return newInstance(((CoroutineDispatcher) dispatcherProvider.get()), ((TicketRepository) ticketRepositoryProvider.get()), ((PostReplyValidation) postReplyValidationProvider.get()), ((ConversationErrorParser) conversationErrorParserProvider.get()), ((UploadMultipleAttachmentUseCase) uploadMultipleAttachmentUseCaseProvider.get()));
  }

  public static PostReplyUseCase_Factory create(Provider dispatcherProvider,
      Provider ticketRepositoryProvider,
      Provider postReplyValidationProvider,
      Provider conversationErrorParserProvider,
      Provider uploadMultipleAttachmentUseCaseProvider) {
    return new PostReplyUseCase_Factory(dispatcherProvider, ticketRepositoryProvider, postReplyValidationProvider, conversationErrorParserProvider, uploadMultipleAttachmentUseCaseProvider);
  }

  /**
   * The arguments pass straight through in the order the PostReplyUseCase constructor declares
   * them.
   */
  public static PostReplyUseCase newInstance(CoroutineDispatcher dispatcher, TicketRepository ticketRepository,
      PostReplyValidation postReplyValidation, ConversationErrorParser conversationErrorParser,
      UploadMultipleAttachmentUseCase uploadMultipleAttachmentUseCase) {
    return new PostReplyUseCase(dispatcher, ticketRepository, postReplyValidation, conversationErrorParser, uploadMultipleAttachmentUseCase);
  }
}
