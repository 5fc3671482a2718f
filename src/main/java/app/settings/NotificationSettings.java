/*
 * Immutable value object holding fourteen boolean notification and delegation flags, all set once
 * by the constructor. There are no setters, so a changed setting needs a new instance. Thirteen
 * flags have getters, each a plain read of its final field. equals and hashCode both use every
 * field, so two instances are equal exactly when all fourteen flags match and then hash alike,
 * keeping them consistent in hash-based collections.
 */
package app.settings;

/**
 * Represents the notification settings for a user.
 */
public final class NotificationSettings {

    /**
     * Has no getter but still takes part in equals, hashCode and toString. Two instances that
     * differ only in this flag are therefore unequal.
     */
    private final boolean isAgent;

    /**
     * The ticket flags from here on are independent. Nothing enforces a relation between them, and
     * any mix of true and false is accepted.
     */
    private final boolean isStatusUpdateOnTicketsNotificationEnabled;

    private final boolean isNewResponseOnTicketNotificationEnabled;

    private final boolean isNewTicketCreatedNotificationEnabled;

    private final boolean isTicketAssignedToMyGroupNotificationEnabled;

    private final boolean isTicketAssignedToMeNotificationEnabled;

    private final boolean isServiceRequestMyApprovalsNotificationEnabled;

    private final boolean isServiceRequestApprovedOrRejectedNotification;

    private final boolean isChangeApprovalAssignedToMeNotificationEnabled;

    private final boolean isChangeApprovedOrRejectedNotificationEnabled;

    private final boolean isTodoNotificationEnabled;

    private final boolean isOcsNotificationEnabled;

    /**
     * Stored separately from isDelegateApprovalFeatureEnabled. The constructor accepts this as
     * true while the feature flag is false, so a caller that needs both must check both getters.
     */
    private final boolean isDelegateApprovalEnabled;

    private final boolean isDelegateApprovalFeatureEnabled;


    /**
     * Makes an instance of NotificationSettings.
     *
     * @param isAgent                                         if true represents that the user is an agent
     * @param isStatusUpdateOnTicketsNotificationEnabled      if true represents that the user has subscribed this ticket notification
     * @param isNewResponseOnTicketNotificationEnabled        if true represents that the user has subscribed this ticket notification
     * @param isNewTicketCreatedNotificationEnabled           if true represents that the user has subscribed this ticket notification
     * @param isTicketAssignedToMyGroupNotificationEnabled    if true represents that the user has subscribed this ticket notification
     * @param isTicketAssignedToMeNotificationEnabled         if true represents that the user has subscribed this ticket notification
     * @param isServiceRequestMyApprovalsNotificationEnabled  if true represents that the user has subscribed this Service Request notification
     * @param isServiceRequestApprovedOrRejectedNotification  if true represents that the user has subscribed this Service Request notification
     * @param isChangeApprovalAssignedToMeNotificationEnabled if true represents that the user has subscribed this Change notification
     * @param isChangeApprovedOrRejectedNotificationEnabled   if true represents that the user has subscribed this Change notification
     * @param isTodoNotificationEnabled                       if true represents that the user has subscribed this Todo notification
     * @param isOcsNotificationEnabled                        if true represents that the user has subscribed this OCS notification
     * @param isDelegateApprovalEnabled                       if true represents that delegate approval is enabled
     * @param isDelegateApprovalFeatureEnabled                if true represents that the delegate approval feature is enabled
     */
    public NotificationSettings(boolean isAgent, boolean isStatusUpdateOnTicketsNotificationEnabled,
                                boolean isNewResponseOnTicketNotificationEnabled, boolean isNewTicketCreatedNotificationEnabled,
                                boolean isTicketAssignedToMyGroupNotificationEnabled, boolean isTicketAssignedToMeNotificationEnabled,
                                boolean isServiceRequestMyApprovalsNotificationEnabled, boolean isServiceRequestApprovedOrRejectedNotification,
                                boolean isChangeApprovalAssignedToMeNotificationEnabled, boolean isChangeApprovedOrRejectedNotificationEnabled,
                                boolean isTodoNotificationEnabled, boolean isOcsNotificationEnabled,
                                boolean isDelegateApprovalEnabled, boolean isDelegateApprovalFeatureEnabled) {
        // All fourteen parameters are booleans in one positional list, so swapping two arguments
        // still compiles. The assignment order matches the field order, and no value is checked.
        this.isAgent = isAgent;
        this.isStatusUpdateOnTicketsNotificationEnabled = isStatusUpdateOnTicketsNotificationEnabled;
        this.isNewResponseOnTicketNotificationEnabled = isNewResponseOnTicketNotificationEnabled;
        this.isNewTicketCreatedNotificationEnabled = isNewTicketCreatedNotificationEnabled;
        this.isTicketAssignedToMyGroupNotificationEnabled = isTicketAssignedToMyGroupNotificationEnabled;
        this.isTicketAssignedToMeNotificationEnabled = isTicketAssignedToMeNotificationEnabled;
        this.isServiceRequestMyApprovalsNotificationEnabled = isServiceRequestMyApprovalsNotificationEnabled;
        this.isServiceRequestApprovedOrRejectedNotification = isServiceRequestApprovedOrRejectedNotification;
        this.isChangeApprovalAssignedToMeNotificationEnabled = isChangeApprovalAssignedToMeNotificationEnabled;
        this.isChangeApprovedOrRejectedNotificationEnabled = isChangeApprovedOrRejectedNotificationEnabled;
        this.isTodoNotificationEnabled = isTodoNotificationEnabled;
        this.isOcsNotificationEnabled = isOcsNotificationEnabled;
        this.isDelegateApprovalEnabled = isDelegateApprovalEnabled;
        this.isDelegateApprovalFeatureEnabled = isDelegateApprovalFeatureEnabled;
    }

