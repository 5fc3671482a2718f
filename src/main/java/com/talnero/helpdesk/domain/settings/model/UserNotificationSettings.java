/*
 * Holds a user's on/off choices for thirteen notification kinds, plus a separate newRegistration
 * marker. Instances are built either empty and then filled through the setters, or all at once
 * through the thirteen-argument constructor. Equality and hashing use only the thirteen
 * notification flags, so two instances that differ only in newRegistration count as the same
 * settings.
 */
package com.talnero.helpdesk.domain.settings.model;

public class UserNotificationSettings {

    private boolean isUserRegisterForStatusUpdateOnMyTicket;

    private boolean isUserRegisterForNewResponseOnMyTicket;

    private boolean isUserRegisterForNewTicketCreated;
    private boolean isUserRegisterForTicketAssignedToMyGroup;

    private boolean isUserRegisterForTicketAssignedToMe;
    private boolean isUserRegisterForServiceRequestMyApprovals;

    private boolean isUserRegisteredForResponseOnManagedServiceRequest;

    private boolean isUserRegisteredForChangeApprovedOrRejected;
    private boolean isUserRegisteredForChangeApproval;

    private boolean isUserRegisteredForTaskAssignedToMe;
    private boolean isUserRegisteredForTaskCompletion;
    private boolean isUserRegisteredForOcsNotification;

    private boolean isUserRegisteredForDelegateApproval;
    /**
     * Kept apart from the notification flags: neither constructor sets it, and equals and hashCode
     * both ignore it.
     */
    private boolean newRegistration;

    /**
     * Leaves every flag and newRegistration at false, for callers that fill the values one by one
     * through the setters.
     */
    public UserNotificationSettings() {
    }

    /**
     * Arguments are positional and all boolean, so swapping two of them still compiles but stores
     * each choice in the wrong flag; newRegistration is not a parameter and stays false.
     */
    public UserNotificationSettings(boolean isUserRegisterForStatusUpdateOnMyTicket, boolean isUserRegisterForNewResponseOnMyTicket, boolean isUserRegisterForNewTicketCreated, boolean isUserRegisterForTicketAssignedToMyGroup, boolean isUserRegisterForTicketAssignedToMe, boolean isUserRegisterForServiceRequestMyApprovals, boolean isUserRegisteredForResponseOnManagedServiceRequest, boolean isUserRegisteredForChangeApprovedOrRejected, boolean isUserRegisteredForChangeApproval, boolean isUserRegisteredForTaskAssignedToMe, boolean isUserRegisteredForTaskCompletion, boolean isUserRegisteredForOcsNotification, boolean isUserRegisteredForDelegateApproval) {
        this.isUserRegisterForStatusUpdateOnMyTicket = isUserRegisterForStatusUpdateOnMyTicket;
        this.isUserRegisterForNewResponseOnMyTicket = isUserRegisterForNewResponseOnMyTicket;
        this.isUserRegisterForNewTicketCreated = isUserRegisterForNewTicketCreated;
        this.isUserRegisterForTicketAssignedToMyGroup = isUserRegisterForTicketAssignedToMyGroup;
        this.isUserRegisterForTicketAssignedToMe = isUserRegisterForTicketAssignedToMe;
        this.isUserRegisterForServiceRequestMyApprovals = isUserRegisterForServiceRequestMyApprovals;
        this.isUserRegisteredForResponseOnManagedServiceRequest = isUserRegisteredForResponseOnManagedServiceRequest;
        this.isUserRegisteredForChangeApprovedOrRejected = isUserRegisteredForChangeApprovedOrRejected;
        this.isUserRegisteredForChangeApproval = isUserRegisteredForChangeApproval;
        this.isUserRegisteredForTaskAssignedToMe = isUserRegisteredForTaskAssignedToMe;
        this.isUserRegisteredForTaskCompletion = isUserRegisteredForTaskCompletion;
        this.isUserRegisteredForOcsNotification = isUserRegisteredForOcsNotification;
        this.isUserRegisteredForDelegateApproval = isUserRegisteredForDelegateApproval;
    }


