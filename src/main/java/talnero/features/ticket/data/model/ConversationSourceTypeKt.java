/*
 * Converts a nullable integer source code into a ConversationSourceType by comparing it against
 * each constant's getValue in turn.
 */
package talnero.features.ticket.data.model;

public final class ConversationSourceTypeKt {
    private static final int EMAIL_TYPE = 0;
    private static final int FORM_TYPE = 1;
    private static final int NOTE_TYPE = 2;
    private static final int STATUS_TYPE = 3;
    private static final int META_TYPE = 4;
    private static final int FEEDBACK_TYPE = 5;
    private static final int FORWARD_EMAIL_TYPE = 6;
    private static final int DOCUMENT_TYPE = 7;
    private static final int UNKNOWN_TYPE = -1;

    /**
     * Null or any code outside 0 to 7 yields UNKNOWN; for example 6 matches FORWARD_EMAIL, while 8
     * falls through every test. The codes are read from the enum itself, so changing a constant's
     * value changes the mapping here. -1 is never tested directly but still ends at UNKNOWN
     * through the final branch.
     */
    public static final ConversationSourceType toSource(Integer source) {
        // Each null check guards the auto-unboxing in ==, which would otherwise throw
        // NullPointerException; with it, the comparison is by numeric value, not by Integer
        // identity.
        return (source != null && source == ConversationSourceType.EMAIL.getValue())
                ? ConversationSourceType.EMAIL
                : (source != null && source == ConversationSourceType.FORM.getValue())
                ? ConversationSourceType.FORM
                : (source != null && source == ConversationSourceType.NOTE.getValue())
                ? ConversationSourceType.NOTE
                : (source != null && source == ConversationSourceType.STATUS.getValue())
                ? ConversationSourceType.STATUS
                : (source != null && source == ConversationSourceType.META.getValue())
                ? ConversationSourceType.META
                : (source != null && source == ConversationSourceType.FEEDBACK.getValue())
                ? ConversationSourceType.FEEDBACK
                : (source != null && source == ConversationSourceType.FORWARD_EMAIL.getValue())
                ? ConversationSourceType.FORWARD_EMAIL
                : (source != null && source == ConversationSourceType.DOCUMENT.getValue())
                ? ConversationSourceType.DOCUMENT
                : ConversationSourceType.UNKNOWN;
    }
}