    /**
     * Getters appear in alphabetical order rather than constructor order. Each returns a final
     * field, so repeated calls always agree.
     */
    public boolean isChangeApprovalAssignedToMeNotificationEnabled() {
        return isChangeApprovalAssignedToMeNotificationEnabled;
    }

    public boolean isChangeApprovedOrRejectedNotificationEnabled() {
        return isChangeApprovedOrRejectedNotificationEnabled;
    }

    public boolean isDelegateApprovalEnabled() {
        return isDelegateApprovalEnabled;
    }

    public boolean isDelegateApprovalFeatureEnabled() {
        return isDelegateApprovalFeatureEnabled;
    }

    public boolean isNewResponseOnTicketNotificationEnabled() {
        return isNewResponseOnTicketNotificationEnabled;
    }

    public boolean isNewTicketCreatedNotificationEnabled() {
        return isNewTicketCreatedNotificationEnabled;
    }

    public boolean isOcsNotificationEnabled() {
        return isOcsNotificationEnabled;
    }

    public boolean isServiceRequestApprovedOrRejectedNotification() {
        return isServiceRequestApprovedOrRejectedNotification;
    }

    public boolean isServiceRequestMyApprovalsNotificationEnabled() {
        return isServiceRequestMyApprovalsNotificationEnabled;
    }

    public boolean isStatusUpdateOnTicketsNotificationEnabled() {
        return isStatusUpdateOnTicketsNotificationEnabled;
    }

    public boolean isTicketAssignedToMeNotificationEnabled() {
        return isTicketAssignedToMeNotificationEnabled;
    }

    public boolean isTicketAssignedToMyGroupNotificationEnabled() {
        return isTicketAssignedToMyGroupNotificationEnabled;
    }

    public boolean isTodoNotificationEnabled() {
        return isTodoNotificationEnabled;
    }

    /**
     * Compares fields one by one in declaration order and returns false at the first mismatch. The
     * order affects only how soon it stops, not the result.
     */
    @Override
    public boolean equals(final Object o) {
        // The same reference is equal at once, without reading any field.
        if (this == o) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false. Because the class is final,
        // no subclass can make this check asymmetric.
        if (!(o instanceof NotificationSettings)) return false;
        final NotificationSettings that = (NotificationSettings) o;
        if (this.isAgent != that.isAgent) {
            return false;
        }
        if (this.isStatusUpdateOnTicketsNotificationEnabled != that.isStatusUpdateOnTicketsNotificationEnabled) {
            return false;
        }
        if (this.isNewResponseOnTicketNotificationEnabled != that.isNewResponseOnTicketNotificationEnabled) {
            return false;
        }
        if (this.isNewTicketCreatedNotificationEnabled != that.isNewTicketCreatedNotificationEnabled) {
            return false;
        }
        if (this.isTicketAssignedToMyGroupNotificationEnabled != that.isTicketAssignedToMyGroupNotificationEnabled) {
            return false;
        }
        if (this.isTicketAssignedToMeNotificationEnabled != that.isTicketAssignedToMeNotificationEnabled) {
            return false;
        }
        if (this.isServiceRequestMyApprovalsNotificationEnabled != that.isServiceRequestMyApprovalsNotificationEnabled) {
            return false;
        }
        if (this.isServiceRequestApprovedOrRejectedNotification != that.isServiceRequestApprovedOrRejectedNotification) {
            return false;
        }
        if (this.isChangeApprovalAssignedToMeNotificationEnabled != that.isChangeApprovalAssignedToMeNotificationEnabled) {
            return false;
        }
        if (this.isChangeApprovedOrRejectedNotificationEnabled != that.isChangeApprovedOrRejectedNotificationEnabled) {
            return false;
        }
        if (this.isTodoNotificationEnabled != that.isTodoNotificationEnabled) {
            return false;
        }
        if (this.isOcsNotificationEnabled != that.isOcsNotificationEnabled) {
            return false;
        }
        if (this.isDelegateApprovalEnabled != that.isDelegateApprovalEnabled) {
            return false;
        }
        if (this.isDelegateApprovalFeatureEnabled != that.isDelegateApprovalFeatureEnabled) {
            return false;
        }
        // Reached only when all fourteen flags match.
        return true;
    }

