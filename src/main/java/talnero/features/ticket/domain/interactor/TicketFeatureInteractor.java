/*
 * Declares four suspend-style feature checks that each take a string; each may return a Boolean at
 * once or suspend and pass the Boolean to the continuation later.
 */
package talnero.features.ticket.domain.interactor;

import kotlin.coroutines.Continuation;

public interface TicketFeatureInteractor {
    Object isFreddyReplyOptionsAvailableAndEnabled(String str, Continuation<? super Boolean> continuation);

    Object isFreddyReplySuggesterAvailableAndEnabled(String str, Continuation<? super Boolean> continuation);

    Object isFreddyTranslationAvailableAndEnabled(String str, Continuation<? super Boolean> continuation);

    Object isFreddyWritingAssistantAvailableAndEnabled(String str, Continuation<? super Boolean> continuation);
}
