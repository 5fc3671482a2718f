/*
 * Mutable display model for one entry in a ticket conversation, filled through setters and read by
 * the view through getters. It carries author and date strings, the raw HTML body with an optional
 * processor, flags for quoted text and expanded sections, and To, Cc, Bcc and Date rows. It also
 * holds a private-note flag, attachments and actions. getDisplayBody and getBodyPlainText derive
 * the shown text from bodyHtml and bodyProcessor on each call, so setting either later changes
 * what they return. Equality and hashing use id only.
 */
package ticket.viewmodel;

import app.content.FreddyTranslationData;
import app.user.navigation.HtmlUtils;

import java.util.List;

public class TicketConversationViewModel {
    /**
     * Null until setType is called; no default kind is assigned.
     */
    private ConversationType type;
    private String id;
    private String userName;
    private String userId;
    private String userAvatarUrl;
    private String formattedDate;
    private String shortFormattedDate;
    private String actionText;
    private String bodyHtml;
    /**
     * When set, getDisplayBody passes bodyHtml through it; when null, bodyHtml is shown unchanged.
     */
    private FreddyTranslationData bodyProcessor;
    /**
     * Records whether the body contains quoted text, while isExpandQuotedText separately records
     * whether that quoted text is shown.
     */
    private boolean isQuotedTextPresentInBody;
    private boolean isExpandQuotedText;
    private boolean isAdditionalDetailsFieldExpanded;

    /**
     * To, Cc, Bcc and Date rows share one shape: an availability flag plus a label and a value.
     * Each is set on its own, so a flag can be true while its strings are still null.
     */
    private boolean isToFieldAvailable;
    private String toLabel;
    private String toValue;

    private boolean isCcFieldAvailable;
    private String ccLabel;
    private String ccValue;

    private boolean isBccFieldAvailable;
    private String bccLabel;
    private String bccValue;

    private boolean isDateFieldAvailable;
    private String dateLabel;
    private String dateValue;
    private boolean isPrivateNote;
    /**
     * Set independently of the attachments list, so it is not derived from that list's size or
     * nullness.
     */
    private boolean isHasAttachments;
    /**
     * Both start false, and no setter in this class changes them.
     */
    private boolean isHideAttachment = false;
    private boolean isHideDescription = false;

    /**
     * Raw lists; this class fixes no element type for attachments or actions.
     */
    private List attachments;
    private List actions;

    private boolean isConversationExpanded;

    public boolean isDateFieldAvailable() {
        return isDateFieldAvailable;
    }

    public boolean isExpandQuotedText() {
        return isExpandQuotedText;
    }

    public boolean isHasAttachments() {
        return isHasAttachments;
    }

    public boolean isHideAttachment() {
        return isHideAttachment;
    }

    public boolean isHideDescription() {
        return isHideDescription;
    }

    public boolean isPrivateNote() {
        return isPrivateNote;
    }

    public boolean isQuotedTextPresentInBody() {
        return isQuotedTextPresentInBody;
    }

    public boolean isToFieldAvailable() {
        return isToFieldAvailable;
    }

    // Setters
    public void setActionText(String actionText) {
        this.actionText = actionText;
    }

    public void setActions(List actions) {
        this.actions = actions;
    }

    public void setAdditionalDetailsFieldExpanded(boolean additionalDetailsFieldExpanded) {
        isAdditionalDetailsFieldExpanded = additionalDetailsFieldExpanded;
    }

    public void setAttachments(List attachments) {
        this.attachments = attachments;
    }

    public void setBccFieldAvailable(boolean bccFieldAvailable) {
        isBccFieldAvailable = bccFieldAvailable;
    }

    public void setBccLabel(String bccLabel) {
        this.bccLabel = bccLabel;
    }

    public void setBccValue(String bccValue) {
        this.bccValue = bccValue;
    }

    public void setBodyHtml(String bodyHtml) {
        this.bodyHtml = bodyHtml;
    }

    public void setCcFieldAvailable(boolean ccFieldAvailable) {
        isCcFieldAvailable = ccFieldAvailable;
    }

    public void setCcLabel(String ccLabel) {
        this.ccLabel = ccLabel;
    }

    public void setCcValue(String ccValue) {
        this.ccValue = ccValue;
    }

    public void setConversationExpanded(boolean conversationExpanded) {
        isConversationExpanded = conversationExpanded;
    }

    public void setDateFieldAvailable(boolean dateFieldAvailable) {
        isDateFieldAvailable = dateFieldAvailable;
    }

    public void setDateLabel(String dateLabel) {
        this.dateLabel = dateLabel;
    }

    public void setDateValue(String dateValue) {
        this.dateValue = dateValue;
    }

    public void setExpandQuotedText(boolean expandQuotedText) {
        isExpandQuotedText = expandQuotedText;
    }

    public void setFormattedDate(String formattedDate) {
        this.formattedDate = formattedDate;
    }

    public void setBodyProcessor(FreddyTranslationData bodyProcessor) {
        this.bodyProcessor = bodyProcessor;
    }

    /**
     * Recomputed on every call rather than cached, so a new bodyHtml or bodyProcessor takes effect
     * on the next read; what the processor returns is decided by
     * FreddyTranslationData.getDisplayText.
     */
    public String getDisplayBody() {
        return bodyProcessor != null ? bodyProcessor.getDisplayText(bodyHtml) : bodyHtml;
    }