    /**
     * Compares each notification flag through its getter and stops at the first mismatch;
     * newRegistration is not checked, so it cannot make two instances unequal.
     */
    @Override
    public boolean equals(Object obj) {

        if (this == obj) {
            return true;
        }

        // The instanceof test also returns false for a null argument, and it lets a subclass
        // instance compare equal to this type.
        if (!(obj instanceof UserNotificationSettings)) {
            return false;
        }

        // The cast cannot fail here, because the instanceof check above has already returned false
        // for any other type.
        UserNotificationSettings comparingUserSettings = (UserNotificationSettings) obj;

        if (isUserRegisterForStatusUpdateOnMyTicket() != comparingUserSettings.isUserRegisterForStatusUpdateOnMyTicket()) {
            return false;
        }

        if (isUserRegisterForNewResponseOnMyTicket() != comparingUserSettings.isUserRegisterForNewResponseOnMyTicket()) {
            return false;
        }

        if (isUserRegisterForNewTicketCreated() != comparingUserSettings.isUserRegisterForNewTicketCreated()) {
            return false;
        }

        if (isUserRegisterForTicketAssignedToMyGroup() != comparingUserSettings.isUserRegisterForTicketAssignedToMyGroup()) {
            return false;
        }

        if (isUserRegisterForTicketAssignedToMe() != comparingUserSettings.isUserRegisterForTicketAssignedToMe()) {
            return false;
        }

        if (isUserRegisterForServiceRequestMyApprovals() != comparingUserSettings.isUserRegisterForServiceRequestMyApprovals()) {
            return false;
        }

        if (isUserRegisteredForResponseOnManagedServiceRequest() != comparingUserSettings.isUserRegisteredForResponseOnManagedServiceRequest()) {
            return false;
        }

        if (isUserRegisteredForChangeApprovedOrRejected() != comparingUserSettings.isUserRegisteredForChangeApprovedOrRejected()) {
            return false;
        }

        if (isUserRegisteredForChangeApproval() != comparingUserSettings.isUserRegisteredForChangeApproval()) {
            return false;
        }

        if (isUserRegisteredForTaskAssignedToMe() != comparingUserSettings.isUserRegisteredForTaskAssignedToMe()) {
            return false;
        }
        if (isUserRegisteredForOcsNotification() != comparingUserSettings.isUserRegisteredForOcsNotification()) {
            return false;
        }

        if (isUserRegisteredForDelegateApproval() != comparingUserSettings.isUserRegisteredForDelegateApproval()) {
            return false;
        }

        // The last flag checked is TaskCompletion, and its comparison is the result; this order
        // differs from hashCode's, which is harmless because both cover the same thirteen flags.
        return isUserRegisteredForTaskCompletion() == comparingUserSettings.isUserRegisteredForTaskCompletion();
    }

    /**
     * Folds the same thirteen flags that equals compares, so equal instances always produce equal
     * hashes; leaving newRegistration out of both keeps the two methods consistent.
     */
    @Override
    public int hashCode() {
        // Each flag adds 0 or 1 and is then multiplied by 31 once for every later flag. For
        // example, if only DelegateApproval is true the hash is 1, only OcsNotification gives 31,
        // and only TaskCompletion gives 961.
        int result = (isUserRegisterForStatusUpdateOnMyTicket() ? 1 : 0);
        result = 31 * result + (isUserRegisterForNewResponseOnMyTicket() ? 1 : 0);
        result = 31 * result + (isUserRegisterForNewTicketCreated() ? 1 : 0);
        result = 31 * result + (isUserRegisterForTicketAssignedToMyGroup() ? 1 : 0);
        result = 31 * result + (isUserRegisterForTicketAssignedToMe() ? 1 : 0);
        result = 31 * result + (isUserRegisterForServiceRequestMyApprovals() ? 1 : 0);
        result = 31 * result + (isUserRegisteredForResponseOnManagedServiceRequest() ? 1 : 0);
        result = 31 * result + (isUserRegisteredForChangeApprovedOrRejected() ? 1 : 0);
        result = 31 * result + (isUserRegisteredForChangeApproval() ? 1 : 0);
        result = 31 * result + (isUserRegisteredForTaskAssignedToMe() ? 1 : 0);
        result = 31 * result + (isUserRegisteredForTaskCompletion() ? 1 : 0);
        result = 31 * result + (isUserRegisteredForOcsNotification() ? 1 : 0);
        // With many flags true, the running sum grows past the int range and wraps silently; equal
        // instances still get the same wrapped value.
        result = 31 * result + (isUserRegisteredForDelegateApproval() ? 1 : 0);
        return result;
    }

    /**
     * Read separately from the notification flags; its value has no effect on equality or the
     * hash.
     */
    public boolean isNewRegistration() {
        return newRegistration;
    }

    /**
     * Getter and setter names drop the field's leading "is" (isUserRegisterFor... pairs with
     * setUserRegisterFor...), so bean-style tools see the property as userRegisterFor..., not by
     * the field name.
     */
    public boolean isUserRegisterForNewResponseOnMyTicket() {
        return isUserRegisterForNewResponseOnMyTicket;
    }

    public boolean isUserRegisterForNewTicketCreated() {
        return isUserRegisterForNewTicketCreated;
    }

    public boolean isUserRegisterForServiceRequestMyApprovals() {
        return isUserRegisterForServiceRequestMyApprovals;
    }