    @Override
    public int hashCode() {
        // Starts from isAgent and folds in each later field as result * 31 +
        // Boolean.hashCode(field), over the same fourteen fields that equals compares.
        // Boolean.hashCode gives 1231 for true and 1237 for false. With isAgent true and the next
        // flag false, two steps give 1231 * 31 + 1237 = 39398; a third flag true then gives 39398
        // * 31 + 1231 = 1222569.
        int result = Boolean.hashCode(isAgent);
        // The multiplication overflows int after a few steps and wraps. The result is still the
        // same for the same flags, which is all equality-consistent hashing needs.
        result = result * 31 + Boolean.hashCode(isStatusUpdateOnTicketsNotificationEnabled);
        result = result * 31 + Boolean.hashCode(isNewResponseOnTicketNotificationEnabled);
        result = result * 31 + Boolean.hashCode(isNewTicketCreatedNotificationEnabled);
        result = result * 31 + Boolean.hashCode(isTicketAssignedToMyGroupNotificationEnabled);
        result = result * 31 + Boolean.hashCode(isTicketAssignedToMeNotificationEnabled);
        result = result * 31 + Boolean.hashCode(isServiceRequestMyApprovalsNotificationEnabled);
        result = result * 31 + Boolean.hashCode(isServiceRequestApprovedOrRejectedNotification);
        result = result * 31 + Boolean.hashCode(isChangeApprovalAssignedToMeNotificationEnabled);
        result = result * 31 + Boolean.hashCode(isChangeApprovedOrRejectedNotificationEnabled);
        result = result * 31 + Boolean.hashCode(isTodoNotificationEnabled);
        result = result * 31 + Boolean.hashCode(isOcsNotificationEnabled);
        result = result * 31 + Boolean.hashCode(isDelegateApprovalEnabled);
        result = result * 31 + Boolean.hashCode(isDelegateApprovalFeatureEnabled);
        // Any int, negative included, can come out after wrapping.
        return result;
    }

    @Override
    public String toString() {
        // Prints every field as name=value in declaration order, comma-separated inside
        // parentheses after the prefix NotificationSettingsVM. Booleans appear as true or false.
        return "NotificationSettingsVM(isAgent=" + isAgent + ", isStatusUpdateOnTicketsNotificationEnabled=" + isStatusUpdateOnTicketsNotificationEnabled + ", isNewResponseOnTicketNotificationEnabled=" + isNewResponseOnTicketNotificationEnabled + ", isNewTicketCreatedNotificationEnabled=" + isNewTicketCreatedNotificationEnabled + ", isTicketAssignedToMyGroupNotificationEnabled=" + isTicketAssignedToMyGroupNotificationEnabled + ", isTicketAssignedToMeNotificationEnabled=" + isTicketAssignedToMeNotificationEnabled + ", isServiceRequestMyApprovalsNotificationEnabled=" + isServiceRequestMyApprovalsNotificationEnabled + ", isServiceRequestApprovedOrRejectedNotification=" + isServiceRequestApprovedOrRejectedNotification + ", isChangeApprovalAssignedToMeNotificationEnabled=" + isChangeApprovalAssignedToMeNotificationEnabled + ", isChangeApprovedOrRejectedNotificationEnabled=" + isChangeApprovedOrRejectedNotificationEnabled + ", isTodoNotificationEnabled=" + isTodoNotificationEnabled + ", isOcsNotificationEnabled=" + isOcsNotificationEnabled + ", isDelegateApprovalEnabled=" + isDelegateApprovalEnabled +", isDelegateApprovalFeatureEnabled=" + isDelegateApprovalFeatureEnabled + ")";
    }
}