    /**
     * Builds on getDisplayBody, so the plain text follows the processed body whenever a processor
     * is set.
     */
    public String getBodyPlainText() {
        return HtmlUtils.fromHtml(getDisplayBody()).toString();
    }

    public void setHasAttachments(boolean hasAttachments) {
        isHasAttachments = hasAttachments;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPrivateNote(boolean privateNote) {
        isPrivateNote = privateNote;
    }

    public void setQuotedTextPresentInBody(boolean quotedTextPresentInBody) {
        isQuotedTextPresentInBody = quotedTextPresentInBody;
    }

    public void setShortFormattedDate(String shortFormattedDate) {
        this.shortFormattedDate = shortFormattedDate;
    }

    public void setToFieldAvailable(boolean toFieldAvailable) {
        isToFieldAvailable = toFieldAvailable;
    }

    public void setToLabel(String toLabel) {
        this.toLabel = toLabel;
    }

    public void setToValue(String toValue) {
        this.toValue = toValue;
    }

    public void setType(ConversationType type) {
        this.type = type;
    }

    public void setUserAvatarUrl(String userAvatarUrl) {
        this.userAvatarUrl = userAvatarUrl;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    // Getters

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        TicketConversationViewModel that = (TicketConversationViewModel) o;

        // Only id is compared: two entries with the same id but different bodies are equal, and
        // two entries with null ids are equal too.
        return id != null ? id.equals(that.id) : that.id == null;

    }

    public String getCcLabel() {
        return ccLabel;
    }

    public String getCcValue() {
        return ccValue;
    }

    public String getDateLabel() {
        return dateLabel;
    }

    public String getDateValue() {
        return dateValue;
    }

    public FreddyTranslationData getBodyProcessor() {
        return bodyProcessor;
    }

    public String getId() {
        return id;
    }

    public String getBodyHtml() {
        return bodyHtml;
    }

    public String getShortFormattedDate() {
        return shortFormattedDate;
    }

    public String getToLabel() {
        return toLabel;
    }

    public String getToValue() {
        return toValue;
    }

    public ConversationType getType() {
        return type;
    }

    public String getUserAvatarUrl() {
        return userAvatarUrl;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public boolean isAdditionalDetailsFieldExpanded() {
        return isAdditionalDetailsFieldExpanded;
    }

    public boolean isBccFieldAvailable() {
        return isBccFieldAvailable;
    }

    public boolean isCcFieldAvailable() {
        return isCcFieldAvailable;
    }

    public boolean isConversationExpanded() {
        return isConversationExpanded;
    }

    /**
     * Consistent with equals, it hashes id alone and gives 0 for null. Calling setId after the
     * object is in a HashSet or HashMap leaves it under a stale hash.
     */
    @Override
    public int hashCode() {
        return id != null ? id.hashCode() : 0;
    }

    public String getActionText() {
        return actionText;
    }

    public List getActions() {
        return actions;
    }

    public List getAttachments() {
        return attachments;
    }

    public String getBccLabel() {
        return bccLabel;
    }

    public String getBccValue() {
        return bccValue;
    }

    public String getFormattedDate() {
        return formattedDate;
    }

    @Override
    public String toString() {
        // Prints bodyHtml as stored rather than the processed display body, and does not include
        // bodyProcessor.
        return "TicketConversationViewModel{" +
                "type=" + type +
                ", id='" + id + '\'' +
                ", userName='" + userName + '\'' +
                ", userId='" + userId + '\'' +
                ", userAvatarUrl='" + userAvatarUrl + '\'' +
                ", formattedDate='" + formattedDate + '\'' +
                ", shortFormattedDate='" + shortFormattedDate + '\'' +
                ", actionText='" + actionText + '\'' +
                ", bodyHtml='" + bodyHtml + '\'' +
                ", isQuotedTextPresentInBody=" + isQuotedTextPresentInBody +
                ", isExpandQuotedText=" + isExpandQuotedText +
                ", isAdditionalDetailsFieldExpanded=" + isAdditionalDetailsFieldExpanded +
                ", isToFieldAvailable=" + isToFieldAvailable +
                ", toLabel='" + toLabel + '\'' +
                ", toValue='" + toValue + '\'' +
                ", isCcFieldAvailable=" + isCcFieldAvailable +
                ", ccLabel='" + ccLabel + '\'' +
                ", ccValue='" + ccValue + '\'' +
                ", isBccFieldAvailable=" + isBccFieldAvailable +
                ", bccLabel='" + bccLabel + '\'' +
                ", bccValue='" + bccValue + '\'' +
                ", isDateFieldAvailable=" + isDateFieldAvailable +
                ", dateLabel='" + dateLabel + '\'' +
                ", dateValue='" + dateValue + '\'' +
                ", isPrivateNote=" + isPrivateNote +
                ", isHasAttachments=" + isHasAttachments +
                ", attachments=" + attachments +
                ", actions=" + actions +
                ", isConversationExpanded=" + isConversationExpanded +
                ", hideAttachment=" + isHideAttachment +
                ", hideDescription=" + isHideDescription +
                '}';
    }

    /**
     * Nested here, so callers refer to it as TicketConversationViewModel.ConversationType.
     */
    public enum ConversationType {TICKET, NOTE, REPLY, FORWARD, DOCUMENT}
}