    public boolean isUserRegisterForStatusUpdateOnMyTicket() {
        return isUserRegisterForStatusUpdateOnMyTicket;
    }

    public boolean isUserRegisterForTicketAssignedToMe() {
        return isUserRegisterForTicketAssignedToMe;
    }

    public boolean isUserRegisterForTicketAssignedToMyGroup() {
        return isUserRegisterForTicketAssignedToMyGroup;
    }

    public boolean isUserRegisteredForChangeApproval() {
        return isUserRegisteredForChangeApproval;
    }

    public boolean isUserRegisteredForChangeApprovedOrRejected() {
        return isUserRegisteredForChangeApprovedOrRejected;
    }

    public boolean isUserRegisteredForDelegateApproval() {
        return isUserRegisteredForDelegateApproval;
    }

    /**
     * Compared and hashed like the other flags, so changing it changes equality.
     */
    public boolean isUserRegisteredForOcsNotification() {
        return isUserRegisteredForOcsNotification;
    }

    public boolean isUserRegisteredForResponseOnManagedServiceRequest() {
        return isUserRegisteredForResponseOnManagedServiceRequest;
    }

    public boolean isUserRegisteredForTaskAssignedToMe() {
        return isUserRegisteredForTaskAssignedToMe;
    }

    public boolean isUserRegisteredForTaskCompletion() {
        return isUserRegisteredForTaskCompletion;
    }

    /**
     * Changing newRegistration leaves equals and hashCode unchanged, unlike the other setters.
     */
    public void setNewRegistration(boolean newRegistration) {
        this.newRegistration = newRegistration;
    }

    /**
     * Every notification setter changes a value that equals and hashCode read, so an instance
     * already stored in a hash-based set or map key should not be changed this way.
     */
    public void setUserRegisterForNewResponseOnMyTicket(boolean userRegisterForNewResponseOnMyTicket) {
        isUserRegisterForNewResponseOnMyTicket = userRegisterForNewResponseOnMyTicket;
    }

    public void setUserRegisterForNewTicketCreated(boolean userRegisterForNewTicketCreated) {
        isUserRegisterForNewTicketCreated = userRegisterForNewTicketCreated;
    }

    public void setUserRegisterForServiceRequestMyApprovals(boolean userRegisterForServiceRequestMyApprovals) {
        isUserRegisterForServiceRequestMyApprovals = userRegisterForServiceRequestMyApprovals;
    }

    public void setUserRegisterForStatusUpdateOnMyTicket(boolean userRegisterForStatusUpdateOnMyTicket) {
        isUserRegisterForStatusUpdateOnMyTicket = userRegisterForStatusUpdateOnMyTicket;
    }

    public void setUserRegisterForTicketAssignedToMe(boolean userRegisterForTicketAssignedToMe) {
        isUserRegisterForTicketAssignedToMe = userRegisterForTicketAssignedToMe;
    }

    public void setUserRegisterForTicketAssignedToMyGroup(boolean userRegisterForTicketAssignedToMyGroup) {
        isUserRegisterForTicketAssignedToMyGroup = userRegisterForTicketAssignedToMyGroup;
    }

    public void setUserRegisteredForChangeApproval(boolean userRegisteredForChangeApproval) {
        isUserRegisteredForChangeApproval = userRegisteredForChangeApproval;
    }

    public void setUserRegisteredForChangeApprovedOrRejected(boolean userRegisteredForChangeApprovedOrRejected) {
        isUserRegisteredForChangeApprovedOrRejected = userRegisteredForChangeApprovedOrRejected;
    }

    public void setUserRegisteredForDelegateApproval(boolean userRegisteredForDelegateApproval) {
        isUserRegisteredForDelegateApproval = userRegisteredForDelegateApproval;
    }

    public void setUserRegisteredForOcsNotification(boolean userRegisteredForOcsNotification) {
        isUserRegisteredForOcsNotification = userRegisteredForOcsNotification;
    }

    public void setUserRegisteredForResponseOnManagedServiceRequest(boolean userRegisteredForResponseOnManagedServiceRequest) {
        isUserRegisteredForResponseOnManagedServiceRequest = userRegisteredForResponseOnManagedServiceRequest;
    }

    public void setUserRegisteredForTaskAssignedToMe(boolean userRegisteredForTaskAssignedToMe) {
        isUserRegisteredForTaskAssignedToMe = userRegisteredForTaskAssignedToMe;
    }

    /**
     * TaskCompletion takes part in both equals and hashCode, so setting it changes both results.
     */
    public void setUserRegisteredForTaskCompletion(boolean userRegisteredForTaskCompletion) {
        isUserRegisteredForTaskCompletion = userRegisteredForTaskCompletion;
    }

}
